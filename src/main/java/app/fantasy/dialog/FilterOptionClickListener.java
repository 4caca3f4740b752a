/*
 * Click handler used for each row and for the close button of TeamFilterDialog; the actionId fixed
 * at construction picks which branch runs. A selecting branch writes the choice into the dialog's
 * selectedFilter, reports it through onFilterSelected only when it differs from the dialog's
 * inheritedFilter, and then dismisses.
 */
package app.fantasy.dialog;

import android.view.View;

import com.tornera.fantasy.main.create_team.TeamFilterType;

/**
 * actionId 0 selects BOTH, 2 TEAM_A, 3 TEAM_B. Any other id only dismisses; TeamFilterDialog passes 1 for its close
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
                // Example: with inheritedFilter TEAM_B, a tap stores BOTH, calls
                // onFilterSelected(BOTH) and dismisses; with inheritedFilter BOTH it stores BOTH
                // and only dismisses.
                dialog.selectedFilter = type;
                if (type != dialog.inheritedFilter) {
                    dialog.onFilterSelected.invoke(type);
                }
                dialog.dismiss();
                return;
            }
            // 2 and 3 are the team rows: they select TEAM_A and TEAM_B the same way.
            case 2:
            case 3: {
                TeamFilterType type = actionId == 2 ? TeamFilterType.TEAM_A : TeamFilterType.TEAM_B;
                dialog.selectedFilter = type;
                if (type != dialog.inheritedFilter) {
                    dialog.onFilterSelected.invoke(type);
                }
                dialog.dismiss();
                return;
            }
            // Reached for 1 and any unexpected id: selectedFilter stays as it was and no callback
            // fires.
            default:
                dialog.dismiss();
                return;
        }
    }
}
