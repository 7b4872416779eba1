package app.binding.adapters;

import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** The app's text binding adapters: one-way text, and two-way text with its change listener. */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static void bindText(TextView view, String text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static void setText(TextView view, String text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static String getText(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    public static void setTextListener(TextView view, InverseBindingListener listener) {
        TextViewBindingAdapter.setTextWatcher(view, null, null, null, listener);
    }
}
