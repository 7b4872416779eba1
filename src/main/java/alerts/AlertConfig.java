/*
 * Value object for one alert: system code, title, keyword, type, sound, vibration, trigger and an
 * active flag. The constructor rejects null for every reference field, so equals, hashCode and
 * toString read them without null checks. Equality and hashing cover all nine fields, the mutable
 * active flag included.
 */
package alerts;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashCombiner;

public final class AlertConfig {
    public final AlertType alertType;
    public final AlertTrigger alertTrigger;
    /**
     * This is the only non-final field, and equals and hashCode include it. Flipping it on a
     * config already stored in a HashSet, or used as a HashMap key, leaves the config filed under
     * its old hash.
     */
    public boolean active;
    public final String keyword;
    public final String sound;
    public final String soundUri;
    public final String systemCode;
    public final String title;
    public final boolean vibrate;

    public AlertConfig(String systemCode, String title, String keyword, AlertType alertType, String sound, String soundUri, boolean vibrate, AlertTrigger alertTrigger, boolean active) {
        // Each check throws NullPointerException naming the parameter before any field is
        // assigned; vibrate and active are primitives and need no check.
        Intrinsics.checkNotNullParameter(systemCode, "systemCode");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        Intrinsics.checkNotNullParameter(alertType, "alertType");
        Intrinsics.checkNotNullParameter(sound, "sound");
        Intrinsics.checkNotNullParameter(soundUri, "soundUri");
        Intrinsics.checkNotNullParameter(alertTrigger, "alertTrigger");
        this.systemCode = systemCode;
        this.title = title;
        this.keyword = keyword;
        this.alertType = alertType;
        this.sound = sound;
        this.soundUri = soundUri;
        this.vibrate = vibrate;
        this.alertTrigger = alertTrigger;
        this.active = active;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlertConfig)) {
            return false;
        }
        AlertConfig alertConfig = (AlertConfig) obj;
        // Enums are compared by identity and strings with null-tolerant equality; any one
        // differing field, active included, makes two configs unequal.
        if (!Intrinsics.areEqual(this.systemCode, alertConfig.systemCode) || !Intrinsics.areEqual(this.title, alertConfig.title) || !Intrinsics.areEqual(this.keyword, alertConfig.keyword) || this.alertType != alertConfig.alertType || !Intrinsics.areEqual(this.sound, alertConfig.sound) || !Intrinsics.areEqual(this.soundUri, alertConfig.soundUri) || this.vibrate != alertConfig.vibrate || this.alertTrigger != alertConfig.alertTrigger || this.active != alertConfig.active) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order with multiplier 31; 1231 and 1237 are the values
        // Boolean.hashCode gives for true and false.
        int b = HashCombiner.combine(HashCombiner.combine((this.alertType.hashCode() + HashCombiner.combine(HashCombiner.combine(this.systemCode.hashCode() * 31, 31, this.title), 31, this.keyword)) * 31, 31, this.sound), 31, this.soundUri) + (this.vibrate ? 1231 : 1237);
        return ((this.alertTrigger.hashCode() + (b * 31)) * 31) + (this.active ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        String str = this.systemCode;
        String str2 = this.title;
        String str3 = this.keyword;
        AlertType type = this.alertType;
        String str4 = this.sound;
        String str5 = this.soundUri;
        boolean z = this.vibrate;
        AlertTrigger trigger = this.alertTrigger;
        boolean z2 = this.active;
        // The text starts with "Alert(" rather than the class name and lists fields in constructor
        // order.
        StringBuilder sb = new StringBuilder("Alert(systemCode=");
        sb.append(str);
        sb.append(", title=");
        sb.append(str2);
        sb.append(", keyword=");
        sb.append(str3);
        sb.append(", alertType=");
        sb.append(type);
        sb.append(", sound=");
        sb.append(str4);
        sb.append(", soundUri=");
        sb.append(str5);
        sb.append(", vibrate=");
        sb.append(z);
        sb.append(", alertTrigger=");
        sb.append(trigger);
        sb.append(", active=");
        sb.append(z2);
        sb.append(")");
        return sb.toString();
    }
}
