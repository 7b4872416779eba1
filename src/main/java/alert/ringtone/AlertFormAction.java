package alert.ringtone;

/** What the alert form does with its state, as the form names it: the events of AlertFormEvent. */
public final class AlertFormAction {
    public static final AlertFormEvent LOAD = AlertFormEvent.LOAD;
    public static final AlertFormEvent SAVE = AlertFormEvent.SAVE;

    private AlertFormAction() {
    }
}
