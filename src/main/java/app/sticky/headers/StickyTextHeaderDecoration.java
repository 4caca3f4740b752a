/*
 * Draws text section headers over a RecyclerView from one lazily built header row. A
 * HeaderTextProvider says which positions start a section and what each position's header reads.
 * getItemOffsets reserves a fixed headerHeight above section-start positions. onDrawOver sets the
 * title text and paints the row where a section starts or the text changes.
 */
package app.sticky.headers;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;


import kotlin.jvm.internal.Intrinsics;

public final class StickyTextHeaderDecoration extends RecyclerView.ItemDecoration {
    public final HeaderTextProvider adapter;
    /**
     * Always true here, so a drawn header is clamped to stay at or below the top edge.
     */
    public final boolean stickyTop;
    /**
     * Used only for item spacing; drawing uses the row's measured height.
     */
    public final int headerHeight;
    public final int layoutRes;
    public View headerView;
    public TextView headerTitle;


    public StickyTextHeaderDecoration(int headerHeight, HeaderTextProvider subtypeSelectedListener) {
        this.headerHeight = headerHeight;
        stickyTop = true;
        layoutRes = R.layout.row_leadership_board_header;
        adapter = subtypeSelectedListener;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        boolean isHeader = adapter.isHeaderPosition(position);
        if (isHeader) outRect.top = headerHeight;
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        String previousHeaderText = "";
        // Inflated and measured once, on the first draw, and reused in later frames. The width is
        // the parent's width with no padding added back.
        if (headerView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            headerView = inflater.inflate(layoutRes, parent, false);
            Intrinsics.checkNotNullExpressionValue(headerView, "from(parent.context)\n   …derViewId, parent, false)");
            headerTitle = (TextView) headerView.findViewById(R.id.tv_header_title);
            View header = headerView;
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), 1073741824);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), 0);
            widthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
            heightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);
            header.measure(widthSpec, heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int adapterPosition = parent.getChildAdapterPosition(child);
            // adapterPosition may be RecyclerView.NO_POSITION (-1) for items being removed, so the
            // provider must accept it.
            String headerText = adapter.getHeaderText(adapterPosition);
            // Set for every child, including those whose header is not drawn.
            headerTitle.setText(headerText);
            // Draws when the text differs from the last one drawn this frame, or when the item
            // starts a section. For children with texts A, A, B where none start a section, the
            // first A and the B are drawn and the second A is skipped.
            if (!Intrinsics.areEqual(previousHeaderText, headerText) || adapter.isHeaderPosition(adapterPosition)) {
                Intrinsics.checkNotNullExpressionValue(child, "child");
                View header = headerView;
                c.save();
                if (stickyTop) {
                    // For a row 50 tall, a child at top 30 draws at max(0, -20) = 0, pinned to the
                    // top, while a child at top 200 draws at 150.
                    int top = Math.max(0, child.getTop() - header.getHeight());
                    c.translate(0f, (float) top);
                } else {
                    c.translate(0f, (float) (child.getTop() - header.getHeight()));
                }
                header.draw(c);
                c.restore();
                previousHeaderText = headerText;
            }
        }
    }

    public interface HeaderTextProvider {
        boolean isHeaderPosition(int position);

        String getHeaderText(int position);
    }
}
