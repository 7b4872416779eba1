/*
 * Holds the alert repository and the state of the alert form. The state lives in a
 * MutableStateFlow seeded with an empty EntityBinding and no event, status or error. It is also
 * exposed as uiState, a read-only view for observers.
 */
package alert.ringtone;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModel;

import model.EntityBinding;
import alerts.AlertRepository;

/**
 * ViewModel: AlertFormViewModel
 *
 * Guarda o repositório de alertas e o estado da UI do formulário de alerta,
 * iniciado com um alerta vazio.
 */
public final class AlertFormViewModel extends ViewModel {
    public final AlertRepository alertRepository;
    public final MutableStateFlow alertState;
    public final StateFlow uiState;

    static {
        Reflection.getOrCreateKotlinClass(AlertFormViewModel.class).getSimpleName();
    }

    public AlertFormViewModel(AlertRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "alertRepository");
        this.alertRepository = repository;
        // AlertFormUiState rejects a null alert, so the initial state uses a fresh empty entity
        // rather than null.
        AlertFormUiState initialState = new AlertFormUiState(new EntityBinding(), null, null, null);
        this.alertState = StateFlowKt.MutableStateFlow(initialState);
        this.uiState = FlowKt.asStateFlow(this.alertState);
    }
}
