package model;

/** How loud an alert is: a plain notification, an alert or an alarm. */
public enum InfoLevelType {
    INFO, ALERT, ALARM
}
