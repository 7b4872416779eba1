/*
 * Copies one form control's current value into the EntityBinding view model held by the owning
 * NotificationEditBindingImpl. The fieldId fixed at construction picks the control: 0 the active
 * check box, 1 name, 2 subtitle, 3 description, and any other value the level radio group. Each
 * branch reads the widget first and writes only if a view model is set, so an edit made while
 * viewModel is null is dropped. Direct field writes are followed by notifyPropertyChanged with the
 * id that onFieldChange in NotificationEditBindingImpl turns into the dirty bit a() checks for
 * that widget.
 */
package app.binding;

import adapters.BindingAdapters;
import model.EntityBinding;
import model.InfoLevelType;

import br.com.misavan.chebibsismonitor.R;

// Pushes edits made in the notification form back into the view model.
public final class NotificationChangeListener implements androidx.databinding.InverseBindingListener {

  public final NotificationEditBindingImpl owner;

  public final int fieldId;

  public NotificationChangeListener(final NotificationEditBindingImpl owner, final int fieldId) {

    this.fieldId = fieldId;

    this.owner = owner;
  }

  @Override
  public void onChange() {

    // Read through the base type, which declares the widgets and the viewModel field used by every
    // branch.
    final NotificationEditBinding owner = this.owner;

    switch(fieldId) {

    case 0: {

      final boolean value = owner.activeCheckBox.isChecked();

      final EntityBinding viewModel = owner.viewModel;

      if(viewModel != null) {

        viewModel.active = value;

        // Id 25 becomes dirty bit 0x40, which a() tests with mask 0xc1 before updating the check
        // box.
        viewModel.notifyPropertyChanged(25);
      }

      break;
    }

    case 1: {

      final String value = BindingAdapters.getText(owner.nameInput);

      final EntityBinding viewModel = owner.viewModel;

      if(viewModel != null) {

        // No notifyPropertyChanged follows here, unlike the direct field writes in cases 0 and 3
        // and the default branch.
        viewModel.setName(value);
      }

      break;
    }

    case 2: {

      final String value = BindingAdapters.getText(owner.subtitleInput);

      final EntityBinding viewModel = owner.viewModel;

      if(viewModel != null) {

        viewModel.setSubtitle(value);
      }

      break;
    }

    case 3: {

      final String value = BindingAdapters.getText(owner.descriptionInput);

      final EntityBinding viewModel = owner.viewModel;

      if(viewModel != null) {

        viewModel.description = value;

        // Id 23 becomes dirty bit 0x2, part of the 0x83 mask that refreshes the description input.
        viewModel.notifyPropertyChanged(23);
      }

      break;
    }

    default: {

      // Read before the null check, so the selection is taken even when there is no view model to
      // receive it.
      final int checkedId = owner.levelGroup.getCheckedRadioButtonId();

      final EntityBinding viewModel = owner.viewModel;

      if(viewModel != null) {

        final InfoLevelType value;

        switch(checkedId) {

        case R.id.radio_alarm:

          value = InfoLevelType.ALARM;

          break;

        case R.id.radio_alert:

          value = InfoLevelType.ALERT;

          break;

        case R.id.radio_info:

          value = InfoLevelType.INFO;

          break;

        // Any other id, including the -1 a RadioGroup reports when nothing is checked, stores a
        // null level.
        default:

          value = null;

        }

        viewModel.level = value;

        // Id 3 becomes dirty bit 0x8, part of the 0x89 mask that re-selects the radio button.
        viewModel.notifyPropertyChanged(3);
      }
    }

    }
  }
}
