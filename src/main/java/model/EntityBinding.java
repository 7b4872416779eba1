package model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

/**
 * An alert as the alert bindings show and edit it, and as the alert form gets it under
 * "extraAlert" (so Parcelable). Observable: a setter tells the bindings which property changed by
 * its field id. Only the members the bindings and the form use: name is the keyword, description
 * the title, subtitle the sound's title, active the vibrate box, level the alert type, logLevel the
 * trigger, highlighted whether the sound's preview plays.
 */
public class EntityBinding extends BaseObservable implements Parcelable {
    public boolean active;
    public boolean highlighted;
    public String name = "";
    public String subtitle = "";
    public String description = "";
    public InfoLevelType level;
    public LogLevelType logLevel;
    /** Whether the alert list has this alert selected (property 16). */
    public boolean selected;
    public String systemCode = "";
    public String soundUri = "";
    /** True when the alert was stored before, so saving replaces it. */
    public boolean editing;
    /** The keyword the alert is stored under, which saving an edited alert replaces. */
    public String storedKeyword = "";

    public EntityBinding() {
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(11);
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        notifyPropertyChanged(18);
    }

    public void setPlaying(boolean playing) {
        this.highlighted = playing;
        notifyPropertyChanged(19);
    }

    protected EntityBinding(Parcel in) {
        active = in.readInt() != 0;
        highlighted = in.readInt() != 0;
        name = in.readString();
        subtitle = in.readString();
        description = in.readString();
        level = (InfoLevelType) in.readSerializable();
        logLevel = (LogLevelType) in.readSerializable();
        systemCode = in.readString();
        soundUri = in.readString();
        editing = in.readInt() != 0;
        storedKeyword = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(active ? 1 : 0);
        dest.writeInt(highlighted ? 1 : 0);
        dest.writeString(name);
        dest.writeString(subtitle);
        dest.writeString(description);
        dest.writeSerializable(level);
        dest.writeSerializable(logLevel);
        dest.writeString(systemCode);
        dest.writeString(soundUri);
        dest.writeInt(editing ? 1 : 0);
        dest.writeString(storedKeyword);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EntityBinding> CREATOR = new Creator<EntityBinding>() {
        @Override
        public EntityBinding createFromParcel(Parcel in) {
            return new EntityBinding(in);
        }

        @Override
        public EntityBinding[] newArray(int size) {
            return new EntityBinding[size];
        }
    };
}
