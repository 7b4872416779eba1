package detail;

import androidx.databinding.BaseObservable;

/**
 * The settings form as its binding shows and edits it: three numbers and the slider's value.
 * Observable, so edits are told to listeners by field id. Only the members the binding uses.
 */
public class DetailBinding extends BaseObservable {
    public int nameValue;
    public int subtitleValue;
    public int descriptionValue;
    public int sliderValue;
}
