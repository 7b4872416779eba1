/*
 * Gives the settings form's views a second set of names. The constructor hands every view to
 * SliderFormBinding and keeps the three inputs, the seek bar and the value label in fields of its
 * own. The layouts, the toolbar and the title text are passed on but not kept here.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The settings form's binding (fragment_settings) as PagesFormBindingImpl and the data binder
 * mapper read it: the three inputs, the seek bar and its label under their names.
 */
public abstract class PagesFormBinding extends SliderFormBinding {
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final TextInputEditText thirdInput;
    public final AppCompatSeekBar seekBar;
    public final AppCompatTextView progressLabel;

    public PagesFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, AppCompatTextView titleText,
            TextInputEditText nameInput, TextInputEditText subtitleInput, TextInputEditText descriptionInput,
            AppCompatSeekBar sliderBar, TextInputLayout nameLayout, TextInputLayout subtitleLayout,
            TextInputLayout descriptionLayout, MaterialToolbar toolbar, AppCompatTextView valueText) {
        // The arguments follow the parameter order, so a change to either signature must keep the
        // two in line.
        super(bindingComponent, root, titleText, nameInput, subtitleInput, descriptionInput, sliderBar, nameLayout,
                subtitleLayout, descriptionLayout, toolbar, valueText);
        // firstInput, secondInput and thirdInput are the name, subtitle and description inputs, in
        // that order.
        this.firstInput = nameInput;
        this.secondInput = subtitleInput;
        this.thirdInput = descriptionInput;
        this.seekBar = sliderBar;
        this.progressLabel = valueText;
    }
}
