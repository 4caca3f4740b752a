/*
 * Wraps an inflated order-book layout and holds its list and loading views, each found once by id
 * when the binding is built; the constructor is private, so inflate is the only way to get one.
 */
package common;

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
 * View binding of res/layout/fragment_order_book.xml, the orders page of a question: the Yes/No
 * price levels under a header, and a loading row (OrderBookFragment, CallbackObserver 16).
 */
public final class OrderBookBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View loadingView;

    private OrderBookBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // findChildViewById searches only the root's descendants, so the same recycler_view id
        // used by other pages resolves to this page's own list.
        this.recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        this.loadingView = ViewBindings.findChildViewById(rootView, R.id.ll_loading_order_book);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater.inflate returns the parent instead of the
        // layout's own root, so the parent becomes rootView and the subtree searched.
        return new OrderBookBinding(inflater.inflate(R.layout.fragment_order_book, parent, attachToParent));
    }
}
