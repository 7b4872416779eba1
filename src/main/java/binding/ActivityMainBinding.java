package binding;

import android.util.SparseIntArray;
import android.view.View;

import app.binding.SimpleItemBinding;

/** The binding of activity_main under the name the data binder mapper gives it. */
public final class ActivityMainBinding extends SimpleItemBinding {
    public static final SparseIntArray viewsWithIds = SimpleItemBinding.sViewsWithIds;

    public ActivityMainBinding(Object bindingComponent, View root, int flag) {
        super(bindingComponent, root, flag);
    }
}
