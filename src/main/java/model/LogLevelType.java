package model;

/** What triggers an alert: a log entry that matches it, or time without new logs. */
public enum LogLevelType {
    LOG, TIME
}
