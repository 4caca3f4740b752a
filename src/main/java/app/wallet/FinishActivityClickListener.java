/*
 * Closes the screen that hosts a DepositFragment when a dialog button is clicked, whichever button
 * index is passed. Type 1 calls ActivityCompat.finishAffinity, which also finishes the activities
 * below it in the task that share its affinity; every other type finishes only the hosting
 * activity.
 */
package app.wallet;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class FinishActivityClickListener implements DialogInterface.OnClickListener {

    public final DepositFragment fragment;

    public final int type;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (type) {
            case 0:
                int i2 = DepositFragment.DEFAULT_INT;
                Fragment fragment = this.fragment;
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the button is clicked.
                fragment.requireActivity().finish();
                return;
            case 1:
                int i3 = DepositFragment.DEFAULT_INT;
                DepositFragment fragment2 = this.fragment;
                FragmentActivity activity = fragment2.requireActivity();
                ActivityCompat.finishAffinity(activity);
                return;
            case 2:
                int i5 = DepositFragment.DEFAULT_INT;
                DepositFragment fragment3 = this.fragment;
                fragment3.requireActivity().finish();
                return;
            default:
                int i6 = DepositFragment.DEFAULT_INT;
                DepositFragment fragment4 = this.fragment;
                fragment4.requireActivity().finish();
        }
    }

    public FinishActivityClickListener(DepositFragment depositFragment, int i) {
        this.type = i;
        this.fragment = depositFragment;
    }
}
