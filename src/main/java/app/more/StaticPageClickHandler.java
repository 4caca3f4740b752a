package app.more;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseFragment2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.more.StaticPageModel;
import com.tornera.fantasy.main.dashboard.more.ComplaintsFeedbackAct;
import com.tornera.fantasy.main.dashboard.more.MoreWebViewAct;
import com.tornera.fantasy.main.dashboard.more.OfferAct;
import com.tornera.fantasy.main.dashboard.more.PointSystemAct;

import java.util.Collection;

/**
 * Routes a static-page click by comparing its title with localized strings. Changing a string
 * resource or a page title changes where the click goes.
 */
public final class StaticPageClickHandler extends Lambda implements Function3 {

    public final MoreFragment fragment;

    public StaticPageClickHandler(MoreFragment moreFragment) {
        super(3);
        this.fragment = moreFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        View view = (View) obj;
        StaticPageModel staticPageModel = (StaticPageModel) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(staticPageModel, "data");
        String title = staticPageModel.getTitle();
        MoreFragment moreFragment = this.fragment;
        if (Intrinsics.areEqual(title, moreFragment.getString(R.string.more_option_point_system))) {
            BaseFragment2.launchActivityForResult(this.fragment, PointSystemAct.class, 1, null, true, false);
        } else if (Intrinsics.areEqual(title, moreFragment.getString(R.string.offers_title))) {
            BaseFragment2.launchActivity(this.fragment, OfferAct.class, null, null, true, false);
        } else if (Intrinsics.areEqual(title, moreFragment.getString(R.string.complaints_and_feedback))) {
            BaseFragment2.launchActivity(this.fragment, ComplaintsFeedbackAct.class, null, null, true, false);
        } else {
            Collection<StaticPageModel> subPages = staticPageModel.getSubPages();
            // Pages with sub-pages expand in place. Pages without them open as web content.
            if (!(subPages == null || subPages.isEmpty())) {
                // Toggle the expanded row.
                moreFragment.selectedIndex = moreFragment.selectedIndex == intValue ? -1 : intValue;
                // If the list has no adapter yet, the index still changes but nothing further
                // happens.
                RecyclerView.Adapter adapter = ((RecyclerView) moreFragment.requireView().findViewById(R.id.rv_more_option)).getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else {
                int initIndex = MoreFragment.INITIAL_INDEX;
                Bundle bundle = new Bundle();
                // Title and contents travel under keys "27" and "28". The receiving screen has to
                // read the same keys.
                bundle.putString("27", staticPageModel.getTitle());
                bundle.putString("28", staticPageModel.getContents());
                BaseFragment2.launchActivityForResult(moreFragment, MoreWebViewAct.class, 110, bundle, true, false);
            }
        }
        return Unit.INSTANCE;
    }
}
