/*
 * Fills a promo code row from a Promocode: the code in two text views, a validity line with the
 * formatted expiry, an optional description and an optional expandable list of terms. The terms
 * are shown through a nested ListAdapter with RulesTextBinder, and the view-details link opens and
 * closes their panel in place. The visibility of the description and of the link is set one way or
 * the other on every bind.
 */
package app.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.profile.Promocode;

import app.base2.ListAdapter;
import app.analytics.AnalyticsHelper;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PromoCodeViewBinder extends Lambda implements Function3 {
    public final ApplyCouponFragment fragment;

    public PromoCodeViewBinder(ApplyCouponFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj;
        ((Number) obj2).intValue();
        Promocode promocode = (Promocode) obj3;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(promocode, "data");
        View view = viewHolder.itemView;
        ((TextView) view.findViewById(R.id.tv_promocode_title)).setText(promocode.getCode());
        ((TextView) view.findViewById(R.id.txt_pramo_code_name)).setText(promocode.getCode());
        TextView textView = (TextView) view.findViewById(R.id.tv_coupon_valid_date);
        StringBuilder sb = new StringBuilder();
        sb.append(this.fragment.getString(R.string.valid_for_till));
        sb.append(' ');
        String dExpireTime = promocode.getDExpireTime();
        // Converts an ISO timestamp such as 2024-05-01T10:00:00.000Z to 01 May 2024. A null expiry
        // appends nothing after the label.
        sb.append(dExpireTime != null ? AnalyticsHelper.formatDate(dExpireTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMM yyyy", null, null, 28) : "");
        textView.setText(sb.toString());
        String description = promocode.getDescription();
        // i starts at 1, meaning hide the details link, and drops to 0 only when terms exist.
        int i = 1;
        // A null or empty description hides the text with 8, View.GONE. Otherwise the text is
        // shown with 0, View.VISIBLE, and filled.
        if ((description != null && description.length() != 0 ? 0 : 1) != 0) {
            ((TextView) view.findViewById(R.id.tv_promocode_desc)).setVisibility(8);
        } else {
            ((TextView) view.findViewById(R.id.tv_promocode_desc)).setVisibility(0);
            ((TextView) view.findViewById(R.id.tv_promocode_desc)).setText(promocode.getDescription());
        }
        Collection aTermsNConditions = promocode.getATermsNConditions();
        if (!(aTermsNConditions == null || aTermsNConditions.isEmpty())) {
            i = 0;
        }
        // With no terms, the view-details link is gone, so the terms panel cannot be opened.
        if (i != 0) {
            ((TextView) view.findViewById(R.id.tv_view_details)).setVisibility(8);
        } else {
            ((TextView) view.findViewById(R.id.tv_view_details)).setVisibility(0);
        }
        ((TextView) view.findViewById(R.id.tv_view_details)).setPaintFlags(8);
        ((RecyclerView) view.findViewById(R.id.recyclerView)).setAdapter(new ListAdapter(R.layout.row_promocode_details, promocode.getATermsNConditions(), RulesTextBinder.INSTANCE));
        ((TextView) view.findViewById(R.id.tv_view_details)).setOnClickListener(v -> {
            // Toggles the terms panel: expanded shows the up arrow, collapsed the down arrow.
            boolean isVisible = view.findViewById(R.id.ll_view_details).getVisibility() == View.VISIBLE;
            ((TextView) view.findViewById(R.id.tv_view_details)).setCompoundDrawablesWithIntrinsicBounds(0, 0, isVisible ? R.drawable.cf_ic_down : R.drawable.cf_ic_up, 0);
            // Only the panel's own visibility is read, so each row opens and closes independently.
            view.findViewById(R.id.ll_view_details).setVisibility(isVisible ? View.GONE : View.VISIBLE);
        });
        return Unit.INSTANCE;
    }
}
