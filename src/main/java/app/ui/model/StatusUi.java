package app.ui.model;

/** The state a log row is shown in. */
public enum StatusUi {
    INFO, ALERT, ALARM
}
