// Stand-in for androidx.databinding:databinding-runtime (not served): inflates or binds a layout
// through the app's DataBinderMapperImpl (<package>.DataBinderMapperImpl) and its dependencies.
package androidx.databinding;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    private static List<DataBinderMapper> sMappers;

    private static synchronized List<DataBinderMapper> mappers(Context context) {
        if (sMappers == null) {
            try {
                // This stub looks up the app package's DataBinderMapperImpl by reflection and
                // throws IllegalStateException if it is absent. The library instead instantiates
                // the generated androidx.databinding.DataBinderMapperImpl directly.
                DataBinderMapper app = (DataBinderMapper) Class.forName(
                        context.getApplicationContext().getPackageName() + ".DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance();
                sMappers = new ArrayList<>();
                sMappers.add(app);
                sMappers.addAll(app.collectDependencies());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no DataBinderMapperImpl", e);
            }
        }
        return sMappers;
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindToAddedViews(content, 0, layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        int start = attachToParent && parent != null ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        return attachToParent && parent != null
                ? bindToAddedViews(parent, start, layoutId) : bind(null, view, layoutId);
    }

    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        for (DataBinderMapper m : mappers(root.getContext())) {
            ViewDataBinding b = m.getDataBinder(component, root, layoutId);
            if (b != null) return (T) b;
        }
        return null;
    }

    private static <T extends ViewDataBinding> T bindToAddedViews(ViewGroup parent, int start, int layoutId) {
        int count = parent.getChildCount() - start;
        if (count == 1) return bind(null, parent.getChildAt(start), layoutId);
        View[] roots = new View[count];
        for (int i = 0; i < count; i++) roots[i] = parent.getChildAt(start + i);
        for (DataBinderMapper m : mappers(parent.getContext())) {
            ViewDataBinding b = m.getDataBinder(null, roots, layoutId);
            if (b != null) return (T) b;
        }
        return null;
    }
}
