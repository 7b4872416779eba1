/*
 * Holds the views of a web page screen: title, footer and body text views, a ScrollView and a
 * WebView. It passes a local field count of 0 to ViewDataBinding, so nothing is observed.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class WebPageBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final ScrollView scrollView;
    public final AppCompatTextView textBody;
    public final AppCompatTextView textFooter;
    public final AppCompatTextView textTitle;
    public final WebView webView;

    static {
        // Fixed at 0 when the class loads.
        DEFAULT_FLAGS = 0;
    }

    /**
     * The arguments come in the order title, footer, scroll view, body, web view, which differs
     * from the field order, so callers must follow this list.
     */
    public WebPageBaseBinding(androidx.databinding.DataBindingComponent o, View root, AppCompatTextView textTitle, AppCompatTextView textFooter, ScrollView scrollView, AppCompatTextView textBody, WebView webView) {
        super(o, root, 0);
        this.textTitle = textTitle;
        this.textFooter = textFooter;
        this.scrollView = scrollView;
        this.textBody = textBody;
        this.webView = webView;
    }
}
