package alert.ringtone;

/**
 * AlertFormEvent
 *
 * Define os eventos do formulário de alerta (carregar e salvar),
 * usados como parte do estado da UI em AlertFormUiState.
 */
public enum AlertFormEvent {
    /**
     * Either value, or null, as in the initial state built by AlertFormViewModel.
     */
    LOAD,
    SAVE;

    private AlertFormEvent() {
    }
}
