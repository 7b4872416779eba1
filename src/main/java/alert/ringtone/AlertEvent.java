/*
 * Names which kind of change produced the latest alert screen state.
 */
package alert.ringtone;

public enum AlertEvent {
   LOAD,
   DELETE,
   SELECT;
}
