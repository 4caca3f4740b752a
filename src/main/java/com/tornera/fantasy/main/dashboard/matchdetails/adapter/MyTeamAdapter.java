/*
 * Binds a RecyclerView list of a user's fantasy teams for one match. Each row shows a team summary
 * plus extras that depend on match status: points, a lineup warning, a share icon and a
 * backup-players section. The holder's setupViews wires click listeners and sets visibility from
 * adapter-wide flags, and onBindViewHolder fills per-team data and re-applies visibility for the
 * status. Taps are routed by view id to the MyTeamClickListeners callbacks with the team at the
 * holder's current position. backupViewMode is shared by all rows: binding a team with backups
 * overwrites it, and the backup click reads it.
 */
package com.tornera.fantasy.main.dashboard.matchdetails.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.enums.MatchStatus;
import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.api.model.match_details.MyTeamModel;
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;

import app.util.FormatUtils;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import app.matchdetails.MyTeamsFragment;

public final class MyTeamAdapter extends RecyclerView.Adapter {
    public final ArrayList<MyTeamModel> myTeamsList;

    public final MyTeamClickListeners clickListeners;

    public final MatchStatus matchStatus;

    public final String gameCategory;

    public final boolean showLineups;

    public final boolean readOnly;

    public final int rowLayout;

    /**
     * Adapter-wide rather than per row: it stays null until a team with backups is bound, then
     * holds the lineups-out state seen by the most recent such bind.
     */
    public Boolean backupViewMode;

    public final MatchModel matchModel;

    public final boolean selectorMode;

    public final Context context;

    public final LayoutInflater inflater;

    /**
     * Example: defaultsMask 0x280 sets bits 0x80 and 0x200, so rowLayout becomes
     * R.layout.row_my_team and matchModel becomes null, while readOnly and selectorMode keep the
     * passed values; other bits have no effect here.
     */
    public MyTeamAdapter(Context ctx,
                         ArrayList<MyTeamModel> myTeamsList,
                         MyTeamClickListeners myTeamClickListeners,
                         MatchStatus matchStatus, String gameCategory,
                         boolean showLineups,
                         boolean readOnly, int rowLayout,
                         boolean selectorMode,
                         MatchModel matchModel,
                         int defaultsMask) {
        this.context = ctx;
        this.myTeamsList = myTeamsList;
        this.clickListeners = myTeamClickListeners;
        this.matchStatus = matchStatus;
        this.gameCategory = gameCategory;
        this.showLineups = showLineups;
        // A set bit in defaultsMask replaces the matching argument with its default value.
        this.readOnly = (defaultsMask & 0x40) != 0 ? false : readOnly;
        this.rowLayout = (defaultsMask & 0x80) != 0 ? R.layout.row_my_team : rowLayout;
        this.selectorMode = (defaultsMask & 0x100) != 0 ? false : selectorMode;
        this.matchModel = (defaultsMask & 0x200) != 0 ? null : matchModel;
        this.inflater = LayoutInflater.from(ctx);
    }

