/*
 * Lists the user's teams for picking, in single- or multi-select mode, and keeps the picked teams
 * in selectedTeams. The constructor sorts the given list in place so that teams not yet joined
 * come first. onBindViewHolder marks a row selected when its team id is in selectedTeams, and
 * disables and dims rows whose id is in joinedTeamIDs. Taps on a row's three tappable areas reach
 * TeamViewHolder.onClick, which edits selectedTeams, redraws the affected rows and then calls
 * ItemSelectListener.onSelectionChanged so the owner can read the new selection.
 */
package com.tornera.fantasy.main.dashboard.matchdetails.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;


import app.util.AppContextHolder;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.match_details.MyTeamModel;
import com.tornera.fantasy.helper.top_snack_bar.TopSnackbar;

import flags.SessionFlags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class MyTeamPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * The caller's own list, reordered by the constructor's sort; the RecyclerView's positions
    * index straight into it.
    */
   public final ArrayList<MyTeamModel> myTeamsList;
   public final String gameCategory;
   public final ItemSelectListener itemSelectListener;
   /**
    * Ids of teams already joined; their rows are sorted to the end and drawn disabled.
    */
   public final List<String> joinedTeamIDs;
   public final boolean multiSelect;
   /**
    * Upper bound on selectedTeams in multi-select mode, enforced in onClick unless
    * SessionFlags.bypassTeamLimit is set.
    */
   public final int maxTeams;
   public final LayoutInflater inflater;
   /**
    * Picked teams, matched to rows by team id; in single-select mode onClick keeps it at no more
    * than one entry.
    */
   public final ArrayList<MyTeamModel> selectedTeams;
   /** The names the team picker reads: the teams, the ids already joined, and whether "select all" applies. */
   public final ArrayList<MyTeamModel> teams;
   public final List<String> joinedTeamIds;
   /** Select all applies to a multi-select picker of more than one team. */
   public final boolean isSelectAllEnabled;

   public MyTeamPickerAdapter(Context context, ArrayList<MyTeamModel> myTeamsList, String gameCategory, ItemSelectListener itemSelectListener, List<String> joinedTeamIDs, boolean multiSelect, int maxTeams) {
      super();
      this.myTeamsList = myTeamsList;
      this.gameCategory = gameCategory;
      this.itemSelectListener = itemSelectListener;
      this.joinedTeamIDs = joinedTeamIDs;
      this.multiSelect = multiSelect;
      this.maxTeams = maxTeams;
      // Collections.sort is stable and false sorts before true, so ids A(joined), B, C(joined), D
      // become B, D, A, C.
      Collections.sort(myTeamsList, (a, b) -> {
         // Teams not joined go before joined ones; otherwise the order is kept.
         return Boolean.compare(joinedTeamIDs.contains(a.getTeamId()), joinedTeamIDs.contains(b.getTeamId()));
      });
      this.inflater = LayoutInflater.from(context);
      this.selectedTeams = new ArrayList<>();
      this.teams = myTeamsList;
      this.joinedTeamIds = joinedTeamIDs;
      this.isSelectAllEnabled = multiSelect && myTeamsList.size() > 1;
   }

   @Override
   public final int getItemCount() {
      return this.myTeamsList.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Every holder comes from onCreateViewHolder, so the cast to TeamViewHolder holds.
      TeamViewHolder teamHolder = (TeamViewHolder) holder;
      MyTeamModel model = this.myTeamsList.get(position);
      View itemView = teamHolder.itemView;
      teamHolder.bind(itemView, model);
      ArrayList<MyTeamModel> selected = this.selectedTeams;
      // The selection is rebuilt as a list of ids on each bind, so a row counts as selected by id
      // even when another MyTeamModel object carries that id.
      ArrayList<String> selectedIds = new ArrayList<>(selected.size());
      for (MyTeamModel selectedTeam : selected) {
         selectedIds.add(selectedTeam.getTeamId());
      }

      itemView.setSelected(selectedIds.contains(model.getTeamId()));
      LinearLayout main = (LinearLayout) itemView.findViewById(R.id.ll_main);
      List<String> joined = this.joinedTeamIDs;
      // A joined team's row is disabled and drawn at 0.6 alpha, and its selector icon and title
      // area are disabled too; Android does not deliver clicks to disabled views, so the team
      // cannot be picked.
      main.setEnabled(!joined.contains(String.valueOf(model.getTeamId())));
      ((LinearLayout) itemView.findViewById(R.id.ll_main))
            .setAlpha(((LinearLayout) itemView.findViewById(R.id.ll_main)).isEnabled() ? 1.0F : 0.6F);
      ((AppCompatImageView) itemView.findViewById(R.id.img_team_selector))
            .setEnabled(!joined.contains(String.valueOf(model.getTeamId())));
      ((FrameLayout) itemView.findViewById(R.id.ll_title)).setEnabled(!joined.contains(String.valueOf(model.getTeamId())));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = this.inflater.inflate(R.layout.row_my_team_picker, parent, false);
      return new TeamViewHolder(view);
   }

   public interface ItemSelectListener {
      void onSelectionChanged();
   }

   /**
    * Row holder; setupViews sends clicks from all three tappable areas to onClick.
    */
   public final class TeamViewHolder extends TeamSummaryViewHolder implements View.OnClickListener {
      public TeamViewHolder(View itemView) {
         super(itemView, MyTeamPickerAdapter.this.gameCategory);
      }

      @Override
      public final void setupViews(View view) {
         ((LinearLayout) view.findViewById(R.id.ll_main)).setOnClickListener(this);
         ((AppCompatImageView) view.findViewById(R.id.img_team_selector)).setOnClickListener(this);
         ((FrameLayout) view.findViewById(R.id.ll_title)).setOnClickListener(this);
      }

      @Override
      public final void onClick(View view) {
         // -1 is RecyclerView's no-position value, returned when the holder has no current adapter
         // position; the size check that follows also guards against a stale position.
         if (this.getAdapterPosition() != -1) {
            MyTeamPickerAdapter adapter = MyTeamPickerAdapter.this;
            if (adapter.myTeamsList.size() > this.getAdapterPosition()) {
               int position = this.getAdapterPosition();
               ArrayList<MyTeamModel> teams = adapter.myTeamsList;
               MyTeamModel model = teams.get(position);
               Integer viewId;
               if (view != null) {
                  viewId = view.getId();
               } else {
                  viewId = null;
               }

               // A null view or any other view id leaves the selection unchanged and the listener
               // uncalled.
               if (viewId != null && (viewId == R.id.ll_main || viewId == R.id.img_team_selector || viewId == R.id.ll_title)) {
                  ArrayList<MyTeamModel> selected = adapter.selectedTeams;
                  if (!adapter.multiSelect) {
                     // Single selection: the previous team is replaced, or deselected when tapped again
                     MyTeamModel previous = selected.isEmpty() ? null : selected.get(0);
                     String previousId = null;
                     if (previous != null) {
                        previousId = previous.getTeamId();
                     }

                     // Finds the row of the previously picked team so it can be redrawn
                     // unselected; -1 means no row matched previousId.
                     int previousIndex = 0;
                     Iterator<MyTeamModel> iterator = teams.iterator();
                     while (true) {
                        if (!iterator.hasNext()) {
                           previousIndex = -1;
                           break;
                        }

                        if (Objects.equals(iterator.next().getTeamId(), previousId)) {
                           break;
                        }

                        ++previousIndex;
                     }

                     selected.clear();
                     // Example: with row 2 picked, a tap on row 4 makes the selection [row 4] and
                     // both rows redraw. A second tap on row 2 instead leaves the selection empty,
                     // because previousId equals the tapped id, and row 2 is deselected.
                     if (!Objects.equals(previousId, model.getTeamId())) {
                        selected.add(model);
                     }

                     if (previousIndex != -1) {
                        adapter.notifyItemChanged(previousIndex);
                     }

                     adapter.notifyItemChanged(this.getAdapterPosition());
                  } else {
                     // Tapping a selected team removes it; otherwise it is added if the limit allows
                     boolean removed = false;
                     // Removes every entry with the tapped id, not just the first one.
                     Iterator<MyTeamModel> selectedIterator = selected.iterator();
                     while (selectedIterator.hasNext()) {
                        if (Objects.equals(selectedIterator.next().getTeamId(), model.getTeamId())) {
                           selectedIterator.remove();
                           removed = true;
                        }
                     }

                     if (!removed) {
                        int size = selected.size();
                        int max = adapter.maxTeams;
                        // Example with maxTeams 3: when three teams are picked, a fourth tap shows
                        // select_only_n_teams with 3 and adds nothing, but the row still redraws
                        // and the listener still fires.
                        if (size >= max && !SessionFlags.bypassTeamLimit) {
                           String message = view.getContext().getString(R.string.select_only_n_teams, Integer.valueOf(max));
                           TopSnackbar snackbar = TopSnackbar.Companion.make(view, message);
                           View snackbarView = snackbar.view;
                           if (snackbarView != null) {
                              Context context = AppContextHolder.getContext();
                              // The error background is loaded with the context from
                              // AppContextHolder, not with the view's context.
                              snackbarView.setBackground(ContextCompat.getDrawable(context, R.drawable.top_snackbar_error_container));
                           }

                           snackbar.show();
                        } else {
                           selected.add(model);
                        }
                     }

                     adapter.notifyItemChanged(this.getAdapterPosition());
                  }

                  // Runs after every handled tap, including one rejected by the limit.
                  adapter.itemSelectListener.onSelectionChanged();
               }
            }
         }
      }
   }
}
