/*
 * Shows the user's teams in a full-screen dialog and passes the chosen team back through
 * TeamSelectListener. The adapter is created lazily by TeamAdapterProvider from the constructor
 * arguments and attached in onActivityCreated. In the same method the switch button reads the
 * adapter's selectedTeams, reports a matching entry of teamModels and closes the dialog. Views are
 * found through findViewCached, whose cache is emptied in onDestroyView so that a recreated view
 * hierarchy gets fresh lookups.
 */
package app.leaderboard;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.match_details.MyTeamModel;
import com.tornera.fantasy.main.dashboard.matchdetails.adapter.MyTeamPickerAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.analytics.ScreenNames;
import app.base2.BaseFragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class TeamPickerDialogFragment extends BaseFragment implements MyTeamPickerAdapter.ItemSelectListener {
    public static final int DEFAULT_STYLE_INDEX = 0;
    /**
     * Holds the MyTeamPickerAdapter built on the first getValue; the same instance serves both the
     * list and the switch button handler.
     */
    public final Lazy adapter$delegate;
    public final TeamSelectListener listener;
    public final String screenName;
    public final ArrayList<MyTeamModel> teamModels;
    public final List<String> teamNameList;
    public final String gameCategory;
    /**
     * Maps view ids to views found in the current view hierarchy; findViewCached fills it and
     * clearCache empties it.
     */
    public final LinkedHashMap viewCache;

    public interface TeamSelectListener {
        void onTeamSelected(MyTeamModel item);
    }


    public TeamPickerDialogFragment(ArrayList<MyTeamModel> teamModels,
                  TeamSelectListener listener,
                  String gameCategory,
                  ArrayList<String> teamNameList) {
        // Only gameCategory is null-checked; the other arguments are stored as given and read
        // later by the adapter provider and the switch handler.
        Intrinsics.checkNotNullParameter(gameCategory, "gameCategory");
        this.viewCache = new LinkedHashMap();
        this.teamModels = teamModels;
        this.listener = listener;
        this.gameCategory = gameCategory;
        this.teamNameList = teamNameList;

        // The screen name is resolved once per instance and returned by getScreenName.
        this.screenName = ScreenNames.findScreenName(TeamPickerDialogFragment.class);

        this.adapter$delegate = LazyKt.lazy(new TeamAdapterProvider(this));
    }

    @Override 
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        ((TextView) this.findViewCached(R.id.btn_join)).setText(R.string.switch_team);
        ((TextView) this.findViewCached(R.id.btn_create_team)).setVisibility(8);

        // Setting the adapter here is the first read of the lazy value, so the adapter is built
        // while the fragment is attached and its view exists.
        RecyclerView listView = (RecyclerView) this.findViewCached(R.id.item_list);
        listView.setAdapter((MyTeamPickerAdapter) this.adapter$delegate.getValue());

        TextView btnSwitch = (TextView) this.findViewCached(R.id.btn_join);
        btnSwitch.setOnClickListener(v -> {
            MyTeamPickerAdapter teamAdapter = (MyTeamPickerAdapter) this.adapter$delegate.getValue();
            // With nothing selected the dialog stays open and shows please_select_team.
            if (teamAdapter.selectedTeams.isEmpty()) {
                showErrorSnackbar(getString(R.string.please_select_team));
                return;
            }
            // The team passed on is the first of teamModels whose id is selected; with none
            // matching, the listener is not called but the dialog still closes.
            List<String> teamIds = new ArrayList<>();
            // Teams are matched by id against the dialog's own teamModels. For example, with teams
            // A and C selected and teamModels ordered [C, B, A], only C reaches the listener.
            for (MyTeamModel team : teamAdapter.selectedTeams) {
                teamIds.add(team.getTeamId());
            }
            for (MyTeamModel team : this.teamModels) {
                if (teamIds.contains(team.getTeamId())) {
                    this.listener.onTeamSelected(team);
                    break;
                }
            }
            dismiss();
        });

        AppCompatImageView ivBack = (AppCompatImageView) this.findViewCached(R.id.iv_back);
        // The back icon closes the dialog without calling the listener.
        ivBack.setOnClickListener(v -> dismiss());
    }

    @Override 
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The first argument 0 is DialogFragment.STYLE_NORMAL; setStyle runs here, before the
        // dialog is created, so that the theme applies to it.
        setStyle(0, R.style.ThemeOverlay_AppCompat_Dialog);
    }

    @Override 
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, 
                                    Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        

        return layoutInflater.inflate(R.layout.frg_team_picker, viewGroup, false);
    }

    @Override 
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);

        // The dialog first gets an empty RelativeLayout that fills its window. The window is then
        // stretched to full width and height, given an opaque white background and pinned to the
        // top at offset 0, 0.
        RelativeLayout relativeLayout = new RelativeLayout(getActivity());
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));

        Window window = dialog.getWindow();

        dialog.setContentView(relativeLayout);

        // The window is required to be non-null from here on; the Kotlin check throws otherwise.
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawable(new ColorDrawable(-1));

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        // Attributes are read again after the size change, so the offsets are applied on top of
        // the full-size layout.
        WindowManager.LayoutParams layoutParams2 = window.getAttributes();
        Intrinsics.checkNotNullExpressionValue(layoutParams2, "dialogWindow.attributes");
        layoutParams2.x = 0;
        layoutParams2.y = 0;
        window.setAttributes(layoutParams2);

        window.setGravity(Gravity.TOP);
        
        return dialog;
    }

    @Override 
    public final void clearCache() {
        this.viewCache.clear();
    }

    @Override 
    public final String getScreenName() {
        return this.screenName;
    }

  
    /**
     * Returns the view with the given id and searches the fragment's root view only on a cache
     * miss. Nothing is cached when there is no root view or no view with that id, so a later call
     * tries again. A cache hit is returned without checking that the view still belongs to the
     * current hierarchy, which is why the cache must be cleared together with the view.
     */
    public final View findViewCached(int id) {
        LinkedHashMap view = this.viewCache;
        View cachedView = (View) view.get(Integer.valueOf(id));
        if (cachedView == null) {
            View findViewById = this.getView();
            if (findViewById == null) {
                cachedView = null;
            } else {
                View findViewById2 = findViewById.findViewById(id);
                if (findViewById2 == null) {
                    cachedView = null;
                } else {
                    view.put(Integer.valueOf(id), findViewById2);
                    cachedView = findViewById2;
                }
            }
        }
        return cachedView;
    }

    @Override 
    public final void onSelectionChanged() {
        TextView joinButton = (TextView) this.findViewCached(R.id.btn_join);
        // Any selection change enables the switch button, and nothing here disables it again; an
        // empty selection is caught by the click handler.
        joinButton.setEnabled(true);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing after super.onDestroyView drops the destroyed views, so the next
        // onActivityCreated looks them up afresh.
        clearCache();
    }
}