    @Override
    public int getItemCount() {
        return myTeamsList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Whatever layout rowLayout names must contain every view id that setupViews and
        // onBindViewHolder look up, since their results are used without null checks.
        android.view.View view = inflater.inflate(rowLayout, parent, false);
        return new MyTeamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyTeamViewHolder myTeamViewHolder = (MyTeamViewHolder) holder;
        MyTeamModel myTeamItem = myTeamsList.get(position);
        MyTeamModel myTeam = myTeamItem;

        android.view.View itemView = holder.itemView;

        myTeamViewHolder.bindTeamSummary(itemView, myTeam);
        // Any status other than Upcoming shows getTeamPoints here; for Live this text is
        // overwritten further down with getTotalPoints.
        if (matchStatus != MatchStatus.Upcoming) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) itemView.findViewById(R.id.tv_team_points);
            appCompatTextView.setText(myTeam.getTeamPoints());
            appCompatTextView.setVisibility(0);
        }

        // Number of players in the team that are not in the announced lineup.
        ArrayList<MyTeamPlayerModel> playerList = myTeam.getPlayerList();
        int boost = 0;
        Iterator<MyTeamPlayerModel> iterator = playerList.iterator();
        while (iterator.hasNext()) {
            // The pre-increment counts one player whose getShow() is false, and the < 0 test
            // catches int wrap-around past Integer.MAX_VALUE, in which case throwCountOverflow
            // throws. Example: 11 players with two hidden give boost 2.
            if (!iterator.next().getShow() && ++boost < 0) {
                CollectionsKt.throwCountOverflow();
            }
        }

        // The card appears only for Upcoming matches with showLineups set and at least one such
        // player; with boost 2 the plural form for 2 is chosen and formatted with 2. Otherwise it
        // is set GONE (8), so a recycled row never keeps an old card.
        if (matchStatus == MatchStatus.Upcoming && showLineups && boost > 0) {
            itemView.findViewById(R.id.cv_lineups).setVisibility(0);
            ((TextView) itemView.findViewById(R.id.players_not_in_lineups)).setText(context.getResources().getQuantityString(R.plurals.players_not_in_lineup,
                    boost,
                    boost));
        } else {
            itemView.findViewById(R.id.cv_lineups).setVisibility(8);
        }

        // The share flag is the hosting teams screen's own.
        if (clickListeners instanceof MyTeamsFragment && ((MyTeamsFragment) clickListeners).shareEnabled && !readOnly) {
            // Bind only ever shows the icon; setupViews hides it in selector mode, and this line
            // shows it again when sharing is enabled and the adapter is not read-only.
            itemView.findViewById(R.id.iv_my_team_share).setVisibility(0);
        }

        boolean isBackupEnable = false;
        // With backups present, the action label reads View once lineups are out (backupViewMode
        // true) and Edit before that (false).
        if (!myTeam.getABackupPlayers().isEmpty()) {
            if (matchModel != null && matchModel.getLineupsOut()) {
                ((TextView) itemView.findViewById(R.id.tv_add)).setText(context.getString(R.string.view));
                backupViewMode = true;
            } else {
                ((TextView) itemView.findViewById(R.id.tv_add)).setText(context.getString(R.string.edit));
                backupViewMode = false;
            }

            // Example: three backups pass "3" both as the string argument and as the first
            // template value.
            String backUpString = context.getString(R.string.backup_added, String.valueOf(myTeam.getABackupPlayers().size()));

            CharSequence backupString = FormatUtils.formatTemplate(backUpString, CollectionsKt.listOf(String.valueOf(myTeam.getABackupPlayers().size()), "Backups"));
            ((TextView) itemView.findViewById(R.id.tv_backup_player)).setText(backupString);

            // Shown only when the match allows backups and is still Upcoming; lineups being out
            // does not hide the section here, it only switches the label to View.
            if ((matchModel != null ? Boolean.TRUE.equals(matchModel.getBBackupPlayer()) : false)
                    && (matchModel != null ? matchModel.getMatchStatus() : null) == MatchStatus.Upcoming) {
                isBackupEnable = true;
            }
            itemView.findViewById(R.id.cl_backup).setVisibility(isBackupEnable ? 0 : 8);

        } else {
            String backUpString = context.getString(R.string.add_up_to_4_backup_in_your_team);
            CharSequence backupString = FormatUtils.formatTemplate(backUpString, CollectionsKt.listOf("4", "Backups"));

            ((TextView) itemView.findViewById(R.id.tv_backup_player)).setText(backupString);
            ((TextView) itemView.findViewById(R.id.tv_add)).setText(context.getString(R.string.add));

            // All three must hold: backups allowed, status Upcoming and lineups not out. A null
            // matchModel fails the first check and leaves the section GONE.
            if (matchModel != null ? Boolean.TRUE.equals(matchModel.getBBackupPlayer()) : false) {
                if ((matchModel != null ? matchModel.getMatchStatus() : null) == MatchStatus.Upcoming) {
                    if (matchModel != null ? !matchModel.getLineupsOut() : false) {
                        isBackupEnable = true;
                    }
                }
            }
            itemView.findViewById(R.id.cl_backup).setVisibility(isBackupEnable ? 0 : 8);

        }

        int teamPoint;
        // Live rows swap the per-team columns ll_t1 and ll_t2 for the player-points view, replace
        // the earlier team points with total points, and tint the share icon white.
        if (matchStatus == MatchStatus.Live) {
            itemView.findViewById(R.id.team_player_point).setVisibility(0);
            itemView.findViewById(R.id.ll_t1).setVisibility(8);
            itemView.findViewById(R.id.ll_t2).setVisibility(8);
            ((AppCompatTextView) itemView.findViewById(R.id.tv_team_points)).setText(String.valueOf(myTeamsList.get(position).getTotalPoints()));
            // teamPoint holds the SDK level here, not points. API 23 and up tints through
            // ImageViewCompat; older versions use a SRC_IN color filter.
            teamPoint = Build.VERSION.SDK_INT;
            if (teamPoint >= 23) {
                ImageViewCompat.setImageTintList((ImageView) itemView.findViewById(R.id.iv_my_team_share),
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)));
            } else {
                ((ImageView) itemView.findViewById(R.id.iv_my_team_share)).setColorFilter(ContextCompat.getColor(context, R.color.white),
                        PorterDuff.Mode.SRC_IN);
            }

        }

        // Completed and InReview rows get the same column swap as Live but keep the getTeamPoints
        // text and the untinted share icon.
        if (matchStatus == MatchStatus.Completed || matchStatus == MatchStatus.InReview) {
            itemView.findViewById(R.id.team_player_point).setVisibility(0);

            itemView.findViewById(R.id.ll_t1).setVisibility(8);

            itemView.findViewById(R.id.ll_t2).setVisibility(8);
        }
    }

    /**
     * Reuses TeamSummaryViewHolder for the summary part and sends every tappable view in the row
     * to this class's onClick.
     */
    public final class MyTeamViewHolder extends TeamSummaryViewHolder implements View.OnClickListener {
        public MyTeamViewHolder(android.view.View view) {
            super(view, MyTeamAdapter.this.gameCategory);
        }

        /**
         * Reads only adapter-wide flags, never team data. The readOnly block runs last: it hides
         * edit and copy again after the Upcoming branch. Its setClickable(false) calls must come
         * after setOnClickListener, since setting a listener makes the view clickable.
         */
        @Override
        public final void setupViews(android.view.View view) {
            view.findViewById(R.id.root_view_my_team).setOnClickListener(this);
            view.findViewById(R.id.ll_title).setOnClickListener(this);
            view.findViewById(R.id.iv_edit_team).setVisibility(0);
            view.findViewById(R.id.iv_edit_team).setOnClickListener(this);
            view.findViewById(R.id.iv_copy_team).setOnClickListener(this);
            view.findViewById(R.id.iv_my_team_share).setOnClickListener(this);
            view.findViewById(R.id.cl_backup).setOnClickListener(this);

            if (matchStatus == MatchStatus.Upcoming) {
                view.findViewById(R.id.team_player_point).setVisibility(8);

                view.findViewById(R.id.ll_t1).setVisibility(0);

                view.findViewById(R.id.ll_t2).setVisibility(0);

                view.findViewById(R.id.tv_team_points).setVisibility(8);

                view.findViewById(R.id.iv_edit_team).setVisibility(0);
                view.findViewById(R.id.iv_copy_team).setVisibility(0);

            } else {
                view.findViewById(R.id.iv_edit_team).setVisibility(8);
                view.findViewById(R.id.iv_copy_team).setVisibility(8);
            }

            if (selectorMode) {
                view.findViewById(R.id.img_team_selector).setVisibility(8);

                view.findViewById(R.id.ll_title).setBackgroundResource(R.drawable.team_card_options_bg);

                view.findViewById(R.id.iv_my_team_share).setVisibility(8);

            }


            if (readOnly) {
                view.findViewById(R.id.root_view_my_team).setClickable(false);
                view.findViewById(R.id.ll_title).setClickable(false);

                view.findViewById(R.id.iv_edit_team).setVisibility(8);
                view.findViewById(R.id.iv_copy_team).setVisibility(8);

                view.findViewById(R.id.iv_my_team_share).setVisibility(8);

                view.findViewById(R.id.img_team_selector).setVisibility(8);

                android.view.View constraint = view.findViewById(R.id.root);

                constraint.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.light_grey));

                android.view.View divider_scre = view.findViewById(R.id.divider_score);
                // INVISIBLE (4) rather than GONE keeps the divider's space in the layout.
                divider_scre.setVisibility(4);
            }
        }

        @Override
        public final void onClick(android.view.View view) {
            // -1 is RecyclerView.NO_POSITION, for a holder whose row was removed or not yet laid
            // out; the size check below also guards against a list that shrank since binding.
            if (getAdapterPosition() == -1)
                return;

            if (myTeamsList.size() > getAdapterPosition()) {
                MyTeamModel myTeamModel = myTeamsList.get(getAdapterPosition());
                MyTeamModel team = myTeamModel;

                Integer id = view != null ? view.getId() : null;

                // The whole row and its title bar both open the team.
                boolean z = (id != null && id == R.id.root_view_my_team) || (id != null && id == R.id.ll_title);
                if (z) {
                    clickListeners.onTeamClicked(getAdapterPosition(), team);
                } else if (id != null && id == R.id.iv_edit_team) {
                    getAdapterPosition();
                    clickListeners.onEditClicked(team);

                } else if (id != null && id == R.id.iv_copy_team) {
                    getAdapterPosition();
                    clickListeners.onCopyClicked(team);

                } else if (id != null && id == R.id.iv_my_team_share) {
                    getAdapterPosition();
                    clickListeners.onShareClicked(team);

                } else if (id != null && id == R.id.cl_backup) {
                    MyTeamClickListeners teamClickListener = clickListeners;
                    // Null means no team with backups has been bound yet, and it is sent as false.
                    boolean isLineUpsouts = backupViewMode != null ? backupViewMode : false;
                    teamClickListener.onBackupClicked(team, getAdapterPosition(), isLineUpsouts);
                }
            }
        }

    }

    /**
     * Callbacks for row taps; when the implementation is a MyTeamsFragment, its shareEnabled flag
     * also gates the share icon in onBindViewHolder.
     */
    public interface MyTeamClickListeners {
        void onTeamClicked(int position, MyTeamModel myTeamModel);

        void onEditClicked(MyTeamModel myTeamModel);

        void onCopyClicked(MyTeamModel myTeamModel);

        void onShareClicked(MyTeamModel myTeamModel);

        void onBackupClicked(MyTeamModel myTeamModel, int position, boolean isLineUpsouts);

    }
}
