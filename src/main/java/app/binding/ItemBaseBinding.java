/*
 * Abstract base that passes a component object, a root view and an int straight to ViewDataBinding
 * and adds nothing else.
 */
package app.binding;

import android.view.View;

public abstract class ItemBaseBinding extends androidx.databinding.ViewDataBinding {
    public ItemBaseBinding(Object o, View root, int i) {
        super(o, root, i);
    }
}
