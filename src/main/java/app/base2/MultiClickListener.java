/*
 * Dialog button listener whose kind picks one of four actions on target, whichever button was
 * pressed. Kind 0 opens KYC verification from a BaseActivity, 1 calls onPositiveClick on a
 * withdrawal-cancel listener, and 2 logs out from the profile screen. Any other value finishes the
 * deposit fragment's activity together with those below it.
 */
package app.base2;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.FirebaseMessaging;
import com.tornera.fantasy.main.dashboard.InnerLoginAct;
import com.tornera.fantasy.main.dashboard.profile.ProfileMoreAct;

import kotlin.collections.ArraysKt;
import androidx.core.app.ActivityCompat;
import kotlin.Pair;
import app.profile.KycVerificationAct;
import app.util.FormatUtils;
import app.wallet.DepositFragment;
import network.OnWithdrawalCancelListener;

public final class MultiClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public final Object target;

    public MultiClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0:
                BaseActivity baseActivity = (BaseActivity) obj;
                // isProfileFilled comes from preference key "12" and is false when that key is
                // unset.
                baseActivity.launchActivity(KycVerificationAct.class, FormatUtils.bundleOf(new Pair<>("isProfileFilled", Boolean.valueOf(baseActivity.getConfigRepository().preferences.getBoolean("12", false)))), null, true, false);
                return;
            case 1:
                OnWithdrawalCancelListener onWithdrawalCancelListener = (OnWithdrawalCancelListener) obj;
                onWithdrawalCancelListener.onPositiveClick();
                return;
            case 2:
                ProfileMoreAct profileMoreAct = (ProfileMoreAct) obj;
                int i4 = ProfileMoreAct.DEFAULT_POSITION;
                // Stored data is cleared and the device is subscribed to the "Idle" messaging
                // topic before the login screen starts.
                profileMoreAct.getConfigRepository().clearData();
                FirebaseMessaging.getInstance().subscribeToTopic("Idle");
                // 32768 is Intent.FLAG_ACTIVITY_CLEAR_TASK
                profileMoreAct.launchActivity(InnerLoginAct.class, null, new java.util.ArrayList<>(ArraysKt.asList(new Integer[]{32768})), true, false);
                return;
            default:
                DepositFragment depositFragment = (DepositFragment) obj;
                int i5 = DepositFragment.DEFAULT_INT;
                FragmentActivity requireActivity = depositFragment.requireActivity();
                // finishAffinity ends this activity and every activity below it in the task that
                // has the same affinity.
                ActivityCompat.finishAffinity(requireActivity);
                return;
        }
    }
}
