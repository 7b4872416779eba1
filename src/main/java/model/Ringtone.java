package model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A ringtone the picker lists or the user picked from storage: its name (the row's text), its
 * sound and whether its preview is playing. Handed back to the alert form in a bundle, so it is
 * Parcelable.
 */
public final class Ringtone extends RingtoneItem implements Parcelable {
    public final Uri uri;

    public Ringtone(String name, Uri uri, boolean playing) {
        this.statusText = name;
        this.uri = uri;
        this.playing = playing;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(statusText);
        dest.writeParcelable(uri, flags);
        dest.writeInt(playing ? 1 : 0);
    }

    public static final Creator<Ringtone> CREATOR = new Creator<Ringtone>() {
        @Override
        public Ringtone createFromParcel(Parcel in) {
            return new Ringtone(in.readString(), in.readParcelable(Uri.class.getClassLoader()), in.readInt() != 0);
        }

        @Override
        public Ringtone[] newArray(int size) {
            return new Ringtone[size];
        }
    };
}
