/*
 * Binds one contest-type filter option into its list row for ContestFilterSheet. The option text
 * goes into the label, its selected flag goes onto the row container, and the label colour follows
 * the same flag. FilterClickListener flips that flag and asks the list to rebind the row, which
 * brings this code back to redraw it.
 */
package app.leaderboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.home.FilterOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class FilterBinder extends Lambda<Unit> implements Function3<RecyclerView.ViewHolder, Integer, FilterOptions, Unit> {

    public final ContestFilterSheet fragment;

    public FilterBinder(ContestFilterSheet fragment) {
        super(3);
        this.fragment = fragment;
    }

    @NotNull
    @Override
    public final Unit invoke(@NotNull RecyclerView.ViewHolder viewHolder, @NotNull Integer position, @NotNull FilterOptions item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        View itemView = viewHolder.itemView;
        ((TextView) itemView.findViewById(R.id.tv_filter)).setText(item.getOption());
        ((LinearLayout) itemView.findViewById(R.id.root_ll)).setSelected(item.isSelected());
        TextView filterText = (TextView) itemView.findViewById(R.id.tv_filter);
        int textColor;
        // The colour is set on every bind, in both directions, because rows are recycled. A row
        // reused from a selected option would otherwise keep the selected colour.
        if (item.isSelected()) {
            textColor = ContextCompat.getColor(this.fragment.requireContext(), R.color.text_default);
        } else {
            textColor = ContextCompat.getColor(this.fragment.requireContext(), R.color.text_inactive);
        }

        filterText.setTextColor(textColor);
        return Unit.INSTANCE;
    }
}
