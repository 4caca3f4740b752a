/*
 * Binds one Promocode to a recycled list row for PromocodeFragment. The code fills two text views,
 * and the validity line is built from the valid_for_till string and the reformatted expiry. The
 * description and the view-details link are hidden when they have nothing to show. A nested
 * RecyclerView lists the terms through RulesBinder, and a tap on view-details goes to
 * ClickDispatcher2.
 */
package app.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ListAdapter;
import app.matchdetails.ClickDispatcher2;
import app.analytics.AnalyticsHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.profile.Promocode;

import java.util.Collection;

public final class PromocodeItemBinder extends Lambda implements Function3 {
    public final PromocodeFragment fragment;

    @Override
    public final Object invoke(Object holder, Object position, Object item) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) holder;
        ((Number) position).intValue();
        Promocode promocode = (Promocode) item;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(promocode, "data");
        View view = viewHolder.itemView;
        ((TextView) view.findViewById(R.id.tv_promocode_title)).setText(promocode.getCode());
        ((TextView) view.findViewById(R.id.txt_pramo_code_name)).setText(promocode.getCode());
        View findViewById = view.findViewById(R.id.tv_coupon_valid_date);
        StringBuilder append = new StringBuilder().append(fragment.getString(R.string.valid_for_till)).append(' ');
        // The expiry is parsed as a timestamp with milliseconds and a literal Z and shown as day,
        // short month and year; a null expiry leaves only the label and a trailing space.
        String DExpireTime = promocode.getDExpireTime();
        ((TextView) findViewById).setText(append.append(DExpireTime != null ? AnalyticsHelper.formatDate(DExpireTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMM yyyy", null, null, 28) : "").toString());
        String description = promocode.getDescription();
        // Visibility is set on both paths because a recycled row keeps the last row's state.
        if (description == null || description.length() == 0) {
            ((TextView) view.findViewById(R.id.tv_promocode_desc)).setVisibility(8);
        } else {
            ((TextView) view.findViewById(R.id.tv_promocode_desc)).setVisibility(0);
            ((TextView) view.findViewById(R.id.tv_promocode_desc)).setText(promocode.getDescription());
        }
        Collection collection = promocode.getATermsNConditions();
        // The view-details link shows only when there is at least one term.
        if (collection == null || collection.isEmpty()) {
            ((TextView) view.findViewById(R.id.tv_view_details)).setVisibility(8);
        } else {
            ((TextView) view.findViewById(R.id.tv_view_details)).setVisibility(0);
        }
        ((TextView) view.findViewById(R.id.tv_view_details)).setPaintFlags(8);
        ((RecyclerView) view.findViewById(R.id.recyclerView)).setAdapter(new ListAdapter<>(R.layout.row_promocode_details, promocode.getATermsNConditions(), RulesBinder.INSTANCE));
        ((TextView) view.findViewById(R.id.tv_view_details)).setOnClickListener(new ClickDispatcher2(viewHolder, 25));
        return Unit.INSTANCE;
    }

    public PromocodeItemBinder(PromocodeFragment promocodeFragment) {
        super(3);
        this.fragment = promocodeFragment;
    }
}
