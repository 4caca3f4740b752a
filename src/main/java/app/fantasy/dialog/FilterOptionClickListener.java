package app.fantasy.dialog;

import android.view.View;

import com.tornera.fantasy.main.create_team.TeamFilterType;

/**
 * actionId 0 selects BOTH. Any other id only dismisses; TeamFilterDialog passes 1 for its close
 * button.
 */
public final class FilterOptionClickListener implements View.OnClickListener {
    public final int actionId;
    public final TeamFilterDialog dialog;

    public FilterOptionClickListener(TeamFilterDialog dialog, int actionId) {
        this.actionId = actionId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        TeamFilterDialog dialog = this.dialog;
        switch (actionId) {
            case 0: {
                TeamFilterType type = TeamFilterType.BOTH;
                dialog.selectedFilter = type;
                // The callback fires only when the choice differs from the filter the dialog
                // opened with. The dialog is dismissed either way.
                if (type != dialog.inheritedFilter) {
                    dialog.onFilterSelected.invoke(type);
                }
                dialog.dismissInternal(false, false);
                return;
            }
            default:
                dialog.dismissInternal(false, false);
                return;
        }
    }
}
