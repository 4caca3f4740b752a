/*
 * Draws section headers over a RecyclerView; the adapter decides per position whether a header
 * applies and which layout it uses. getItemOffsets inflates and measures a header for each flagged
 * item to reserve that much space above it. onDrawOver then paints a shared header view into that
 * gap. The one header view is inflated again only when the layout id changes, and it is rebound
 * for each flagged child before drawing.
 */
package app.sticky.headers;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;


public final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    public final HeaderAdapter headerAdapter;
    /**
     * The only constructor sets this false, so headers are drawn directly above their items
     * instead of being clamped to the top edge.
     */
    public final boolean stickyPushEnabled;
    /**
     * Scratch value overwritten by every offset and draw call; it carries nothing between calls.
     */
    public Pair<Boolean, Integer> headerInfo;
    public View headerView;
    public int currentHeaderId = -1;

    public interface HeaderAdapter {
        /**
         * Returns whether the item has a header and the layout resource to inflate for it.
         * position can be RecyclerView.NO_POSITION (-1) for items being removed.
         */
        Pair<Boolean, Integer> getHeaderInfo(int position);

        void bindHeader(int position, View headerView);
    }


    public StickyHeaderDecoration(HeaderAdapter headerAdapter) {
        this.stickyPushEnabled = false;
        this.headerAdapter = headerAdapter;
        this.headerInfo = new Pair<>(false, 0);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        headerInfo = headerAdapter.getHeaderInfo(position);
        if (headerInfo.getFirst().booleanValue()) {
            // Inflating into a throwaway FrameLayout root gives the header layout params that
            // measureAndLayoutHeader reads. This runs on every offset pass, building a fresh view
            // each time.
            FrameLayout headerContainer = new FrameLayout(parent.getContext());
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View header = inflater.inflate(headerInfo.getSecond(), headerContainer, false);
            Intrinsics.checkNotNullExpressionValue(header, "header");
            measureAndLayoutHeader(parent, header);
            // Reserves the header's measured height above the item, leaving the gap that
            // onDrawOver paints into.
            outRect.top = header.getMeasuredHeight();
        }
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            headerInfo = headerAdapter.getHeaderInfo(position);
            if (!headerInfo.getFirst().booleanValue()) continue;

            // Inflates again only when this child's header layout differs from the last one
            // inflated.
            if (currentHeaderId != headerInfo.getSecond()) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                headerView = inflater.inflate(headerInfo.getSecond(), parent, false);
                Intrinsics.checkNotNullExpressionValue(headerView, "from(parent.context)\n   …derViewId, parent, false)");
                currentHeaderId = headerInfo.getSecond();
                measureAndLayoutHeader(parent, (View) headerView);
            }

            // Rebinding before each draw lets one view show different content for each flagged
            // child in the same frame.
            headerAdapter.bindHeader(position, (View) headerView);

            if (headerAdapter.getHeaderInfo(position).getFirst().booleanValue() && headerView != null) {
                Intrinsics.checkNotNullExpressionValue(child, "child");
                View stuckHeader = headerView;
                c.save();
                if (stickyPushEnabled) {
                    int top = Math.max(0, child.getTop() - stuckHeader.getHeight());
                    c.translate(0f, (float) top);
                } else {
                    // Draws the header in the gap above the child. A child top of 120 with header
                    // height 40 translates to 80; a child top of 20 gives -20, leaving the header
                    // partly off-screen.
                    c.translate(0f, (float) (child.getTop() - stuckHeader.getHeight()));
                }
                stuckHeader.draw(c);
                c.restore();
            }
        }
    }

    /**
     * Width is measured exactly and height unspecified. With parent width 1000 and padding 16 on
     * each side, the 1032 spec minus 32 of padding gives a MATCH_PARENT header 1000 wide, and its
     * height follows its content. header.getLayoutParams() must be non-null.
     */
    public final void measureAndLayoutHeader(ViewGroup parent, View header) {
        int width = parent.getWidth() + parent.getPaddingLeft() + parent.getPaddingRight();
        int height = parent.getHeight();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, 1073741824);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, 0);
        widthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
        heightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);
        header.measure(widthSpec, heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
    }
}
