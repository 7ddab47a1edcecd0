// Stand-in for androidx.databinding:databinding-runtime (not served): the base of the generated
// bindings. Finds views by tag/id, binds included layouts, watches Observables and LiveData
// (with the lifecycle owner) and reruns executeBindings on the main looper.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable {
    // root view -> its binding (framework ids can't key View.setTag(int, Object))
    private static final Map<View, ViewDataBinding> sBindings = new WeakHashMap<>();

    private final View mRoot;
    private final Object[] mTargets;
    private final Object[] mListeners;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebind = () -> {
        synchronized (this) { mPendingRebind = false; }
        executePendingBindings();
    };
    private final LifecycleEventObserver mOnStart = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) executePendingBindings();
    };
    private boolean mPendingRebind, mExecuting, mInLiveDataRegister;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mTargets = new Object[localFieldCount];
        mListeners = new Object[localFieldCount];
    }

    public View getRoot() { return mRoot; }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public LifecycleOwner getLifecycleOwner() { return mLifecycleOwner; }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (mLifecycleOwner == owner) return;
        if (mLifecycleOwner != null) mLifecycleOwner.getLifecycle().removeObserver(mOnStart);
        mLifecycleOwner = owner;
        if (owner != null) owner.getLifecycle().addObserver(mOnStart);
        for (int i = 0; i < mTargets.length; i++) {
            if (mTargets[i] instanceof LiveData) observe(i);
        }
    }

    /**
     * The library stores the binding in the view's own tag (an id tag on newer platforms, the
     * plain tag on older ones), while this stub leaves every view tag untouched and records the
     * view in the static weak map instead.
     */
    protected void setRootTag(View view) {
        synchronized (sBindings) { sBindings.put(view, this); }
    }

    protected void setRootTag(View[] views) {
        for (View v : views) setRootTag(v);
    }

    static ViewDataBinding getBinding(View view) {
        synchronized (sBindings) { return view == null ? null : sBindings.get(view); }
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) included.mContainingBinding = this;
    }

    /** Schedules executePendingBindings on the main looper, or at ON_START if not yet started. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (mLifecycleOwner != null
                && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) return;
            mPendingRebind = true;
        }
        // The library posts rebinds as Choreographer frame callbacks from API 16 up, so they run
        // at the next frame; this stub posts a plain Runnable to the main Handler, so the rebind
        // runs on the next looper turn.
        mHandler.post(mRebind);
    }

    public void executePendingBindings() {
        if (mContainingBinding != null) mContainingBinding.executePendingBindings();
        else executeBindingsInternal();
    }

    private void executeBindingsInternal() {
        if (mExecuting) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) return;
        mExecuting = true;
        executeBindings();
        mExecuting = false;
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /**
     * In the library this method and updateLiveDataRegistration return whether the registration
     * changed; both return nothing in this stub.
     */
    protected void updateRegistration(int localFieldId, Observable observable) {
        register(localFieldId, observable);
    }

    protected void updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        register(localFieldId, liveData);
    }

    private void register(int id, Object target) {
        Object old = mTargets[id];
        if (old == target) return;
        if (old instanceof Observable) {
            ((Observable) old).removeOnPropertyChangedCallback((Observable.OnPropertyChangedCallback) mListeners[id]);
        } else if (old != null) {
            ((LiveData<?>) old).removeObserver((Observer<Object>) mListeners[id]);
        }
        mTargets[id] = target;
        if (target instanceof Observable) {
            // These listeners hold the binding strongly; the library wraps them in weak listeners,
            // so an observable or LiveData that outlives the binding does not keep it alive there.
            Observable.OnPropertyChangedCallback cb = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int fieldId) {
                    fieldChanged(id, sender, fieldId);
                }
            };
            mListeners[id] = cb;
            ((Observable) target).addOnPropertyChangedCallback(cb);
        } else if (target != null) {
            mListeners[id] = (Observer<Object>) value -> fieldChanged(id, target, 0);
            observe(id);
        }
    }

    /** (Re)observes the LiveData in slot id with the current lifecycle owner; none, none observed. */
    private void observe(int id) {
        LiveData<Object> liveData = (LiveData<Object>) mTargets[id];
        Observer<Object> observer = (Observer<Object>) mListeners[id];
        liveData.removeObserver(observer);
        if (mLifecycleOwner == null) return;
        mInLiveDataRegister = true;
        liveData.observe(mLifecycleOwner, observer);
        mInLiveDataRegister = false;
    }

    private void fieldChanged(int id, Object sender, int fieldId) {
        if (mInLiveDataRegister) return;
        if (onFieldChange(id, sender, fieldId)) requestRebind();
    }

    public static boolean safeUnbox(Boolean value) { return value != null && value; }

    public static int safeUnbox(Integer value) { return value == null ? 0 : value; }

    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(component, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    protected static Object[] mapBindings(DataBindingComponent component, View[] roots, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) mapBindings(component, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    /** Root tag layout/NAME_N and child tag binding_N put the view in slot N; so does an id in viewsWithIds. */
    private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) return;
        Object tag = view.getTag();
        String s = tag instanceof String ? (String) tag : "";
        int index = -1;
        if (isRoot && s.startsWith("layout")) {
            index = Integer.parseInt(s.substring(s.lastIndexOf('_') + 1));
        } else if (s.startsWith("binding_")) {
            index = Integer.parseInt(s.substring(8));
        }
        if (index >= 0) {
            if (bindings[index] == null) bindings[index] = view;
        } else if (viewsWithIds != null && view.getId() > 0) {
            int slot = viewsWithIds.get(view.getId(), -1);
            if (slot >= 0 && bindings[slot] == null) bindings[slot] = view;
        }
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        String[] included = includes != null && index >= 0 ? includes.layouts[index] : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            Object childTag = child.getTag();
            int k = -1;
            if (included != null && childTag instanceof String && ((String) childTag).startsWith("layout/")) {
                String name = ((String) childTag).substring(7, ((String) childTag).lastIndexOf('_'));
                while (++k < included.length && !included[k].equals(name)) { }
                if (k == included.length) k = -1;
            }
            if (k >= 0) {
                bindings[includes.indexes[index][k]] = DataBindingUtil.bind(component, child, includes.layoutIds[index][k]);
            } else {
                mapBindings(component, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** For each tagged view (by slot): the layouts included in it and the slots their bindings take. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
