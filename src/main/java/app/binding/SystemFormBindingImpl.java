/*
 * Concrete binding for the system form that keeps three text inputs and a SystemFormBinding model
 * in step. Model changes reach onFieldChange, which maps field ids 0, 7, 24 and 14 to dirty bits
 * 1, 2, 4 and 8, while f() sets bit 16 for a full rebind. a() takes and clears the bits under the
 * lock, reads only the getters whose mask overlaps them and writes that text into the code, user
 * and password inputs. On the bit-16 pass it also attaches the three SystemFieldListener fields as
 * text watchers, which carry edits back into the model.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.misavan.chebibsismonitor.ui.features.system.binding.SystemFormBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.misavan.chebibsismonitor.R;

public final class SystemFormBindingImpl extends FragmentSystemFormBinding {
    public static final android.util.SparseIntArray sViewsWithIds;
    public SystemFieldListener codeListener;
    /**
     * Bit 1 is the whole model, 2 code, 4 user, 8 password and 16 a full rebind. The masks 19, 21
     * and 25 are each field's own bit plus 16 and 1.
     */
    public long mDirtyFlags;
    public SystemFieldListener passwordListener;
    public SystemFieldListener userListener;

    static {
        android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.system_code_layout, 4);
        sViewsWithIds.put(R.id.system_user_layout, 5);
        sViewsWithIds.put(R.id.system_password_layout, 6);
        sViewsWithIds.put(R.id.form_title, 7);
        sViewsWithIds.put(R.id.form_subtitle, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
    }
    /** The name the data binder mapper reads. */
    public static final android.util.SparseIntArray viewsWithIds = sViewsWithIds;

    public SystemFormBindingImpl(DataBindingComponent component, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputEditText textInputEditText3, ProgressBar progressBar, ScrollView scrollView, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3) {
        super(component, view, appCompatTextView, appCompatTextView2, textInputEditText, textInputEditText2, textInputEditText3, progressBar, scrollView, textInputLayout, textInputLayout2, textInputLayout3);
    }

    @Override
    public void a() {
        String code;
        String user;
        String password;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SystemFormBinding form = this.binding;
        // 31 covers all five bits. The else branch runs only when no bits are set, and then none
        // of the writes below fire either.
        if ((31 & dirtyFlags) != 0) {
            if (!((dirtyFlags & 25) == 0) && form != null) {
                password = form.getPassword();
            } else {
                password = null;
            }
            // Example: field id 24 sets bit 4. 4 & 21 is nonzero, so getUser() is read, while 4 &
            // 25 and 4 & 19 are zero, so password and code are neither read nor written.
            if (!((dirtyFlags & 21) == 0) && form != null) {
                user = form.getUser();
            } else {
                user = null;
            }
            if (!((dirtyFlags & 19) == 0) && form != null) {
                code = form.getCode();
            } else {
                code = null;
            }
        } else {
            code = null;
            password = null;
            user = null;
        }
        if ((dirtyFlags & 19) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, code);
        }
        // Watchers are attached only on the bit-16 pass, so listener fields assigned after that
        // pass take effect only after the next f().
        if ((dirtyFlags & 16) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, this.codeListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordListener);
            TextViewBindingAdapter.setTextWatcher(this.userInput, null, null, null, this.userListener);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, password);
        }
        if ((dirtyFlags & 21) != 0) {
            TextViewBindingAdapter.setText(this.userInput, user);
        }
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void f() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        j();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        SystemFormBinding form = (SystemFormBinding) observable;
        boolean changed = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
        } else if (fieldId == 7) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
        } else if (fieldId == 24) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
        } else if (fieldId == 14) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
        } else {
            changed = false;
        }
        return changed;
    }
}
