/*
 * Immutable snapshot of the alert form screen: the alert being edited, the last event, its status
 * and any error. Only the alert is required; event, status and error may be null, as they are in
 * the initial state. copy builds a new instance, and a bit mask chooses which fields keep their
 * old values. equals and hashCode compare all four fields, so a StateFlow holding this type can
 * skip emissions that do not change anything.
 */
package alert.ringtone;

import kotlin.jvm.internal.Intrinsics;

import model.EntityBinding;

/**
 * Estado da UI para tela de cadastro/edição de alerta.
 *
 * Exposto como StateFlow pelo AlertFormViewModel.
 */
public final class AlertFormUiState {
    public final EntityBinding alert;
    public final AlertFormEvent event;
    public final Throwable error;
    public final AlertStatus status;

    public AlertFormUiState(EntityBinding entityBinding, AlertFormEvent alertFormEvent, AlertStatus alertStatus, Throwable th) {
        Intrinsics.checkNotNullParameter(entityBinding, "alert");
        this.alert = entityBinding;
        this.event = alertFormEvent;
        this.status = alertStatus;
        this.error = th;
    }

    /**
     * Bit 1 keeps the old alert and bit 8 keeps the old error; event and status always come from
     * the arguments. For example, a mask of 9 replaces only the event and status, while a mask of
     * 0 replaces all four fields.
     */
    public static AlertFormUiState copy(AlertFormUiState alertFormUiState, EntityBinding alert, AlertFormEvent alertFormEvent, AlertStatus alertStatus, Exception exception, int i5) {
        Throwable th = exception;
        if ((i5 & 1) != 0) {
            alert = alertFormUiState.alert;
        }
        if ((i5 & 8) != 0) {
            th = alertFormUiState.error;
        }
        alertFormUiState.getClass();
        Intrinsics.checkNotNullParameter(alert, "alert");
        return new AlertFormUiState(alert, alertFormEvent, alertStatus, th);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlertFormUiState)) {
            return false;
        }
        AlertFormUiState alertFormUiState = (AlertFormUiState) obj;
        if (!Intrinsics.areEqual(this.alert, alertFormUiState.alert) || this.event != alertFormUiState.event || this.status != alertFormUiState.status || !Intrinsics.areEqual(this.error, alertFormUiState.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiplier of 31. A null event, status or error contributes 0, which
        // matches equals treating two nulls as equal.
        int hashCode = this.alert.hashCode() * 31;
        AlertFormEvent alertFormEvent = this.event;
        int i5 = 0;
        int hashCode2 = (hashCode + (alertFormEvent == null ? 0 : alertFormEvent.hashCode())) * 31;
        AlertStatus alertStatus = this.status;
        int hashCode3 = (hashCode2 + (alertStatus == null ? 0 : alertStatus.hashCode())) * 31;
        Throwable th = this.error;
        if (th != null) {
            i5 = th.hashCode();
        }
        return hashCode3 + i5;
    }

    public final String toString() {
        return "AlertFormUiState(alert=" + this.alert + ", event=" + this.event + ", status=" + this.status + ", error=" + this.error + ')';
    }
}
