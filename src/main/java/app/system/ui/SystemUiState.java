/*
 * Immutable snapshot of the system list screen, holding the systems list, the last event, its
 * status and any error. copy derives a new snapshot from an old one. equals compares all four
 * fields, and lists compare element by element, so rebuilding an equal list does not count as a
 * new state.
 */
package app.system.ui;

import java.util.List;
import java.util.Objects;

public final class SystemUiState {
    public final List systems;
    public final SystemEvent event;
    public final SystemStatus status;
    public final Throwable error;

    public SystemUiState(List systems, SystemEvent event, SystemStatus status, Throwable error) {
        this.systems = systems;
        this.event = event;
        this.status = status;
        this.error = error;
    }

    // Bit 1 of mask keeps the current systems, bit 8 keeps the current error.
    public static SystemUiState copy(SystemUiState state, List systems, SystemEvent event, SystemStatus status, Throwable error, int mask) {
        if ((mask & 1) != 0) {
            systems = state.systems;
        }
        // For example, mask 1 keeps the old list and takes event, status and error from the
        // arguments, while mask 8 keeps only the old error.
        Throwable newError = (mask & 8) != 0 ? state.error : error;
        return new SystemUiState(systems, event, status, newError);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SystemUiState)) {
            return false;
        }
        SystemUiState other = (SystemUiState) o;
        if (!Objects.equals(systems, other.systems)) {
            return false;
        }
        if (event != other.event) {
            return false;
        }
        if (status != other.status) {
            return false;
        }
        if (!Objects.equals(error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // systems, event and status are dereferenced without checks, so hashCode needs all three
        // non-null; only error may be null.
        int result = systems.hashCode() * 31;
        result = (event.hashCode() + result) * 31;
        result = (status.hashCode() + result) * 31;
        Throwable error = this.error;
        return result + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        return "SystemUiState(systems=" + systems + ", event=" + event + ", status=" + status + ", error=" + error + ")";
    }
}
