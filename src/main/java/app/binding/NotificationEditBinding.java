/*
 * Abstract base of the notification edit form binding that holds final references to each form
 * widget, all handed in by the constructor. It also holds a mutable viewModel that
 * NotificationEditBindingImpl reads when it refreshes widgets and NotificationChangeListener
 * writes user edits into. Both of those classes reach the widgets only through the fields declared
 * here.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import model.EntityBinding;

public abstract class NotificationEditBinding extends androidx.databinding.ViewDataBinding {

  public static final int ZERO = 0;

  public final MaterialToolbar toolbar;

  public final ProgressBar progressBar;

  public final AppCompatImageView iconView;

  public final AppCompatCheckBox activeCheckBox;

  public final TextInputEditText nameInput;

  public final TextInputEditText subtitleInput;

  public final TextInputEditText descriptionInput;

  public final RadioGroup levelGroup;

  public final MaterialButtonToggleGroup modeToggleGroup;

  public final TextInputLayout nameLayout;

  public final TextInputLayout subtitleLayout;

  public final TextInputLayout descriptionLayout;

  /**
   * Has no initializer, so it is null until a caller assigns it; both the Impl and the listener
   * check for null before touching it.
   */
  public EntityBinding viewModel;

  public NotificationEditBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final AppCompatImageView iconView,
      final AppCompatCheckBox activeCheckBox, final TextInputEditText nameInput,
      final TextInputEditText subtitleInput, final TextInputEditText descriptionInput,
      final ProgressBar progressBar, final RadioGroup levelGroup,
      final MaterialButtonToggleGroup modeToggleGroup, final TextInputLayout nameLayout,
      final TextInputLayout subtitleLayout, final TextInputLayout descriptionLayout,
      final MaterialToolbar toolbar) {

    // The third argument is the observed local field count that ViewDataBinding's constructor
    // takes: one here for the single view model, where the list bindings pass zero.
    super(bindingComponent, root, 1);

    this.iconView = iconView;

    this.activeCheckBox = activeCheckBox;

    this.nameInput = nameInput;

    this.subtitleInput = subtitleInput;

    this.descriptionInput = descriptionInput;

    this.progressBar = progressBar;

    this.levelGroup = levelGroup;

    this.modeToggleGroup = modeToggleGroup;

    this.nameLayout = nameLayout;

    this.subtitleLayout = subtitleLayout;

    this.descriptionLayout = descriptionLayout;

    this.toolbar = toolbar;
  }
}
