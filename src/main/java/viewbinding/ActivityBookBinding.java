/*
 * Wraps an inflated activity-book layout and exposes its list, loading and empty views, each found
 * once by id as the binding is built; the constructor is private, so callers get a binding only
 * through inflate.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fantasy.sg11.R;

/**
 * View binding of res/layout/fragment_activity_book.xml, the activity page of a question: the list
 * of the latest trades, a loading row and an empty row (ActivityBookFragment, CallbackObserver 13).
 */
public final class ActivityBookBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View loadingView;
    @NonNull
    public final View emptyView;

    private ActivityBookBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // recycler_view is also the id the order-book binding looks up; each lookup is scoped to
        // its own root's subtree, so the two pages don't collide.
        this.recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        this.loadingView = ViewBindings.findChildViewById(rootView, R.id.ll_loading_activity_book);
        this.emptyView = ViewBindings.findChildViewById(rootView, R.id.ll_no_activity);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, inflate returns the parent, which then becomes the root
        // that getRoot returns.
        return new ActivityBookBinding(inflater.inflate(R.layout.fragment_activity_book, parent, attachToParent));
    }
}
