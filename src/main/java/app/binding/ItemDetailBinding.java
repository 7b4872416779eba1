/*
 * Copies an EntityBinding's fields into the header views inherited from ItemHeaderBinding.
 * Selection picks the root background colour; level picks the title's background, end icon and
 * text; name and description fill the subtitle and time views; log level picks the subtitle's text
 * colour. onFieldChange ORs one bit per changed property into dirtyFlags, and f() sets the
 * full-rebind bit. a() then snapshots and clears the flags under the lock and updates only the
 * views whose mask matches, while d() reports whether any bit is still pending.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import model.EntityBinding;
import model.InfoLevelType;
import model.LogLevelType;

import br.com.misavan.chebibsismonitor.R;

public final class ItemDetailBinding extends ItemHeaderBinding {
    /**
     * Static table from view id to an int, filled once in the static block with a single entry for
     * guideline2.
     */
    public static final SparseIntArray sparseIntArray = new SparseIntArray();

    /**
     * Bit layout: 0x1 whole model, 0x2 selected, 0x4 title, 0x8 keyword, 0x10 logLevel, 0x20
     * infoLevel, 0x40 full rebind. Each view updates when its own bit, 0x1 or 0x40 is set. For
     * example, the background uses 0x43.
     */
    public long dirtyFlags;

    static {
        sparseIntArray.put(R.id.guideline2, 4);
    }

    @Override
    public final void a() {
        // Snapshot and clear under the same lock that onFieldChange and f() use, so a bit set
        // while this pass runs stays in the field for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final EntityBinding modelModel = model;
        // Each property is read only when its mask hits, and is otherwise left null; a null model
        // also leaves it null. Here 0x51 is the whole model 0x1 plus logLevel 0x10 plus full
        // rebind 0x40.
        final LogLevelType modelModelLogLevelGetNullable = ((dirtyFlags & 0x51L) != 0) ? (modelModel != null ? modelModel.logLevel : null) : null;
        // The description feeds timeView, and mask 0x45 means bit 0x4 alone is enough to refresh
        // it.
        final String modelModelTimeGetNullable = ((dirtyFlags & 0x45L) != 0) ? (modelModel != null ? modelModel.description : null) : null;
        final int rootBackgroundColor;
        // Example: a selection change leaves flags at 0x2, and 0x2 & 0x43 = 0x2, so only this
        // branch and the matching root setBackground run, while every other mask misses.
        if ((dirtyFlags & 0x43L) != 0) {
            boolean active = modelModel != null ? modelModel.selected : false;
            dirtyFlags |= active ? 256L : 128L;
            View view = this.rootLayout;
            int colorId = active ? R.color.alert_selected : R.color.alert_unselected;
            // Context.getColor exists from API 23, so older releases fall back to
            // Resources.getColor. A null model counts as unselected.
            rootBackgroundColor = Build.VERSION.SDK_INT >= 23 ? view.getContext().getColor(colorId)
                    : view.getResources().getColor(colorId);
        } else {
            // Zero is only a placeholder, because the background is written only under the same
            // 0x43 test.
            rootBackgroundColor = 0;
        }
        // The model's name, not a subtitle property, fills subtitleView, and mask 0x49 adds bit
        // 0x8.
        final String modelModelSubtitleGetNullable = ((dirtyFlags & 0x49L) != 0) ? (modelModel != null ? modelModel.name : null) : null;
        // Mask 0x61 adds bit 0x20, and this one level value drives the title's background, icon
        // and text below.
        final InfoLevelType modelModelInfoLevelGetNullable = ((dirtyFlags & 0x61L) != 0) ? (modelModel != null ? modelModel.level : null) : null;
        if ((dirtyFlags & 0x43L) != 0) {
            this.rootLayout.setBackground(new ColorDrawable(rootBackgroundColor));
        }
        if ((dirtyFlags & 0x61L) != 0) {
            Context context = this.titleView.getContext();
            // A null level still sets a background, bg_level_none, but the icon and text steps
            // below are skipped, so they keep whatever they showed before.
            if (modelModelInfoLevelGetNullable == null) {
                this.titleView.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.bg_level_none));
            } else {
                // Ordinals 0, 1 and 2 map to info, alert and alarm. Any other ordinal leaves the
                // background unchanged here but throws in the icon switch just below.
                int ordinal = modelModelInfoLevelGetNullable.ordinal();
                if (ordinal == 0) {
                    this.titleView.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.bg_level_info));
                } else if (ordinal == 1) {
                    this.titleView.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.bg_level_alert));
                } else if (ordinal == 2) {
                    this.titleView.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.bg_level_alarm));
                }
            }
            if (modelModelInfoLevelGetNullable != null) {
                int drawableId;
                switch (modelModelInfoLevelGetNullable.ordinal()) {
                    case 0:
                        drawableId = R.drawable.ic_level_info;
                        break;
                    case 1:
                        drawableId = R.drawable.ic_level_alert;
                        break;
                    case 2:
                        drawableId = R.drawable.ic_level_alarm;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                Drawable drawable = this.titleView.getContext().getDrawable(drawableId);
                if (drawable != null) {
                    // setCompoundDrawables expects drawables whose bounds are already set, so the
                    // icon gets its intrinsic size here. A null drawable is passed on as is and
                    // empties that slot.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }
                // Replace only the end drawable, keeping the others
                Drawable[] compoundDrawables = this.titleView.getCompoundDrawables();
                this.titleView.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], drawable, compoundDrawables[3]);
            }
            Context textContext = this.titleView.getContext();
            if (modelModelInfoLevelGetNullable != null) {
                String statusMessage;
                switch (modelModelInfoLevelGetNullable.ordinal()) {
                    case 0:
                        statusMessage = textContext.getString(R.string.level_info);
                        break;
                    case 1:
                        statusMessage = textContext.getString(R.string.level_alert);
                        break;
                    case 2:
                        statusMessage = textContext.getString(R.string.level_alarm);
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                this.titleView.setText(statusMessage);
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, modelModelSubtitleGetNullable);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // A null log level leaves the subtitle colour untouched. TIME gets the time_alert_text
            // colour, and every other level gets the framework tab_indicator_text colour.
            if (modelModelLogLevelGetNullable != null) {
                Context context = this.subtitleView.getContext();
                if (modelModelLogLevelGetNullable == LogLevelType.TIME) {
                    this.subtitleView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.time_alert_text));
                } else {
                    this.subtitleView.setTextColor(androidx.core.content.ContextCompat.getColor(context, android.R.color.tab_indicator_text));
                }
            }
        }
        if ((dirtyFlags & 0x45L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, modelModelTimeGetNullable);
        }
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            // True while any bit is still waiting for a() to consume it.
            if (dirtyFlags != 0)
                return true;
        }

        return false;
    }

    @Override
    public final void f() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x40 alone already passes every view mask in a().
            // j() is called after the lock is released.
            dirtyFlags = 0x40L;
        }

        j();
    }

    // Marks the bindings that depend on the changed model property as dirty
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        EntityBinding modelModel = (EntityBinding) observable;

        // Each known fieldId ORs in its own bit and returns true, and any other id sets nothing
        // and returns false. For example, fieldId 16 sets 0x2, so the next a() repaints only the
        // root background.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }

            return true;
        }

        if (fieldId == 16) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }

            return true;
        }

        if (fieldId == 23) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }

            return true;
        }

        if (fieldId == 11) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }

            return true;
        }

        if (fieldId == 2) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }

            return true;
        }

        if (fieldId == 3) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }

            return true;
        }

        return false;
    }

    /**
     * The views go straight to ItemHeaderBinding. dirtyFlags starts at 0, so nothing is bound
     * until f() or onFieldChange sets a bit.
     */
    public ItemDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView timeView) {
        super(bindingComponent, root, rootLayout, titleView, subtitleView, timeView);
    }
}
