package model;

import app.model.StatusItem;

/** A ringtone row of the picker (Ringtone adds its sound), as the players stop them. */
public class RingtoneItem extends StatusItem {
}
