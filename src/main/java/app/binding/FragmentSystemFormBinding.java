/*
 * Abstract view-binding base for the system form screen. It holds final references to the title
 * and subtitle text, the code, password and user fields with their input layouts, a progress bar
 * and a scroll view. Its one mutable member is the form model. The concrete subclass reads that
 * model when it pushes values into the fields, and its field listeners write edits back into it.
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
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSystemFormBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final TextInputLayout codeLayout;
    public final TextInputEditText codeInput;
    public final AppCompatTextView subtitleView;
    /**
     * Stays null until assigned from outside. While it is null, a refresh clears the three inputs
     * and any edits are stored nowhere.
     */
    public SystemFormBinding binding;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final ProgressBar progressBar;
    public final ScrollView scrollView;
    public final TextInputEditText userInput;
    public final TextInputLayout userLayout;
    public final AppCompatTextView titleView;

    public FragmentSystemFormBinding(DataBindingComponent component, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputEditText textInputEditText3, ProgressBar progressBar, ScrollView scrollView, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3) {
        // The third argument is ViewDataBinding's local field count; 1 leaves one slot for
        // observing the form model.
        super(component, view, 1);
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
        this.codeInput = textInputEditText;
        this.passwordInput = textInputEditText2;
        this.userInput = textInputEditText3;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.codeLayout = textInputLayout;
        this.passwordLayout = textInputLayout2;
        this.userLayout = textInputLayout3;
    }
}
