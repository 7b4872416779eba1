package app.model;

/** One ringtone row: its name, and whether it is the one playing. */
public final class StatusItem {
    public boolean reserved;
    public String statusText;
}
