/*
 * Binds one filter option row in the contest filter sheet's list. It writes the option text, marks
 * the row root as selected or not, and picks the text colour from the option's selected flag. It
 * is called with (view holder, position, item), which is a different argument order from the click
 * handler in the same package. It reads nothing from the sheet except its context, so every rebind
 * recomputes the row purely from the FilterOptions object.
 */
package app.leaderboard;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.home.FilterOptions;

public final class FilterItemBinder extends Lambda implements Function3 {
    public final ContestFilterSheet sheet;

    public FilterItemBinder(ContestFilterSheet contestFilterSheet) {
        super(3);
        this.sheet = contestFilterSheet;
    }

    @Override
    public final Object invoke(Object holder, Object position, Object item) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) holder;
        ((Number) position).intValue();
        FilterOptions filterOptions = (FilterOptions) item;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(filterOptions, "item");
        View view = viewHolder.itemView;
        ((TextView) view.findViewById(R.id.tv_filter)).setText(filterOptions.getOption());
        ((LinearLayout) view.findViewById(R.id.root_ll)).setSelected(filterOptions.isSelected());
        // Selection is applied to the whole row layout, while the colour is set separately on the
        // text. Both must be updated on every bind, or recycled rows keep a previous item's look.
        TextView textView = (TextView) view.findViewById(R.id.tv_filter);
        boolean isSelected = filterOptions.isSelected();
        ContestFilterSheet contestFilterSheet = this.sheet;
        int textColor;
        // Selected options use text_default and unselected ones use text_inactive, and the colour
        // is resolved from the sheet's context on each bind.
        if (isSelected) {
            textColor = ContextCompat.getColor(contestFilterSheet.requireContext(), R.color.text_default);
        } else {
            if (isSelected) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            textColor = ContextCompat.getColor(contestFilterSheet.requireContext(), R.color.text_inactive);
        }
        textView.setTextColor(textColor);
        return Unit.INSTANCE;
    }
}
