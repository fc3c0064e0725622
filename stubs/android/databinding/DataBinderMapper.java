// Stand-in for the Android data-binding runtime (com.android.databinding:library, not served on Maven Central): maps a layout to its generated binding class. The app's generated DataBinderMapperImpl extends it.
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    /** The mappers of the libraries whose layouts this one may bind. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
