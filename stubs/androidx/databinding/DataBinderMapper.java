/*
 * Small working replacement for androidx.databinding.DataBinderMapper of the data-binding runtime
 * (not served on Maven Central): maps an inflated layout to its binding class.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The app's mapper, which DataBindingUtil uses as its sMapper. */
    public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(View[] view, int layoutId);

    /** The layout id for a root tag such as "layout/activity_main_0", or 0. */
    public abstract int getLayoutId(String tag);

    /** Mappers of the libraries this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
