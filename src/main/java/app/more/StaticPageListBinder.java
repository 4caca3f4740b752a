/*
 * Binds one row of the More screen's list from the page list given at construction, using the
 * fragment's selectedIndex to decide whether the row is expanded. An expanded row rotates its
 * arrow, shows a nested list of its sub-pages built by the fragment's createAdapter, and shows a
 * divider. Any other row hides the nested list and divider and resets the arrow.
 */
package app.more;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.more.StaticPageModel;

import java.util.ArrayList;
import java.util.List;

public final class StaticPageListBinder extends Lambda implements Function3 {

    /**
     * Rows are read from this list by position, not from the bound model, so it must match the
     * adapter's data in order.
     */
    public final List<StaticPageModel> pages;

    public final MoreFragment fragment;

    public StaticPageListBinder(ArrayList arrayList, MoreFragment moreFragment) {
        super(3);
        this.pages = arrayList;
        this.fragment = moreFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj;
        int intValue = ((Number) obj2).intValue();
        StaticPageModel staticPageModel = (StaticPageModel) obj3;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(staticPageModel, "s");
        final View view = viewHolder.itemView;
        ((TextView) view.findViewById(R.id.tv_option_title)).setText(this.pages.get(intValue).getTitle());
        List<StaticPageModel> subPages = this.pages.get(intValue).getSubPages();
        MoreFragment moreFragment;
        // Only the selected row with sub-pages is shown expanded.
        if (subPages == null || subPages.isEmpty() || (moreFragment = this.fragment).selectedIndex != intValue) {
            ((RecyclerView) view.findViewById(R.id.rv_sub_option)).setVisibility(View.GONE);
            // Every field is reset in this branch because a recycled row may come from an expanded
            // one.
            view.findViewById(R.id.divider).setVisibility(View.GONE);
            ((AppCompatImageView) view.findViewById(R.id.iv_right_arrow)).setRotation(0);
            ((AppCompatImageView) view.findViewById(R.id.iv_right_arrow)).setSelected(false);
        } else {
            ((AppCompatImageView) view.findViewById(R.id.iv_right_arrow)).setRotation(-90.0f);
            ((AppCompatImageView) view.findViewById(R.id.iv_right_arrow)).setSelected(true);
            ((RecyclerView) view.findViewById(R.id.rv_sub_option)).removeItemDecoration(moreFragment.getItemDecoration());
            ((RecyclerView) view.findViewById(R.id.rv_sub_option)).addItemDecoration(moreFragment.getItemDecoration());
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_sub_option);
            List<StaticPageModel> subPages2 = this.pages.get(intValue).getSubPages();
            Intrinsics.checkNotNull(subPages2);
            // A fresh adapter over a copy of the sub-pages is created each time the expanded row
            // is bound.
            recyclerView.setAdapter(moreFragment.createAdapter(new ArrayList<>(subPages2), R.layout.row_expanded_list_item));
            ((RecyclerView) view.findViewById(R.id.rv_sub_option)).setVisibility(View.VISIBLE);
            view.findViewById(R.id.divider).setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
