/*
 * Stage of loading the alert list: in progress, finished, or failed.
 */
package alert.ringtone;

public enum LoadStatus {
   LOADING,
   SUCCESS,
   ERROR;
}
