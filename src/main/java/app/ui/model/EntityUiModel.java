/*
 * Carries a log row's display fields through a Parcel. writeToParcel and CREATOR must keep the
 * same field order, since a Parcel is read back strictly in sequence. Nullable values are encoded
 * with a sentinel or a flag so that they come back as null.
 */
package app.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/** One log entry as a row shows it. Parcelable, as the system it belongs to is passed along. */
public final class EntityUiModel implements Parcelable {
    public String title;
    public String subtitle;
    public Date date;
    public StatusUi status;
    public CategoryUi category;
    public String statusLabel;
    public String extra;

    public static final Parcelable.Creator<EntityUiModel> CREATOR = new Parcelable.Creator<EntityUiModel>() {
        @Override
        public EntityUiModel createFromParcel(Parcel in) {
            EntityUiModel model = new EntityUiModel();
            model.title = in.readString();
            model.subtitle = in.readString();
            long time = in.readLong();
            // Long.MIN_VALUE marks a missing date, so a date at exactly that instant would also
            // read back as null.
            model.date = time == Long.MIN_VALUE ? null : new Date(time);
            String status = in.readString();
            // The status travels as its enum name; an unknown name would make valueOf throw.
            model.status = status == null ? null : StatusUi.valueOf(status);
            String category = in.readString();
            // The label is read before the flag, matching the write order; the flag alone decides
            // null, so a category with a null label comes back as a category.
            model.category = in.readInt() == 0 ? null : new CategoryUi(category);
            model.statusLabel = in.readString();
            model.extra = in.readString();
            return model;
        }

        @Override
        public EntityUiModel[] newArray(int size) {
            return new EntityUiModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(subtitle);
        // The sentinel must match the one the creator checks.
        out.writeLong(date == null ? Long.MIN_VALUE : date.getTime());
        out.writeString(status == null ? null : status.name());
        out.writeString(category == null ? null : category.label);
        out.writeInt(category == null ? 0 : 1);
        out.writeString(statusLabel);
        out.writeString(extra);
    }
}
