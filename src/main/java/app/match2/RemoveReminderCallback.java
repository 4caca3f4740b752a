/*
 * Listener handed to the remove-reminder dialog: confirming makes the adapter rebind the row
 * holding this match, so bindMatch re-reads the stored reminder and updates the bell. Exceptions
 * are swallowed.
 */
package app.match2;

import com.tornera.fantasy.api.model.home.MatchModel;

import app.reminder.MatchReminderRemoveDialog;

public final class RemoveReminderCallback implements MatchReminderRemoveDialog.RemoveListener {
   public final MatchModel model;
   public final MatchListAdapter2 adapter;
   public RemoveReminderCallback(MatchListAdapter2 adapter, MatchModel matchModel) {
      this.adapter = adapter;
      this.model = matchModel;
   }
   @Override
   public final void onConfirm() {
      try {
         MatchListAdapter2 adapter = this.adapter;
         adapter.notifyItemChanged(adapter.matchModels.indexOf(this.model));
      } catch (Exception ignored) {
      }
   }
}
