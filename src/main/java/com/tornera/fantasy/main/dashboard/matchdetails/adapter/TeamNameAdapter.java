/*
 * Shows team names as a single-choice list in which one row is highlighted through the view's
 * selected state. selectedPosition is the shared state: onBindViewHolder marks the row whose
 * position matches it. A row tap moves it, asks RecyclerView to rebind the old and new rows, then
 * passes the tapped team to the listener.
 */
package com.tornera.fantasy.main.dashboard.matchdetails.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.match_details.MyTeamModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;


import app.matchdetails.TeamModelCallback;

public final class TeamNameAdapter extends RecyclerView.Adapter {
    public final ArrayList<MyTeamModel> teams;

    public final LayoutInflater inflater;

    public final Function1<MyTeamModel, Unit> listener;

    /**
     * Starts at 0, the int default, so the first row is highlighted before any tap.
     */
    public int selectedPosition;

    public final class TeamNameViewHolder extends RecyclerView.ViewHolder {
        public final android.view.View itemView;

        public TeamNameViewHolder(android.view.View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    public TeamNameAdapter(Context context, ArrayList<MyTeamModel> teams, TeamModelCallback listener) {
        this.teams = teams;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        android.view.View itemView = inflater.inflate(R.layout.item_team_name, parent, false);
        return new TeamNameViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TeamNameViewHolder viewHolder = (TeamNameViewHolder) holder;
        // getOrNull gives null for an out-of-range position; the row is then left as it was, with
        // no listener or title set.
        MyTeamModel team = CollectionsKt.getOrNull(teams, position);
        if (team != null) {
            boolean isSelected = position == selectedPosition;
            android.view.View itemView = viewHolder.itemView;
            itemView.setSelected(isSelected);
            itemView.setOnClickListener(v -> {
                // The highlight moves: the old row (if any) and the new one are redrawn, then the
                // listener gets the tapped team.
                int adapterPosition = viewHolder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                int previousPosition = selectedPosition;
                selectedPosition = adapterPosition;
                // Example: moving from row 2 to row 5 rebinds both rows; tapping the already
                // selected row notifies that same row twice.
                if (previousPosition != -1) {
                    notifyItemChanged(previousPosition);
                }
                notifyItemChanged(selectedPosition);
                listener.invoke(teams.get(viewHolder.getAdapterPosition()));
            });
            ((TextView) itemView.findViewById(R.id.tv_team_title)).setText(team.getTeamName());
        }
    }
}
