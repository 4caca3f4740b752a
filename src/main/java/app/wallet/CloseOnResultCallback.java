/*
 * Dialog action for a WithdrawFragment that sets the host activity's result to -1
 * (Activity.RESULT_OK) and then finishes the activity; each step is skipped when the fragment has
 * no activity.
 */
package app.wallet;

import android.app.Activity;

import app.base2.DialogParams;

public final class CloseOnResultCallback implements DialogParams.ActionListener {
    public final WithdrawFragment fragment;

    public CloseOnResultCallback(WithdrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick() {
        WithdrawFragment fragment = this.fragment;
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.setResult(-1);
        }
        Activity activity2 = fragment.getActivity();
        if (activity2 != null) {
            activity2.finish();
        }
    }
}
