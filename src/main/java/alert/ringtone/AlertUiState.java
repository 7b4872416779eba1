/*
 * Holds one immutable snapshot of the alert list screen: the alerts, the selection mode, the event
 * that produced it, the load status, a deletion count and an optional error. Updates go through
 * copy$default. It builds a new snapshot and takes each field from the old one or from an
 * argument, according to a bit mask. equals and hashCode compare every field, so two snapshots
 * with the same content count as equal.
 */
package alert.ringtone;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AlertUiState {
   public final List alerts;
   public final SelectionMode selectionMode;
   public final AlertEvent event;
   public final LoadStatus status;
   public final int deletionCount;
   public final Throwable error;

   /**
    * Every field except error must be non-null; Kotlin's parameter check throws before any field
    * is set.
    */
   public AlertUiState(List alerts, SelectionMode selectionMode, AlertEvent event, LoadStatus status, int deletionCount, Throwable error) {
      Intrinsics.checkNotNullParameter(alerts, "alerts");
      Intrinsics.checkNotNullParameter(selectionMode, "selectionMode");
      Intrinsics.checkNotNullParameter(event, "event");
      Intrinsics.checkNotNullParameter(status, "status");
      this.alerts = alerts;
      this.selectionMode = selectionMode;
      this.event = event;
      this.status = status;
      this.deletionCount = deletionCount;
      this.error = error;
   }

   // bits set in mask take the value from state instead of the argument; event is always taken from the argument
   public static AlertUiState copy$default(AlertUiState state, List newAlerts, SelectionMode newSelectionMode, AlertEvent event, LoadStatus newStatus, int newDeletionCount, Throwable newError, int mask) {
      // Bit 1 is alerts, 2 is selectionMode, 8 is status, 16 is deletionCount and 32 is error; bit
      // 4 is never read. Example: mask 57 is 32+16+8+1, so alerts, status, deletionCount and error
      // come from state while selectionMode and event come from the arguments. The nulls and the 0
      // passed for the other fields are then ignored.
      List alerts = newAlerts;
      if ((mask & 1) != 0) {
         alerts = state.alerts;
      }

      SelectionMode selectionMode = newSelectionMode;
      if ((mask & 2) != 0) {
         selectionMode = state.selectionMode;
      }

      LoadStatus status = newStatus;
      if ((mask & 8) != 0) {
         status = state.status;
      }

      int deletionCount = newDeletionCount;
      if ((mask & 16) != 0) {
         deletionCount = state.deletionCount;
      }

      Throwable error = newError;
      if ((mask & 32) != 0) {
         error = state.error;
      }

      // A null argument whose bit was clear throws here.
      Intrinsics.checkNotNullParameter(alerts, "alerts");
      Intrinsics.checkNotNullParameter(selectionMode, "selectionMode");
      Intrinsics.checkNotNullParameter(status, "status");
      return new AlertUiState(alerts, selectionMode, event, status, deletionCount, error);
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AlertUiState)) {
         return false;
      } else {
         AlertUiState that = (AlertUiState)other;
         List otherAlerts = that.alerts;
         if (!Intrinsics.areEqual(this.alerts, otherAlerts)) {
            return false;
         } else if (!Intrinsics.areEqual(this.selectionMode, that.selectionMode)) {
            return false;
         } else if (this.event != that.event) {
            return false;
         } else if (this.status != that.status) {
            return false;
         } else if (this.deletionCount != that.deletionCount) {
            return false;
         } else {
            return Intrinsics.areEqual(this.error, that.error);
         }
      }
   }

   public final int hashCode() {
      // Combines the fields in declaration order with multiplier 31, field for field as equals
      // compares them; a null error adds 0.
      int result = this.alerts.hashCode() * 31;
      int part = this.selectionMode.hashCode();
      result = (part + result) * 31;
      part = this.event.hashCode();
      result = (part + result) * 31;
      part = this.status.hashCode();
      result = ((part + result) * 31 + this.deletionCount) * 31;
      Throwable error = this.error;
      part = 0;
      if (error != null) {
         part = error.hashCode();
      }

      return result + part;
   }

   public final String toString() {
      return "AlertUiState(alerts=" + this.alerts + ", selectionMode=" + this.selectionMode + ", event=" + this.event + ", status=" + this.status + ", deletionCount=" + this.deletionCount + ", error=" + this.error + ")";
   }
}
