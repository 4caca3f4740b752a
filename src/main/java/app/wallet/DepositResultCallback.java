/*
 * Action for the deposit result dialog of a PaymentOptionsFragment. It sets the activity result to
 * -1 (Activity.RESULT_OK) and, unless the result text equals the deposit failure title, goes back
 * as if Back were pressed.
 */
package app.wallet;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import app.base2.DialogParams;

import com.fantasy.sg11.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class DepositResultCallback implements DialogParams.ActionListener {
    public final PaymentOptionsFragment fragment;
    /**
     * Shared holder read at click time, so text stored in it after this callback was built still
     * counts.
     */
    public final ObjectRef<String> result;

    public DepositResultCallback(PaymentOptionsFragment fragment, ObjectRef<String> result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public final void onClick() {
        PaymentOptionsFragment fragment = this.fragment;
        // Nothing happens once the fragment is detached, which also keeps getString below from
        // running without a context.
        if (fragment.isAdded()) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.setResult(-1);
            }
            if (!Intrinsics.areEqual((Object) this.result.element, (Object) fragment.getString(R.string.dialog_deposit_title_failure))) {
                ComponentActivity componentActivity = fragment.getActivity();
                if (componentActivity != null) {
                    componentActivity.onBackPressed();
                }
            }
        }
    }
}
