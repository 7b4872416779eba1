/*
 * Keeps the notification edit form in step with its EntityBinding view model through a dirty-bit
 * mask. onFieldChange turns a property change id into one bit of mDirtyFlags, f() sets only the
 * full-rebind bit 0x80, and d() reports whether any bit is pending. a() takes and clears the mask
 * under the lock, then reads only the view-model fields whose bits are set and pushes them into
 * the widgets. User edits travel the other way through NotificationChangeListener instances, which
 * a() attaches to the widgets only when the full-rebind bit is present.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.BindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;
import model.EntityBinding;
import model.InfoLevelType;

import br.com.misavan.chebibsismonitor.R;

public final class NotificationEditBindingImpl extends NotificationEditBinding {

  // View ids mapped to their index in the bound view array.
  public static final SparseIntArray sViewsWithIds;

  static {

    sViewsWithIds = new SparseIntArray();

    sViewsWithIds.put(R.id.toolbar, 7);

    sViewsWithIds.put(R.id.form_scroll, 8);

    sViewsWithIds.put(R.id.toggleGroup, 9);

    sViewsWithIds.put(R.id.mode_alarm_btn, 10);

    sViewsWithIds.put(R.id.mode_notification_btn, 11);

    sViewsWithIds.put(R.id.alert_description_layout, 12);

    sViewsWithIds.put(R.id.alert_name_layout, 13);

    sViewsWithIds.put(R.id.radio_info, 14);

    sViewsWithIds.put(R.id.radio_alert, 15);

    sViewsWithIds.put(R.id.radio_alarm, 16);

    sViewsWithIds.put(R.id.alert_subtitle_layout, 17);

    sViewsWithIds.put(R.id.progressBar, 18);

    sViewsWithIds.put(R.id.guideline3, 19);
  }
  /** The name the data binder mapper reads. */
  public static final SparseIntArray viewsWithIds = sViewsWithIds;

  /**
   * a() wires these fields to the widgets only when bit 0x80 is set, so a listener assigned
   * afterwards takes no effect until that bit is set again.
   */
  public NotificationChangeListener nameListener;

  public NotificationChangeListener subtitleListener;

  public NotificationChangeListener descriptionListener;

  public NotificationChangeListener levelListener;

  public NotificationChangeListener activeListener;

  // One bit per changed view-model property; 0x80 requests a full rebind.
  public long mDirtyFlags;

  public NotificationEditBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final AppCompatImageView iconView,
      final AppCompatCheckBox activeCheckBox, final TextInputEditText nameInput,
      final TextInputEditText subtitleInput, final TextInputEditText descriptionInput,
      final ProgressBar progressBar, final RadioGroup levelGroup,
      final MaterialButtonToggleGroup modeToggleGroup, final TextInputLayout nameLayout,
      final TextInputLayout subtitleLayout, final TextInputLayout descriptionLayout,
      final MaterialToolbar toolbar) {

    super(bindingComponent, root, iconView, activeCheckBox, nameInput, subtitleInput,
        descriptionInput, progressBar, levelGroup, modeToggleGroup, nameLayout, subtitleLayout,
        descriptionLayout, toolbar);

  }

  @Override
  public void a() {

    // The mask is copied and zeroed inside the lock, so a change flagged while the widgets are
    // being written lands in a fresh mask instead of being wiped.
    long dirtyFlags = 0;

    synchronized(this) {

      dirtyFlags = mDirtyFlags;

      mDirtyFlags = 0L;
    }

    final EntityBinding viewModel = this.viewModel;

    final Drawable drawableValue;

    final String nameValue;

    final boolean activeValue;

    final InfoLevelType levelValue;

    final String descriptionValue;

    final String subtitleValue;

    int levelValue3;

    // 0xff covers every bit that onFieldChange and f() can set; when none is set, all values keep
    // their defaults and no widget branch below runs.
    if((dirtyFlags & 0xffL) != 0) {

      // 0xa1 is the view-model bit 0x1, the highlighted bit 0x20 (fieldId 19) and the full-rebind
      // bit 0x80; a null view model counts as not highlighted.
      if((dirtyFlags & 0xa1L) != 0) {

        final boolean highlighted;

        if(viewModel != null) {

          highlighted = viewModel.highlighted;
        }

        else {

          highlighted = false;
        }

        if((dirtyFlags & 0xa1L) != 0) {

          if(highlighted) {

            dirtyFlags |= 0x200L;
          }

          else {

            dirtyFlags |= 0x100L;
          }
        }


        final int drawableInt;

        // A highlighted model shows ic_pause, any other shows ic_play_arrow, loaded through
        // AppCompatResources with the icon view's context.
        if(highlighted) {

          drawableInt = R.drawable.ic_pause;
        }

        else {

          drawableInt = R.drawable.ic_play_arrow;
        }

        final Context context = this.iconView.getContext();

        drawableValue = AppCompatResources.getDrawable(context, drawableInt);
      }

      else {

        drawableValue = null;
      }

      // 0x85 = 0x80 | 0x4 | 0x1, so a name change (fieldId 11), a new view model or a full rebind
      // reloads the name; for example, flags 0x04 pass this test and 0x08 do not.
      if((dirtyFlags & 0x85L) != 0) {

        if(viewModel != null) {

          nameValue = viewModel.name;
        }

        else {

          nameValue = null;
        }
      }

      else {

        nameValue = null;
      }

      // 0xc1 adds the active bit 0x40 (fieldId 25) to the view-model and full-rebind bits; with no
      // view model the box is unchecked.
      if((dirtyFlags & 0xc1L) != 0) {

        if(viewModel != null) {

          activeValue = viewModel.active;
        }

        else {

          activeValue = false;
        }
      }

      else {

        activeValue = false;
      }

      // 0x83 adds the description bit 0x2 (fieldId 23).
      if((dirtyFlags & 0x83L) != 0) {

        if(viewModel != null) {

          descriptionValue = viewModel.description;
        }

        else {

          descriptionValue = null;
        }
      }

      else {

        descriptionValue = null;
      }

      // 0x91 adds the subtitle bit 0x10 (fieldId 18).
      if((dirtyFlags & 0x91L) != 0) {

        if(viewModel != null) {

          subtitleValue = viewModel.subtitle;
        }

        else {

          subtitleValue = null;
        }
      }

      else {

        subtitleValue = null;
      }

      // 0x89 adds the level bit 0x8 (fieldId 3); the level enum is turned into the id of the radio
      // button to select.
      if((dirtyFlags & 0x89L) != 0) {

        if(viewModel != null) {

          levelValue = viewModel.level;
        }

        else {

          levelValue = null;
        }

        // Stays 0 when the level is null or matches none of the three cases, since the switch has
        // no default.
        int levelValueInt = 0;

        if(levelValue != null) {
          switch(levelValue) {

          case ALARM:

            levelValueInt = R.id.radio_alarm;

            break;

          case ALERT:

            levelValueInt = R.id.radio_alert;

            break;

          case INFO:

            levelValueInt = R.id.radio_info;

            break;
          }

        }

        levelValue3 = levelValueInt;
      }

      else {

        levelValue3 = 0;

        levelValue = null;
      }

    }

    else {

      nameValue = null;

      activeValue = false;

      levelValue = null;

      levelValue3 = 0;

      descriptionValue = null;

      subtitleValue = null;

      drawableValue = null;
    }

    if((dirtyFlags & 0xa1L) != 0) {

      iconView.setImageDrawable(drawableValue);
    }

    if((dirtyFlags & 0xc1L) != 0) {

      // Compared first, so setChecked is called only when the model value differs from what the
      // box already shows.
      if(activeCheckBox.isChecked() != activeValue) {

        activeCheckBox.setChecked(activeValue);
      }
    }

    // The lambdas read the listener fields when they fire rather than when they are installed, so
    // they call whatever instance each field holds at that moment.
    if((dirtyFlags & 0x80L) != 0) {

      if(activeListener == null) {

        activeCheckBox.setOnCheckedChangeListener(null);
      }

      else {

        activeCheckBox.setOnCheckedChangeListener((button, checked) -> activeListener.onChange());
      }

      BindingAdapters.setTextListener(nameInput, nameListener);

      BindingAdapters.setTextListener(subtitleInput, subtitleListener);

      BindingAdapters.setTextListener(descriptionInput, descriptionListener);

      if(levelListener == null) {

        levelGroup.setOnCheckedChangeListener(null);
      }

      else {

        levelGroup.setOnCheckedChangeListener((group, checkedId) -> levelListener.onChange());
      }
    }

    if((dirtyFlags & 0x85L) != 0) {

      BindingAdapters.setText(nameInput, nameValue);
    }

    if((dirtyFlags & 0x91L) != 0) {

      BindingAdapters.setText(subtitleInput, subtitleValue);
    }

    if((dirtyFlags & 0x83L) != 0) {

      BindingAdapters.setText(descriptionInput, descriptionValue);
    }

    if((dirtyFlags & 0x89L) != 0) {

      // Compared with the current selection, so check is called only when the model's level maps
      // to a different button.
      if(levelValue3 != levelGroup.getCheckedRadioButtonId()) {

        levelGroup.check(levelValue3);
      }
    }

  }

  @Override
  public boolean d() {

    synchronized(this) {

      // True while any bit, the full-rebind bit included, is still waiting for a() to consume it.
      if(mDirtyFlags == 0L) return false;
    }

    return true;
  }

  @Override
  public void f() {

    synchronized(this) {

      // Plain assignment replaces any pending bits with 0x80 alone, which is enough because every
      // mask tested in a() includes 0x80.
      mDirtyFlags = 128L;
    }

    j();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object localObject, int fieldId) {

    // Mapping: id 0 gives 0x1, 23 gives 0x2, 11 gives 0x4, 3 gives 0x8, 18 gives 0x10, 19 gives
    // 0x20 and 25 gives 0x40; any other id sets no bit and returns false.
    boolean flag = false;

    final EntityBinding shadowVariable = (EntityBinding) localObject;

    if(fieldId == 0) {

      synchronized(this) {

        mDirtyFlags |= 0x1L;
      }

      flag = true;
    }

    else if(fieldId == 23) {

      synchronized(this) {

        mDirtyFlags |= 0x2L;
      }

      flag = true;
    }

    else if(fieldId == 11) {

      synchronized(this) {

        mDirtyFlags |= 0x4L;
      }

      flag = true;
    }

    else if(fieldId == 3) {

      synchronized(this) {

        mDirtyFlags |= 0x8L;
      }

      flag = true;
    }

    else if(fieldId == 18) {

      synchronized(this) {

        mDirtyFlags |= 0x10L;
      }

      flag = true;
    }

    else if(fieldId == 19) {

      synchronized(this) {

        mDirtyFlags |= 0x20L;
      }

      flag = true;
    }

    else if(fieldId == 25) {

      synchronized(this) {

        mDirtyFlags |= 0x40L;
      }

      flag = true;
    }

    return flag;
  }

}
