/*
 * Listener handed to the set-reminder dialog: confirming rebinds the row at this match's indexOf
 * position, so the bell's selected state is read again. Any exception is ignored.
 */
package app.match2;

import com.tornera.fantasy.api.model.home.MatchModel;

import app.reminder.MatchReminderDialog;

public final class SetReminderCallback implements MatchReminderDialog.ReminderListener {
   public final MatchListAdapter2 adapter;
   public final MatchModel model;

   public SetReminderCallback(MatchListAdapter2 adapter, MatchModel matchModel) {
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
