/*
 * Handles the button press of DepositFragment's deposit result dialog. While the fragment is
 * attached, it sets the activity result to OK and leaves the screen with a back press, unless the
 * shared dialog title equals the deposit failure title.
 */
package app.wallet;

import android.app.Activity;

import com.fantasy.sg11.R;

import app.base2.DialogParams;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DepositDialogCallback implements DialogParams.ActionListener {
    /**
     * The shared holder is read at click time, so the title compared is the one held when the
     * button is pressed.
     */
    public final Ref.ObjectRef<String> dialogResult;
    public final DepositFragment fragment;

    public DepositDialogCallback(DepositFragment depositFragment, Ref.ObjectRef<String> objectRef) {
        this.fragment = depositFragment;
        this.dialogResult = objectRef;
    }

    @Override
    public final void onClick() {
        DepositFragment depositFragment = this.fragment;
        // requireActivity throws once the fragment is detached, so a click after detaching does
        // nothing.
        if (depositFragment.isAdded()) {
            Activity activity = depositFragment.getActivity();
            if (activity != null) {
                // RESULT_OK is set for the failure title as well; only the back press is skipped.
                activity.setResult(-1);
            }
            if (!Intrinsics.areEqual(this.dialogResult.element, depositFragment.getString(R.string.dialog_deposit_title_failure))) {
                depositFragment.requireActivity().onBackPressed();
            }
        }
    }
}
