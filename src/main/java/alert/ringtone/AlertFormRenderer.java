package alert.ringtone;

import android.view.View;
import android.widget.Toast;

import app.binding.NotificationEditBinding;
import br.com.misavan.chebibsismonitor.ui.features.alert.AlertFormFragment;

/**
 * Shows one state of the alert form: a new alert is bound to the form, the progress bar shows
 * while saving, a saved alert closes the form and a failed save shows its message.
 */
public final class AlertFormRenderer {
    private AlertFormRenderer() {
    }

    public static void show(AlertFormFragment fragment, AlertFormUiState state) {
        NotificationEditBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        if (binding.viewModel != state.alert) {
            binding.viewModel = state.alert;
            binding.invalidateAll();
            binding.executePendingBindings();
        }
        binding.progressBar.setVisibility(state.status == AlertStatus.LOADING ? View.VISIBLE : View.GONE);
        if (state.event == AlertFormEvent.SAVE && state.status == AlertStatus.SUCCESS) {
            fragment.navController().navigateUp();
        } else if (state.status == AlertStatus.ERROR && state.error != null) {
            Toast.makeText(fragment.requireContext(), state.error.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
