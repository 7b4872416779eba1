package alert.ringtone;

/**
 * AlertStatus
 *
 * Representa o estado atual de uma operação do formulário de alerta.
 * Utilizado em AlertFormUiState.
 */
public enum AlertStatus {
    /**
     * Either value, or null, as in the initial state built by AlertFormViewModel.
     */
    LOADING,
    SUCCESS,
    ERROR;

    private AlertStatus() {
    }
}
