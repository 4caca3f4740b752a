/*
 * Shows a frameless, non-cancelable picker at the bottom of the screen with three choices, BOTH,
 * TEAM_A and TEAM_B, using caller-supplied strings for the two team rows. onCreateView inflates
 * the layout and builds the binding. onViewCreated fills the row texts, marks the icon matching
 * selectedFilter, and attaches a FilterOptionClickListener to each row and to btn_close. Those
 * listeners write selectedFilter back into this dialog, call onFilterSelected only when the choice
 * differs from inheritedFilter, and then dismiss. The binding is valid only from onCreateView
 * until onDestroyView clears it.
 */
package app.fantasy.dialog;
import kotlin.jvm.functions.Function1;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;


import com.fantasy.sg11.R;
import com.tornera.fantasy.main.create_team.TeamFilterType;

import app.binding.profile.DialogTeamFilterPickerBinding;

import kotlin.Pair;
import kotlin.Unit;

import java.util.LinkedHashMap;

import androidx.viewbinding.ViewBindings;

import app.teams.roles.TeamFilterSelectedAction;

import app.image.ImageBinder;

public final class TeamFilterDialog extends DialogFragment {
    public static final int DEFAULT_FLAG = 0;
    public DialogTeamFilterPickerBinding binding;
    public final LinkedHashMap cache = new LinkedHashMap();
    /**
     * The filter in effect when the dialog opened; picking the same value again dismisses without
     * calling onFilterSelected.
     */
    public final TeamFilterType inheritedFilter;
    /**
     * first is shown in teamATitle and second in teamASubtitle; teamBText fills the team B row the
     * same way.
     */
    public final Pair<String, String> teamAText;
    public final Pair<String, String> teamBText;
    /**
     * Invoked by FilterOptionClickListener, at most once per click, with the newly chosen type;
     * the constructor supplies a TeamFilterSelectedAction.
     */
    public final Function1<TeamFilterType, Unit> onFilterSelected;
    /**
     * Overwritten by FilterOptionClickListener just before dismissal; onViewCreated reads it to
     * decide which icon shows as selected.
     */
    public TeamFilterType selectedFilter;

