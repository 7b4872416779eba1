package app.binding;

import android.view.View;

/**
 * Takes the component as a plain Object and passes it on unchanged.
 */
public abstract class ItemBaseBinding extends Y.k_2 {
    public ItemBaseBinding(Object o, View root, int i) {
        super(o, root, i);
    }
}
