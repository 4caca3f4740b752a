package app.pagination;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Endless scrolling for a RecyclerView with a LinearLayoutManager: when the last item comes into
 * view, the listener is asked for the next page, once for each list size (so an empty page does not
 * cause a loop). The screen loads page 1 itself; reset() goes back to it (pull to refresh).
 */
public final class PaginationHelper {
    private int page = 1;
    private int requestedAtCount = -1;

    public final void attach(RecyclerView recyclerView, final OnLoadMoreListener listener) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                if (!(layoutManager instanceof LinearLayoutManager)) {
                    return;
                }
                int itemCount = layoutManager.getItemCount();
                int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                if (itemCount > 0 && lastVisible >= itemCount - 1 && itemCount != requestedAtCount) {
                    requestedAtCount = itemCount;
                    page++;
                    listener.onLoadMore(page);
                }
            }
        });
    }

    public final void reset() {
        page = 1;
        requestedAtCount = -1;
    }

    public final int getPage() {
        return page;
    }
}
