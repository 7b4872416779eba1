package app.model;

/**
 * One ringtone row as its binding shows it: its name, and whether it is the one playing. The
 * picker's ringtones (model.Ringtone) add their sound to it.
 */
public class StatusItem {
    public boolean playing;
    public String statusText;
}
