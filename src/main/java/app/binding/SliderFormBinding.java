/*
 * Holds the slider form's views, fixed at construction, and a mutable view-model reference that
 * SliderChangeListener reads after each edit. The listener takes a PagesFormBindingImpl as its
 * owner but uses it through this type. It reads nameInput, subtitleInput, descriptionInput and
 * sliderBar, and writes into viewModel only when that field is set.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import detail.DetailBinding;

/**
 * Form views plus a DetailBinding view model. SliderChangeListener reads the three text inputs as
 * integers.
 */
public abstract class SliderFormBinding extends androidx.databinding.ViewDataBinding {

  public static final int ZERO = 0;

  /**
   * When the listener's field id is outside 0 to 2, its getProgress() value is stored in
   * viewModel.progress, followed by property id 4.
   */
  public final AppCompatSeekBar sliderBar;

  public final AppCompatTextView titleText;

  public final AppCompatTextView valueText;

  public final MaterialToolbar toolbar;

  /**
   * Parsed into viewModel.nameValue with property id 5; the subtitle and description inputs go to
   * their own fields with ids 10 and 9.
   */
  public final TextInputEditText nameInput;

  public final TextInputEditText subtitleInput;

  public final TextInputEditText descriptionInput;

  public final TextInputLayout nameLayout;

  public final TextInputLayout subtitleLayout;

  public final TextInputLayout descriptionLayout;

  /**
   * May be null, in which case the listener drops the edit instead of storing it.
   */
  public DetailBinding viewModel;

  /**
   * The parameter order differs from the field order, with titleText first and valueText last, so
   * callers must match this signature by position.
   */
  public SliderFormBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final AppCompatTextView titleText,
      final TextInputEditText nameInput, final TextInputEditText subtitleInput,
      final TextInputEditText descriptionInput, final AppCompatSeekBar sliderBar,
      final TextInputLayout nameLayout, final TextInputLayout subtitleLayout,
      final TextInputLayout descriptionLayout, final MaterialToolbar toolbar,
      final AppCompatTextView valueText) {

    // Passes 1, as NotificationEditBinding does; both bindings have a view-model field.
    super(bindingComponent, root, 1);

    this.titleText = titleText;

    this.nameInput = nameInput;

    this.subtitleInput = subtitleInput;

    this.descriptionInput = descriptionInput;

    this.sliderBar = sliderBar;

    this.nameLayout = nameLayout;

    this.subtitleLayout = subtitleLayout;

    this.descriptionLayout = descriptionLayout;

    this.toolbar = toolbar;

    this.valueText = valueText;
  }
}
