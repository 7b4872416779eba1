/*
 * Observable holder for three text fields, user, code and password, which start as empty strings.
 * Each setter rejects null, stores the value and raises a property-change notification with its
 * own id so bound views refresh. As a Parcelable it writes only a single int, so an unparcelled
 * instance comes back with all three fields empty.
 */
package br.com.misavan.chebibsismonitor.ui.features.system.binding;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.BaseObservable;

import android.os.Parcel;
import android.os.Parcelable;

public final class SystemFormBinding extends BaseObservable implements Parcelable {
    public static final class Creator implements Parcelable.Creator<SystemFormBinding> {
        @Override
        public final SystemFormBinding createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Consumes the int written by writeToParcel so the parcel position stays aligned, then
            // returns a new empty instance.
            parcel.readInt();
            return new SystemFormBinding();
        }

        @Override
        public final SystemFormBinding[] newArray(int size) {
            return new SystemFormBinding[size];
        }
    }

    private String user;
    private String code;
    private String password;
    public static final Parcelable.Creator<SystemFormBinding> CREATOR = new SystemFormBinding.Creator();

    public SystemFormBinding() {
        this.user = "";
        this.code = "";
        this.password = "";
    }

    public final String getCode() {
        return this.code;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getUser() {
        return this.user;
    }

    /**
     * Each setter notifies with a different property id, so listeners can tell which property
     * changed.
     */
    public final void setCode(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.code = value;
        this.notifyPropertyChanged(7);
    }

    public final void setPassword(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.password = value;
        this.notifyPropertyChanged(14);
    }

    public final void setUser(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.user = value;
        this.notifyPropertyChanged(0x18);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only this marker is written; user, code and password are not part of the parcel.
        out.writeInt(1);
    }
}
