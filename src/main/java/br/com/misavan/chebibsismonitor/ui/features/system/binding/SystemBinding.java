/*
 * Immutable snapshot of one monitored system: identity strings, the last log code and date,
 * elapsed time, occupation figures, two cash balances, a position, an updated flag and twelve
 * optional EntityUiModel entries. It travels between components as a Parcelable, so writeToParcel
 * and Creator.createFromParcel must handle the fields in the same order. Each nullable
 * EntityUiModel is preceded by a 1 or 0 presence flag. equals and hashCode cover all twenty-four
 * fields, while toString gives only code and name.
 */
package br.com.misavan.chebibsismonitor.ui.features.system.binding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.model.EntityUiModel;

import hashing.HashCombiner;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public final class SystemBinding implements Parcelable {
    /**
     * Parcelable.Creator reached through CREATOR; newArray only allocates an empty array of the
     * requested size.
     */
    public static final class Creator implements Parcelable.Creator<SystemBinding> {
        @Override
        public final SystemBinding createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so these inline reads consume the parcel in
            // writeToParcel's order. That order is three strings, an int, a serializable Date, a
            // long, an int, a float, two doubles, an int, and the updated flag as an int (non-zero
            // means true). Then comes, for each log, a presence int followed by the log's own data
            // when the int is non-zero.
            return new SystemBinding(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), ((Date)parcel.readSerializable()), parcel.readLong(), parcel.readInt(), parcel.readFloat(), parcel.readDouble(), parcel.readDouble(), parcel.readInt(), parcel.readInt() != 0, (parcel.readInt() == 0 ? null : EntityUiModel.CREATOR.createFromParcel(parcel)), (parcel.readInt() == 0 ? null : EntityUiModel.CREATOR.createFromParcel(parcel)), (parcel.readInt() == 0 ? null : EntityUiModel.CREATOR.createFromParcel(parcel)), (parcel.readInt() == 0 ? null : EntityUiModel.CREATOR.createFromParcel(parcel)), (parcel.readInt() == 0 ? null : EntityUiModel.CREATOR.createFromParcel(parcel)), (parcel.readInt() == 0 ? null : EntityUiModel.CREATOR.createFromParcel(parcel)), (parcel.readInt() == 0 ? null : EntityUiModel.CREATOR.createFromParcel(parcel)), (parcel.readInt() == 0 ? null : EntityUiModel.CREATOR.createFromParcel(parcel)), (parcel.readInt() == 0 ? null : EntityUiModel.CREATOR.createFromParcel(parcel)), (parcel.readInt() == 0 ? null : EntityUiModel.CREATOR.createFromParcel(parcel)), (parcel.readInt() == 0 ? null : EntityUiModel.CREATOR.createFromParcel(parcel)), (parcel.readInt() == 0 ? null : EntityUiModel.CREATOR.createFromParcel(parcel)));
        }

        @Override
        public final SystemBinding[] newArray(int size) {
            return new SystemBinding[size];
        }
    }

    private final double administrativeCashBalance;
    private final String code;
    private final float currentOccupancyPercentage;
    private final long elapsedTime;
    private final int currentOccupation;
    private final double mainCashBalance;
    private final String name;
    private final int position;
    private final String url;
    private final int lastLogCode;
    /**
     * May be null; equals, hashCode and the parcel code all handle the null case.
     */
    private final Date lastLogDate;
    private final boolean updated;
    /**
     * The twelve log fields are each optional and treated identically, log_1 through log_12 in
     * order, by equals, hashCode and parceling.
     */
    private final EntityUiModel log_1;
    private final EntityUiModel log_2;
    private final EntityUiModel log_3;
    private final EntityUiModel log_4;
    private final EntityUiModel log_5;
    private final EntityUiModel log_6;
    private final EntityUiModel log_7;
    private final EntityUiModel log_8;
    private final EntityUiModel log_9;
    private final EntityUiModel log_10;
    private final EntityUiModel log_11;
    private final EntityUiModel log_12;
    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator<SystemBinding> CREATOR = new SystemBinding.Creator();

    /**
     * code, url and name must be non-null or the checks throw; lastLogDate and every log may be
     * null. Values are stored as given, with no range checks.
     */
    public SystemBinding(String code, String url, String name, int lastLogCode, Date lastLogDate, long elapsedTime, int currentOccupation, float currentOccupancyPercentage, double mainCashBalance, double administrativeCashBalance, int position, boolean updated, EntityUiModel log_1, EntityUiModel log_2, EntityUiModel log_3, EntityUiModel log_4, EntityUiModel log_5, EntityUiModel log_6, EntityUiModel log_7, EntityUiModel log_8, EntityUiModel log_9, EntityUiModel log_10, EntityUiModel log_11, EntityUiModel log_12) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(name, "name");
        this.code = code;
        this.url = url;
        this.name = name;
        this.lastLogCode = lastLogCode;
        this.lastLogDate = lastLogDate;
        this.elapsedTime = elapsedTime;
        this.currentOccupation = currentOccupation;
        this.currentOccupancyPercentage = currentOccupancyPercentage;
        this.mainCashBalance = mainCashBalance;
        this.administrativeCashBalance = administrativeCashBalance;
        this.position = position;
        this.updated = updated;
        this.log_1 = log_1;
        this.log_2 = log_2;
        this.log_3 = log_3;
        this.log_4 = log_4;
        this.log_5 = log_5;
        this.log_6 = log_6;
        this.log_7 = log_7;
        this.log_8 = log_8;
        this.log_9 = log_9;
        this.log_10 = log_10;
        this.log_11 = log_11;
        this.log_12 = log_12;
    }

    public final double getAdministrativeCashBalance() {
        return this.administrativeCashBalance;
    }

    public final String getCode() {
        return this.code;
    }

    public final float getCurrentOccupancyPercentage() {
        return this.currentOccupancyPercentage;
    }

    public final int getCurrentOccupation() {
        return this.currentOccupation;
    }

    public final int getLastLogCode() {
        return this.lastLogCode;
    }

    public final Date getLastLogDate() {
        return this.lastLogDate;
    }

    public final EntityUiModel getLog_1() {
        return this.log_1;
    }

    public final EntityUiModel getLog_10() {
        return this.log_10;
    }

    public final EntityUiModel getLog_11() {
        return this.log_11;
    }

    public final EntityUiModel getLog_12() {
        return this.log_12;
    }

    public final EntityUiModel getLog_2() {
        return this.log_2;
    }

    public final EntityUiModel getLog_3() {
        return this.log_3;
    }

    public final EntityUiModel getLog_4() {
        return this.log_4;
    }

    public final EntityUiModel getLog_5() {
        return this.log_5;
    }

    public final EntityUiModel getLog_6() {
        return this.log_6;
    }

    public final EntityUiModel getLog_7() {
        return this.log_7;
    }

    public final EntityUiModel getLog_8() {
        return this.log_8;
    }

    public final EntityUiModel getLog_9() {
        return this.log_9;
    }

    public final double getMainCashBalance() {
        return this.mainCashBalance;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean getUpdated() {
        return this.updated;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier scheme. code's hash times 31 is passed with url, then name,
        // through HashCombiner.combine. After that, each later field is added and the running
        // total multiplied by 31, in constructor order. Overflow just wraps.
        int result = HashCombiner.combine(HashCombiner.combine(this.code.hashCode() * 31, 31, this.url), 31, this.name);
        result = (result + this.lastLogCode) * 31;
        result = (result + (this.lastLogDate == null ? 0 : this.lastLogDate.hashCode())) * 31;
        // Folds the long into an int by XOR-ing its high and low 32 bits, as Long.hashCode does;
        // for example, 0x100000002 gives 1 ^ 2 = 3.
        result = (result + ((int)(this.elapsedTime ^ this.elapsedTime >>> 32))) * 31;
        result = (result + this.currentOccupation) * 31;
        // Bit patterns are hashed so the hash agrees with equals, which uses Float.compare and
        // Double.compare: NaN matches NaN, and 0.0 and -0.0 differ in both.
        result = (result + Float.floatToIntBits(this.currentOccupancyPercentage)) * 31;
        long mainBits = Double.doubleToLongBits(this.mainCashBalance);
        long administrativeBits = Double.doubleToLongBits(this.administrativeCashBalance);
        result = (result + ((int)(mainBits ^ mainBits >>> 32))) * 31;
        result = (result + ((int)(administrativeBits ^ administrativeBits >>> 32))) * 31;
        result = (result + this.position) * 31;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        result = (result + (this.updated ? 1231 : 1237)) * 31;
        // A null log adds 0, consistent with equals treating two nulls as equal.
        result = (result + (this.log_1 == null ? 0 : this.log_1.hashCode())) * 31;
        result = (result + (this.log_2 == null ? 0 : this.log_2.hashCode())) * 31;
        result = (result + (this.log_3 == null ? 0 : this.log_3.hashCode())) * 31;
        result = (result + (this.log_4 == null ? 0 : this.log_4.hashCode())) * 31;
        result = (result + (this.log_5 == null ? 0 : this.log_5.hashCode())) * 31;
        result = (result + (this.log_6 == null ? 0 : this.log_6.hashCode())) * 31;
        result = (result + (this.log_7 == null ? 0 : this.log_7.hashCode())) * 31;
        result = (result + (this.log_8 == null ? 0 : this.log_8.hashCode())) * 31;
        result = (result + (this.log_9 == null ? 0 : this.log_9.hashCode())) * 31;
        result = (result + (this.log_10 == null ? 0 : this.log_10.hashCode())) * 31;
        result = (result + (this.log_11 == null ? 0 : this.log_11.hashCode())) * 31;
        // The last field is added without the trailing multiply by 31.
        return result + (this.log_12 == null ? 0 : this.log_12.hashCode());
    }

    @Override
    public String toString() {
        // For example, code "A1" and name "Main" give "A1 - Main". Other fields are left out, so
        // two systems with the same code and name print alike.
        return this.code + " - " + this.name;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Fields are compared in constructor order and the first difference returns false.
        // References go through Intrinsics.areEqual, which treats two nulls as equal.
        if(this == other) {
            return true;
        }
        if(!(other instanceof SystemBinding)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.code, ((SystemBinding)other).code)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.url, ((SystemBinding)other).url)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.name, ((SystemBinding)other).name)) {
            return false;
        }
        if(this.lastLogCode != ((SystemBinding)other).lastLogCode) {
            return false;
        }
        if(!Intrinsics.areEqual(this.lastLogDate, ((SystemBinding)other).lastLogDate)) {
            return false;
        }
        if(this.elapsedTime != ((SystemBinding)other).elapsedTime) {
            return false;
        }
        if(this.currentOccupation != ((SystemBinding)other).currentOccupation) {
            return false;
        }
        if(Float.compare(this.currentOccupancyPercentage, ((SystemBinding)other).currentOccupancyPercentage) != 0) {
            return false;
        }
        if(Double.compare(this.mainCashBalance, ((SystemBinding)other).mainCashBalance) != 0) {
            return false;
        }
        if(Double.compare(this.administrativeCashBalance, ((SystemBinding)other).administrativeCashBalance) != 0) {
            return false;
        }
        if(this.position != ((SystemBinding)other).position) {
            return false;
        }
        if(this.updated != ((SystemBinding)other).updated) {
            return false;
        }
        if(!Intrinsics.areEqual(this.log_1, ((SystemBinding)other).log_1)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.log_2, ((SystemBinding)other).log_2)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.log_3, ((SystemBinding)other).log_3)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.log_4, ((SystemBinding)other).log_4)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.log_5, ((SystemBinding)other).log_5)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.log_6, ((SystemBinding)other).log_6)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.log_7, ((SystemBinding)other).log_7)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.log_8, ((SystemBinding)other).log_8)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.log_9, ((SystemBinding)other).log_9)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.log_10, ((SystemBinding)other).log_10)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.log_11, ((SystemBinding)other).log_11)) {
            return false;
        }
        return Intrinsics.areEqual(this.log_12, ((SystemBinding)other).log_12);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order here is the read order in Creator.createFromParcel. Adding, removing or
        // reordering a field needs the same change there, or every later read picks up the wrong
        // data.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.code);
        out.writeString(this.url);
        out.writeString(this.name);
        out.writeInt(this.lastLogCode);
        // Written as a Serializable, so a null date is written and read back as null.
        out.writeSerializable(this.lastLogDate);
        out.writeLong(this.elapsedTime);
        out.writeInt(this.currentOccupation);
        out.writeFloat(this.currentOccupancyPercentage);
        out.writeDouble(this.mainCashBalance);
        out.writeDouble(this.administrativeCashBalance);
        out.writeInt(this.position);
        // Stored as 1 or 0; the reader treats any non-zero value as true.
        out.writeInt(this.updated ? 1 : 0);
        EntityUiModel log1 = this.log_1;
        // Each optional log writes 0 when null, or 1 followed by the log's own fields. The reader
        // uses that flag to decide whether to call EntityUiModel.CREATOR.
        if(log1 == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            log1.writeToParcel(out, flags);
        }
        EntityUiModel log2 = this.log_2;
        if(log2 == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            log2.writeToParcel(out, flags);
        }
        EntityUiModel log3 = this.log_3;
        if(log3 == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            log3.writeToParcel(out, flags);
        }
        EntityUiModel log4 = this.log_4;
        if(log4 == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            log4.writeToParcel(out, flags);
        }
        EntityUiModel log5 = this.log_5;
        if(log5 == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            log5.writeToParcel(out, flags);
        }
        EntityUiModel log6 = this.log_6;
        if(log6 == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            log6.writeToParcel(out, flags);
        }
        EntityUiModel log7 = this.log_7;
        if(log7 == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            log7.writeToParcel(out, flags);
        }
        EntityUiModel log8 = this.log_8;
        if(log8 == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            log8.writeToParcel(out, flags);
        }
        EntityUiModel log9 = this.log_9;
        if(log9 == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            log9.writeToParcel(out, flags);
        }
        EntityUiModel log10 = this.log_10;
        if(log10 == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            log10.writeToParcel(out, flags);
        }
        EntityUiModel log11 = this.log_11;
        if(log11 == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            log11.writeToParcel(out, flags);
        }
        EntityUiModel log12 = this.log_12;
        if(log12 == null) {
            out.writeInt(0);
            // The last log ends the method in either branch, so this early return skips nothing.
            return;
        }
        out.writeInt(1);
        log12.writeToParcel(out, flags);
    }
}
