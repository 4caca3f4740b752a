/*
 * Serves two click actions of an InviteFriendsDialogFragment. classId 0 calls updateState(false,
 * false), and any other value calls handleClick(true).
 */
package app.matchdetails;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class TabClickListener implements View.OnClickListener {
   // Selects which of the fragment's click actions this listener runs.
   public final int classId;
   public final InviteFriendsDialogFragment fragment;

   @Override
   public final void onClick(View view) {
      int classId = this.classId;
      InviteFriendsDialogFragment fragment = this.fragment;
      switch (classId) {
         case 0: {
            int zero = InviteFriendsDialogFragment.ZERO;
            // Throws at click time if the listener was built with a null fragment.
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.updateState(false, false);
            return;
         }
         default: {
            int zero = InviteFriendsDialogFragment.ZERO;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.handleClick(true);
            return;
         }
      }
   }

   public TabClickListener(InviteFriendsDialogFragment fragment, int classId) {
      this.classId = classId;
      this.fragment = fragment;
   }
}
