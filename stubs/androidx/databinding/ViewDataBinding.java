/*
 * Small working replacement for androidx.databinding.ViewDataBinding of the data-binding runtime
 * (androidx.databinding:databinding-runtime is not served on Maven Central). Only the members the
 * app's bindings and their callers use: the root, mapping an inflated layout's views by tag and id
 * (mapBindings, with included layouts), pending and executed bindings, requestRebind and
 * inflateInternal. Written here from its callers; not the library's code. The members the bindings
 * override or call by the short names they were built with keep those names (a executeBindings,
 * d hasPendingBindings, f invalidateAll, j requestRebind, b and c executePendingBindings, k
 * setRootTag, h mapBindings, r the root, w the including binding, l updateRegistration of local
 * field 0); the fuller names (mRoot the root) stay for the other callers. A binding registered on
 * an observable model hears its property changes in onFieldChange and rebinds on the main thread.
 * INIT_MARKER is the constant the screens read before inflating a binding.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.misavan.chebibsismonitor.R;

public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static final int INIT_MARKER = 0;
    public final View r;
    public final View mRoot;
    protected final DataBindingComponent mBindingComponent;
    private boolean mPendingRebind;
    /** The model each local field shows, with the callback that tells this binding of its changes. */
    private final FieldListener[] mLocalFieldObservers;
    /** The binding that includes this one, which takes its rebinds (mContainingBinding). */
    public ViewDataBinding w;
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            b();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        r = root;
        mRoot = root;
        mLocalFieldObservers = new FieldListener[localFieldCount];
    }

    /** Listens to the model shown as local field 0 (updateRegistration(0, model)). */
    public boolean l(Object model) {
        return updateRegistration(0, (Observable) model);
    }

    /**
     * Listens to the observable shown as this local field, in place of the one before: each property
     * it notifies goes to onFieldChange, and a change the binding shows asks for a rebind.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        FieldListener current = mLocalFieldObservers[localFieldId];
        if (current != null) {
            if (current.target == observable) {
                return false;
            }
            current.target.removeOnPropertyChangedCallback(current);
        }
        mLocalFieldObservers[localFieldId] = observable == null ? null : new FieldListener(localFieldId, observable);
        return true;
    }

    private final class FieldListener extends Observable.OnPropertyChangedCallback {
        final int localFieldId;
        final Observable target;

        FieldListener(int localFieldId, Observable target) {
            this.localFieldId = localFieldId;
            this.target = target;
            target.addOnPropertyChangedCallback(this);
        }

        @Override
        public void onPropertyChanged(Observable sender, int fieldId) {
            if (onFieldChange(localFieldId, sender, fieldId)) {
                j();
            }
        }
    }

    /** The outermost view of the layout. */
    public View getRoot() {
        return r;
    }

    /** Writes the bound values into the views (executeBindings). */
    protected abstract void a();

    /** Whether bound values wait to be written (hasPendingBindings). */
    public abstract boolean d();

    /** Marks every bound value to be written again and asks for a rebind (invalidateAll). */
    public abstract void f();

    public boolean hasPendingBindings() {
        return d();
    }

    public void invalidateAll() {
        f();
    }

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Writes the pending bindings into the views now (executePendingBindings). */
    public void b() {
        if (d()) {
            a();
        }
    }

    public void executePendingBindings() {
        b();
    }

    public void c() {
        b();
    }

    /** Asks for the pending bindings to be executed on the main thread's next turn (requestRebind). */
    public void j() {
        if (w != null) {
            w.j();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        MAIN.post(mRebindRunnable);
    }

    /** Makes an included layout's binding ask this one for its rebinds. */
    public void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.w = this;
        }
    }

    /** Registers this binding on its root view (tag key R.id.dataBinding): setRootTag. */
    public void k(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    /** The binding registered on a root view, or null. */
    static ViewDataBinding getBinding(View view) {
        return view == null ? null : (ViewDataBinding) view.getTag(R.id.dataBinding);
    }

    public static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /**
     * Collects the views of an inflated layout into an array of numBindings slots: a root tagged
     * "layout/name_N" and any view tagged "binding_N" go to slot N, a view whose id viewsWithIds
     * maps goes to that slot, and an included layout named in includes is bound on its own and its
     * binding goes to its slot.
     */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    public static Object[] h(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, includes, viewsWithIds);
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        String tag = view.getTag() instanceof String ? (String) view.getTag() : null;
        int indexInIncludes = -1;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int index = tagNumber(tag, tag.lastIndexOf('_') + 1);
            if (index >= 0) {
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                indexInIncludes = includes == null ? -1 : index;
                isBound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            int index = tagNumber(tag, BINDING_TAG_PREFIX.length());
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            indexInIncludes = includes == null ? -1 : index;
            isBound = true;
        }
        if (!isBound && view.getId() > 0 && viewsWithIds != null) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int minInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int includeIndex = -1;
            if (indexInIncludes >= 0 && includes.layouts[indexInIncludes] != null
                    && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                if (childTag.startsWith("layout/") && childTag.endsWith("_0")) {
                    String name = childTag.substring("layout/".length(), childTag.length() - 2);
                    String[] names = includes.layouts[indexInIncludes];
                    for (int j = minInclude; j < names.length && includeIndex < 0; j++) {
                        if (name.equals(names[j])) {
                            includeIndex = j;
                        }
                    }
                }
            }
            if (includeIndex >= 0) {
                minInclude = includeIndex + 1;
                int index = includes.indexes[indexInIncludes][includeIndex];
                int layoutId = includes.layoutIds[indexInIncludes][includeIndex];
                bindings[index] = DataBindingUtil.bind(bindingComponent, child, layoutId);
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** The number at the end of a tag, or -1 when it does not end in digits. */
    private static int tagNumber(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        for (int i = start; i < tag.length(); i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return -1;
            }
        }
        return Integer.parseInt(tag.substring(start));
    }

    /** The layouts included by a layout: per slot of an including view, their names, slots and ids. */
    public static class IncludedLayouts {
        public String[][] layouts;
        public int[][] indexes;
        public int[][] layoutIds;
    }
}
