/*
 * Immutable snapshot of the system form screen: the form binding, the last event, its load state
 * and any error. copy builds a changed snapshot and can keep the old system or error when the mask
 * asks for it. equals and hashCode cover all four fields, so a MutableStateFlow holding these
 * skips a value equal to the current one.
 */
package app.system.ui;

import br.com.misavan.chebibsismonitor.ui.features.system.binding.SystemFormBinding;

import java.util.Objects;

public final class SystemFormUiState {
    public final SystemFormBinding system;
    public final SystemFormAction event;
    public final LoadState status;
    public final Throwable error;

    public SystemFormUiState(SystemFormBinding system, SystemFormAction event, LoadState status, Throwable error) {
        this.system = system;
        this.event = event;
        this.status = status;
        this.error = error;
    }

    // Bit 1 of mask keeps the current system, bit 8 keeps the current error.
    public static SystemFormUiState copy(SystemFormUiState state, SystemFormBinding system, SystemFormAction event, LoadState status, Exception error, int mask) {
        Throwable newError = error;
        if ((mask & 1) != 0) {
            system = state.system;
        }
        // For example, mask 9 keeps both the old system and the old error and takes only event and
        // status from the arguments, while mask 0 takes all four arguments.
        Throwable resultError = (mask & 8) != 0 ? state.error : newError;
        return new SystemFormUiState(system, event, status, resultError);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SystemFormUiState)) {
            return false;
        }
        SystemFormUiState other = (SystemFormUiState) o;
        if (!Objects.equals(system, other.system)) {
            return false;
        }
        if (event != other.event) {
            return false;
        }
        if (status != other.status) {
            return false;
        }
        // Throwable does not override equals, so two distinct exception objects count as different
        // unless their class overrides it.
        if (!Objects.equals(error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // system is hashed directly, unlike the other fields, so hashCode needs a non-null system;
        // the view model's initial state supplies an empty SystemFormBinding.
        int result = system.hashCode() * 31;
        SystemFormAction event = this.event;
        result = (result + (event == null ? 0 : event.hashCode())) * 31;
        LoadState status = this.status;
        result = (result + (status == null ? 0 : status.hashCode())) * 31;
        Throwable error = this.error;
        return result + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SystemFormUiState(system=" + system + ", event=" + event + ", status=" + status + ", error=" + error + ")";
    }
}
