/*
 * Forwards each pagination load-more callback to the notification fragment, which ignores the page
 * number and derives its own offset from the items it already holds.
 */
package notification;

import app.pagination.OnLoadMoreListener;

public final class LoadMoreHandler implements OnLoadMoreListener {
    public final NotificationFragment fragment;

    @Override
    public final void onLoadMore(int page) {
        this.fragment.loadNotifications();
    }

    public LoadMoreHandler(NotificationFragment fragment) {
        this.fragment = fragment;
    }
}
