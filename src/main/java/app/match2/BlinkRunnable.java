/*
 * Alternates a match row between its start-time text and its delayed tag, cross-fading once per
 * run and reposting itself on the time view. The adapter starts it by posting and stops it through
 * removeBlinkCallbacks.
 */
package app.match2;

import android.view.View;
import android.widget.TextView;

import com.fantasy.sg11.R;

public final class BlinkRunnable implements Runnable {
   public final MatchListAdapter2.MatchViewHolder holder;
   public final View view;

   public BlinkRunnable(View view, MatchListAdapter2.MatchViewHolder holder) {
      this.view = view;
      this.holder = holder;
   }

   @Override
   public final void run() {
      // 0 is View.VISIBLE: whichever of the two labels is showing fades out and the other one
      // fades in.
      if (((TextView) view.findViewById(R.id.tv_time)).getVisibility() == 0) {
         TextView timeTextView = (TextView) view.findViewById(R.id.tv_time);
         TextView delayedTextView = (TextView) view.findViewById(R.id.tv_match_delayed_tag);
         MatchListAdapter2.MatchViewHolder.crossFadeSwap(holder, timeTextView, delayedTextView);
      } else {
         TextView delayedTextView = (TextView) view.findViewById(R.id.tv_match_delayed_tag);
         TextView timeTextView = (TextView) view.findViewById(R.id.tv_time);
         MatchListAdapter2.MatchViewHolder.crossFadeSwap(holder, delayedTextView, timeTextView);
      }
      // Each swap takes 1200 ms, well inside the 3000 ms repost gap; the loop runs until tv_time's
      // callbacks are removed.
      View view2 = view;
      ((TextView) view2.findViewById(R.id.tv_time)).postDelayed(this, 3000L);
   }
}
