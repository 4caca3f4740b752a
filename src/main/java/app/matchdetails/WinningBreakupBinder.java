/*
 * Binds one prize row of the winning breakup list. A row with a rank range shows that range, the
 * prize percentage and an amount formatted by rs_amount; a row without one is hidden. As a Kotlin
 * Function3 it takes the view holder, the position and the WinningPrice, and it returns Unit.
 */
package app.matchdetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.private_league.response.WinningPrice;

public final class WinningBreakupBinder extends Lambda implements Function3 {
   public final WinningBreakupFragment owner;

   public WinningBreakupBinder(WinningBreakupFragment owner) {
      super(3);
      this.owner = owner;

   }

   @Override
   public final Object invoke(Object holder, Object position, Object prize) {
      RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) holder;
      ((Number) position).intValue();
      WinningPrice leaguePrize = (WinningPrice) prize;
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      Intrinsics.checkNotNullParameter(leaguePrize, "leaguePrize");
      // An empty rank string hides the row. Both branches set visibility because a recycled holder
      // can still carry the state of its previous item.
      if (leaguePrize.getFromToRankString().length() > 0) {
         View itemView = viewHolder.itemView;
         ((ConstraintLayout) itemView.findViewById(R.id.cl_main_winning_breakup)).setVisibility(0);
         ((TextView) itemView.findViewById(R.id.tv_rank)).setText(leaguePrize.getFromToRankString());
         TextView tvPercent = (TextView) itemView.findViewById(R.id.tv_prize_percent);
         Object[] args = new Object[]{leaguePrize.getPrize()};
         // getPrize fills the number_percent format.
         tvPercent.setText(owner.getString(R.string.number_percent, args));
         TextView tvPrize = (TextView) itemView.findViewById(R.id.tv_prize);
         // The amount is computed from the owner's prizePool as it stands at bind time.
         tvPrize.setText(owner.getString(R.string.rs_amount, leaguePrize.getDisplayPrize(owner.prizePool)));
      } else {
         ((ConstraintLayout) viewHolder.itemView.findViewById(R.id.cl_main_winning_breakup)).setVisibility(8);
      }
      return Unit.INSTANCE;
   }
}
