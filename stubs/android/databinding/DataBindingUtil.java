// Stand-in for the Android data-binding runtime (com.android.databinding:library, not served on Maven Central): bind() finds the binding of an inflated binding layout through the app's generated
// DataBinderMapperImpl (looked up in the app's package) and the mappers it depends on.
package android.databinding;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    private static List<DataBinderMapper> mappers;

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        ViewDataBinding binding = ViewDataBinding.getBinding(root);
        if (binding != null) {
            return (T) binding;
        }
        Object tag = root.getTag();
        if (tag instanceof String) {
            for (DataBinderMapper mapper : mappers(root.getContext())) {
                int layoutId = mapper.getLayoutId((String) tag);
                if (layoutId != 0) {
                    return (T) mapper.getDataBinder(null, root, layoutId);
                }
            }
        }
        throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
    }

    private static synchronized List<DataBinderMapper> mappers(Context context) {
        if (mappers == null) {
            mappers = new ArrayList<>();
            try {
                add((DataBinderMapper) Class.forName(context.getPackageName() + ".DataBinderMapperImpl").newInstance());
            } catch (ClassNotFoundException e) {
                // The app has no binding layouts.
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        return mappers;
    }

    private static void add(DataBinderMapper mapper) {
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(dependency);
        }
    }
}
