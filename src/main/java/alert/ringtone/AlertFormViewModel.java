package alert.ringtone;

import R4.P_2;
import R4.h0_2;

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
    public final h0_2 alertState;
    public final P_2 uiState;

    static {
        F4.q_2.a(AlertFormViewModel.class).c();
    }

    public AlertFormViewModel(AlertRepository repository) {
        F4.h_2.e(repository, "alertRepository");
        this.alertRepository = repository;
        // Starts from an empty alert with no event, status or error, so observers always receive a
        // non-null alert.
        AlertFormUiState initialState = new AlertFormUiState(new EntityBinding(), null, null, null);
        this.alertState = new h0_2(initialState);
        // uiState is built over alertState.
        this.uiState = new P_2(this.alertState);
    }
}
