package app.binding.adapters;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** The app's one-way text binding adapter (the two-way ones are in adapters.BindingAdapters). */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static void bindText(TextView view, String text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
