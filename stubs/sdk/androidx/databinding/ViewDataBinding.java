/*
 * Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime is not served by the
 * registry): holds the root view, collects the layout's tagged views, re-runs the generated
 * executeBindings() on the main thread when a registered Observable or LiveData changes.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View mRoot;
    private final Object[] mRegistered;
    private final Object[] mListeners;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(int localFieldCount, View root) {
        mRoot = root;
        mRegistered = new Object[localFieldCount];
        mListeners = new Object[localFieldCount];
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    @Override
    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** LiveData registrations observe with this owner; without one they are not followed. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
        for (int i = 0; i < mRegistered.length; i++) {
            if (mRegistered[i] instanceof LiveData) {
                LiveData<?> data = (LiveData<?>) mRegistered[i];
                unregister(i);
                updateLiveDataRegistration(i, data);
            }
        }
    }

    public void executePendingBindings() {
        // Unlike the data-binding library, no rebind callbacks run and there is no guard against a
        // re-entrant call; executeBindings runs only when hasPendingBindings is true.
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // Unlike the data-binding library, which skips the rebind while the lifecycle owner is not
        // yet started and schedules it on a Choreographer frame callback, this stub always posts
        // it to the main Handler.
        MAIN.post(mRebindRunnable);
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    private void unregister(int localFieldId) {
        Object old = mRegistered[localFieldId];
        Object listener = mListeners[localFieldId];
        if (old instanceof Observable) {
            ((Observable) old).removeOnPropertyChangedCallback((Observable.OnPropertyChangedCallback) listener);
        } else if (old instanceof LiveData && listener != null) {
            ((LiveData<?>) old).removeObserver((Observer) listener);
        }
        mRegistered[localFieldId] = null;
        mListeners[localFieldId] = null;
    }

    protected boolean updateRegistration(final int localFieldId, Observable observable) {
        if (mRegistered[localFieldId] == observable) {
            return false;
        }
        unregister(localFieldId);
        if (observable == null) {
            return true;
        }
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                handleFieldChange(localFieldId, sender, propertyId);
            }
        };
        observable.addOnPropertyChangedCallback(callback);
        mRegistered[localFieldId] = observable;
        mListeners[localFieldId] = callback;
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected boolean updateLiveDataRegistration(final int localFieldId, final LiveData<?> liveData) {
        if (mRegistered[localFieldId] == liveData && (liveData == null || mListeners[localFieldId] != null
                || mLifecycleOwner == null)) {
            return false;
        }
        unregister(localFieldId);
        mRegistered[localFieldId] = liveData;
        if (liveData != null && mLifecycleOwner != null) {
            Observer observer = new Observer() {
                @Override
                public void onChanged(Object value) {
                    handleFieldChange(localFieldId, liveData, 0);
                }
            };
            ((LiveData) liveData).observe(mLifecycleOwner, observer);
            mListeners[localFieldId] = observer;
        }
        return true;
    }

    /**
     * Collects the layout's views into an array: the root (tag "layout/..._0") at 0, views tagged
     * "binding_N" at N, and the views with an id listed in viewsWithIds at the index given there.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            Object includes, SparseIntArray viewsWithIds) {
        // The includes and bindingComponent arguments are ignored, unlike the library, which uses
        // includes to bind included layouts to their own bindings.
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String text = tag instanceof String ? (String) tag : null;
        boolean mapped = false;
        if (isRoot && text != null && text.startsWith("layout")) {
            int underscore = text.lastIndexOf('_');
            int index = underscore > 0 ? parseIndex(text, underscore + 1) : -1;
            if (index >= 0 && index < bindings.length && bindings[index] == null) {
                bindings[index] = view;
                mapped = true;
            }
        } else if (text != null && text.startsWith("binding_")) {
            int index = parseIndex(text, "binding_".length());
            if (index >= 0 && index < bindings.length && bindings[index] == null) {
                bindings[index] = view;
                mapped = true;
            }
        }
        if (!mapped && view.getId() > 0 && viewsWithIds != null) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && index < bindings.length && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int parseIndex(String text, int start) {
        try {
            return Integer.parseInt(text.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
