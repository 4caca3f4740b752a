package app.pagination;

/** Asked for the next page when a paged list has been scrolled to its end. */
public interface OnLoadMoreListener {
    void onLoadMore(int page);
}
