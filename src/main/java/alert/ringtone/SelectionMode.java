/*
 * Pairs whether selection mode is on with how many items are selected, compared by value.
 */
package alert.ringtone;

public final class SelectionMode {
   public final boolean isSelectionMode;
   public final int selectionCount;

   public SelectionMode(int selectionCount, boolean isSelectionMode) {
      this.isSelectionMode = isSelectionMode;
      this.selectionCount = selectionCount;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SelectionMode)) {
         return false;
      } else {
         SelectionMode that = (SelectionMode)other;
         boolean isSelectionMode = that.isSelectionMode;
         return this.isSelectionMode != isSelectionMode ? false : this.selectionCount == that.selectionCount;
      }
   }

   public final int hashCode() {
      // 1231 and 1237 are Boolean.hashCode for true and false; e.g. (3, true) hashes to 1231*31+3
      // = 38164.
      int result = 1231;
      if (!this.isSelectionMode) {
         result = 1237;
      }

      return result * 31 + this.selectionCount;
   }

   public final String toString() {
      return "SelectionMode(isSelectionMode=" + this.isSelectionMode + ", selectionCount=" + this.selectionCount + ")";
   }
}
