/*
 * Handles a tap on a contest-type filter row in ContestFilterSheet. It flips the option's selected
 * flag, keeps the sheet's contestTypeItems in step with it, and has the list rebind only that row
 * so FilterBinder repaints it.
 */
package app.leaderboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.home.FilterOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class FilterClickListener extends Lambda<Unit> implements Function3<View, FilterOptions, Integer, Unit> {

    public final ContestFilterSheet fragment;

    public FilterClickListener(ContestFilterSheet fragment) {
        super(3);
        this.fragment = fragment;
    }

    @NotNull
    @Override
    public final Unit invoke(@NotNull View view, @NotNull FilterOptions options, @NotNull Integer position) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(options, "item");
        boolean wasSelected = options.isSelected();
        options.setSelected(!wasSelected);
        // The collection follows the new state: selecting adds the option's value and deselecting
        // removes it, so tapping twice leaves it as before.
        if (options.isSelected()) {
            this.fragment.contestTypeItems.add(options.getValue());
        } else {
            this.fragment.contestTypeItems.remove(options.getValue());
        }

        RecyclerView.Adapter adapter = ((RecyclerView) this.fragment.getCachedView(R.id.rv_contest_type)).getAdapter();
        // A list that has no adapter yet is left alone.
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }

        return Unit.INSTANCE;
    }

}
