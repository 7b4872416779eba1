/*
 * Copies one field of the slider form into its DetailBinding view model, chosen by the fieldId
 * fixed at construction. Values 0, 1 and 2 parse the three text inputs to ints with
 * BindingUtils.parseInt, and any other value reads the slider's progress. Each branch writes only
 * when a view model is set, then calls notifyPropertyChanged with that field's id: 5, 10, 9 or 4
 * in the same order.
 */
package app.binding;

import detail.DetailBinding;
import util.BindingUtils;

// Pushes edits made in the slider form back into the view model.
public final class SliderChangeListener implements androidx.databinding.InverseBindingListener {

  public final PagesFormBindingImpl owner;

  public final int fieldId;

  public SliderChangeListener(final PagesFormBindingImpl owner, final int fieldId) {

    this.fieldId = fieldId;

    this.owner = owner;
  }

  @Override
  public void onChange() {

    // The owner is read through its SliderFormBinding type, which gives access to the inputs,
    // sliderBar and viewModel used below.
    final SliderFormBinding owner = this.owner;

    switch(fieldId) {

    case 0: {

      final int value = BindingUtils.parseInt(owner.nameInput);

      final DetailBinding viewModel = owner.viewModel;

      if(viewModel != null) {

        viewModel.nameValue = value;

        viewModel.notifyPropertyChanged(5);
      }

      break;
    }

    case 1: {

      final int value = BindingUtils.parseInt(owner.subtitleInput);

      final DetailBinding viewModel = owner.viewModel;

      if(viewModel != null) {

        viewModel.subtitleValue = value;

        viewModel.notifyPropertyChanged(10);
      }

      break;
    }

    case 2: {

      final int value = BindingUtils.parseInt(owner.descriptionInput);

      final DetailBinding viewModel = owner.viewModel;

      if(viewModel != null) {

        viewModel.descriptionValue = value;

        viewModel.notifyPropertyChanged(9);
      }

      break;
    }

    default: {

      // Read before the null check, so the progress is fetched even when there is no view model to
      // store it.
      final int value = owner.sliderBar.getProgress();

      final DetailBinding viewModel = owner.viewModel;

      if(viewModel != null) {

        viewModel.progress = value;

        viewModel.notifyPropertyChanged(4);
      }
    }

    }
  }
}