    /**
     * selectedFilter is seeded from the same argument as inheritedFilter, so the two are equal
     * before any click.
     */
    public TeamFilterDialog(TeamFilterType inheritedFilterType, Pair<String, String> pair, Pair<String, String> pair2, TeamFilterSelectedAction action) {
        this.inheritedFilter = inheritedFilterType;
        this.teamAText = pair;
        this.teamBText = pair2;
        this.onFilterSelected = action;
        this.selectedFilter = inheritedFilterType;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 2 is DialogFragment.STYLE_NO_FRAME; since back and outside touches do not cancel,
        // this code closes the dialog only through a row tap or btn_close.
        setStyle(2, R.style.BottomDialog);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.dialog_team_filter_picker, viewGroup, false);
        // clickableId is set to each id just before its lookup, so a null result throws with that
        // id's resource name; a layout without title_team_B fails naming title_team_B.
        int clickableId = R.id.btn_close;
        ImageView btnClose = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_close);
        if (btnClose != null) {
            clickableId = R.id.cl_both;
            ConstraintLayout clBoth = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_both);
            if (clBoth != null) {
                clickableId = R.id.cl_team_A;
                ConstraintLayout clTeamA = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_team_A);
                if (clTeamA != null) {
                    clickableId = R.id.cl_team_B;
                    ConstraintLayout clTeamB = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_team_B);
                    if (clTeamB != null) {
                        clickableId = R.id.description_team_A;
                        TextView descriptionTeamA = (TextView) ViewBindings.findChildViewById(view, R.id.description_team_A);
                        if (descriptionTeamA != null) {
                            clickableId = R.id.description_team_B;
                            TextView descriptionTeamB = (TextView) ViewBindings.findChildViewById(view, R.id.description_team_B);
                            if (descriptionTeamB != null) {
                                clickableId = R.id.icon_both;
                                ImageView iconBoth = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_both);
                                if (iconBoth != null) {
                                    clickableId = R.id.icon_team_A;
                                    ImageView iconTeamA = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_team_A);
                                    if (iconTeamA != null) {
                                        clickableId = R.id.icon_team_B;
                                        ImageView iconTeamB = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_team_B);
                                        if (iconTeamB != null) {
                                            clickableId = R.id.ll_team_filter_header;
                                            // The header must exist but is not passed into the
                                            // binding.
                                            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_team_filter_header)) != null) {
                                                clickableId = R.id.title_both;
                                                TextView titleBoth = (TextView) ViewBindings.findChildViewById(view, R.id.title_both);
                                                if (titleBoth != null) {
                                                    clickableId = R.id.title_team_A;
                                                    TextView titleTeamA = (TextView) ViewBindings.findChildViewById(view, R.id.title_team_A);
                                                    if (titleTeamA != null) {
                                                        clickableId = R.id.title_team_B;
                                                        TextView titleTeamB = (TextView) ViewBindings.findChildViewById(view, R.id.title_team_B);
                                                        if (titleTeamB != null) {
                                                            clickableId = R.id.tv_team_filter;
                                                            TextView tvTeamFilter = (TextView) ViewBindings.findChildViewById(view, R.id.tv_team_filter);
                                                            if (tvTeamFilter != null) {
                                                                this.binding = new DialogTeamFilterPickerBinding((ConstraintLayout) view, btnClose, clBoth, clTeamA, clTeamB,
                                                                        descriptionTeamA, descriptionTeamB, iconBoth, iconTeamA, iconTeamB, titleBoth, titleTeamA,
                                                                        titleTeamB, tvTeamFilter);
                                                                return view;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last assigned id
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(clickableId)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the binding points into the destroyed view; onViewCreated uses it
        // unchecked, so it must only be touched between onCreateView and here.
        this.binding = null;
        this.cache.clear();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, and the window is
        // checked as well before sizing.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Full width, wrapped height, anchored to the bottom.
                window.setLayout(-1, -2);
                window.setGravity(80);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DialogTeamFilterPickerBinding binding = this.binding;
        // The row texts come straight from the constructor pairs, with no formatting applied here.
        Pair<String, String> teamA = this.teamAText;
        CharSequence teamATitle = teamA.getFirst();
        binding.teamATitle.setText(teamATitle);
        DialogTeamFilterPickerBinding binding1 = this.binding;
        CharSequence teamASubtitle = teamA.getSecond();
        binding1.teamASubtitle.setText(teamASubtitle);
        DialogTeamFilterPickerBinding binding2 = this.binding;
        Pair<String, String> teamB = this.teamBText;
        CharSequence teamBTitle = teamB.getFirst();
        binding2.teamBTitle.setText(teamBTitle);
        DialogTeamFilterPickerBinding binding3 = this.binding;
        CharSequence teamBSubtitle = teamB.getSecond();
        binding3.teamBSubtitle.setText(teamBSubtitle);
        // Mark the currently selected option.
        switch (this.selectedFilter) {
            // Exactly one icon gets ic_selected_option and the other two get ic_unselected_option;
            // selectedFilter must be non-null, since switching on a null enum throws
            // NullPointerException.
            case BOTH: {
                ImageView iconBoth = this.binding.iconBoth;
                ImageBinder.setDrawable(iconBoth, "bindingRules.iconBoth", R.drawable.ic_selected_option, iconBoth);
                ImageView iconTeamA = this.binding.iconTeamA;
                ImageBinder.setDrawable(iconTeamA, "bindingRules.iconTeamA", R.drawable.ic_unselected_option, iconTeamA);
                ImageView iconTeamB = (ImageView) this.binding.iconTeamB;
                ImageBinder.setDrawable(iconTeamB, "bindingRules.iconTeamB", R.drawable.ic_unselected_option, iconTeamB);
                break;
            }
            case TEAM_A: {
                ImageView iconBoth = this.binding.iconBoth;
                ImageBinder.setDrawable(iconBoth, "bindingRules.iconBoth", R.drawable.ic_unselected_option, iconBoth);
                ImageView iconTeamA = this.binding.iconTeamA;
                ImageBinder.setDrawable(iconTeamA, "bindingRules.iconTeamA", R.drawable.ic_selected_option, iconTeamA);
                ImageView iconTeamB = (ImageView) this.binding.iconTeamB;
                ImageBinder.setDrawable(iconTeamB, "bindingRules.iconTeamB", R.drawable.ic_unselected_option, iconTeamB);
                break;
            }
            case TEAM_B: {
                ImageView iconBoth = this.binding.iconBoth;
                ImageBinder.setDrawable(iconBoth, "bindingRules.iconBoth", R.drawable.ic_unselected_option, iconBoth);
                ImageView iconTeamA = this.binding.iconTeamA;
                ImageBinder.setDrawable(iconTeamA, "bindingRules.iconTeamA", R.drawable.ic_unselected_option, iconTeamA);
                ImageView iconTeamB = (ImageView) this.binding.iconTeamB;
                ImageBinder.setDrawable(iconTeamB, "bindingRules.iconTeamB", R.drawable.ic_selected_option, iconTeamB);
                break;
            }
            // Reached only for a value other than these three; the icons then keep their inflated
            // drawables.
            default:
                break;
        }
        DialogTeamFilterPickerBinding binding4 = this.binding;
        // Example: opened with inheritedFilter TEAM_A, a tap on clTeamA stores TEAM_A and just
        // dismisses, while a tap on clTeamB stores TEAM_B, calls onFilterSelected(TEAM_B) and
        // dismisses.
        binding4.clBoth.setOnClickListener(new FilterOptionClickListener(this, 0));
        DialogTeamFilterPickerBinding binding5 = this.binding;
        binding5.clTeamA.setOnClickListener(new FilterOptionClickListener(this, 2));
        DialogTeamFilterPickerBinding binding6 = this.binding;
        binding6.clTeamB.setOnClickListener(new FilterOptionClickListener(this, 3));
        DialogTeamFilterPickerBinding binding7 = this.binding;
        // Id 1 falls to the listener's default branch, so closing keeps selectedFilter unchanged
        // and never calls onFilterSelected.
        binding7.btnClose.setOnClickListener(new FilterOptionClickListener(this, 1));
    }
}
