/*
 * Adds dividers between RecyclerView items. getItemOffsets reserves room before each item from
 * adapter position 1 on, as a top gap in vertical lists and a left gap in horizontal ones. onDraw
 * paints the drawable, sending horizontal linear lists to drawHorizontal and drawing vertical
 * dividers itself. The drawable is loaded once at construction and shared by every draw.
 */
package app.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fantasy.sg11.R

/**
 * Draws a line drawable under each child (or before it in horizontal lists) and reserves space for
 * it before every item except the first.
 */
class DividerItemDecoration(context: Context, private val inset: Int) :
    RecyclerView.ItemDecoration() {
    /**
     * Nullable because the drawable lookup can return null; getItemOffsets and drawHorizontal then
     * do nothing.
     */
    private var divider: Drawable? = null

    init {
        divider = ContextCompat.getDrawable(context, R.drawable.line_divider)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        val position = parent.getChildAdapterPosition(view)
        // Position 0 gets no gap, and neither does a view with no adapter position (-1), such as
        // one being removed.
        if (position < 1) return
        // Any layout manager that is not a LinearLayoutManager, or a null one, throws here.
        val orientation = when (val layoutManager = parent.layoutManager) {
            is LinearLayoutManager -> layoutManager.orientation
            is GridLayoutManager -> layoutManager.orientation
            else -> throw IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.")
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            // For example, a drawable 2px high gives each item from position 1 on a 2px gap above
            // it.
            outRect.top = divider.intrinsicHeight
        } else {
            outRect.left = divider.intrinsicWidth
        }
    }


    private fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        val divider = divider ?: return
        // For example, height 100, padding 8 on each side and inset 4 give top 12 and bottom 88.
        val top = parent.paddingTop + inset
        val bottom = parent.height - parent.paddingBottom - inset
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) < 1) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider ends at the child's left margin edge, so it fills the gap reserved by
            // the left offset.
            val right = child.left - params.leftMargin
            divider.setBounds(right - divider.intrinsicWidth, top, right, bottom)
            divider.draw(c)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only a horizontal LinearLayoutManager goes to drawHorizontal; anything else falls
        // through to vertical drawing.
        if ((parent.layoutManager as? LinearLayoutManager)?.orientation == LinearLayoutManager.HORIZONTAL) {
            drawHorizontal(c, parent)
            return
        }
        val left = parent.paddingLeft + inset
        val right = parent.width - parent.paddingRight - inset

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Each laid-out child gets a divider starting at its bottom margin edge, one drawable
            // height tall.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider!!.intrinsicHeight
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(c)
        }
    }
}
