package model;

import androidx.databinding.BaseObservable;

/**
 * An alert as the alert bindings show and edit it. Observable: a setter tells the bindings which
 * property changed by its field id. Only the members the bindings use.
 */
public class EntityBinding extends BaseObservable {
    public boolean active;
    public boolean highlighted;
    public String name;
    public String subtitle;
    public String description;
    public String time;
    public InfoLevelType level;
    public LogLevelType logLevel;
    /** Whether the alert list has this alert selected (property 16). */
    public boolean selected;

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(11);
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        notifyPropertyChanged(18);
    }
}
