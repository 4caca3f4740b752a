/*
 * Handles a tap on a notification card by opening the screen that matches its screen type. Refund,
 * withdraw and admin-deposit notifications open the transactions activity for a result. Ticket
 * updates open the complaint listing through the fragment's static helper. A refer-bonus
 * notification ends the hosting activity with a result that asks for profile navigation. Every
 * other type, including static and null, does nothing.
 */
package notification;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tornera.fantasy.api.model.home.Notification;
import com.tornera.fantasy.main.dashboard.profile.activity.TransactionsAct;

import app.base2.BaseFragment2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class NotificationClickHandler extends Lambda<Unit> implements Function3<View, Notification, Integer, Unit> {

    public final NotificationFragment fragment;

    @Override
    public final Unit invoke(View view, Notification notification, Integer position) {
        String eScreen = notification.getEScreen();
        if (eScreen != null) {
            // This uses the same hash-then-equals dispatch as the binder, but the static type has
            // no case here, so taps on those notifications are ignored.
            switch (eScreen.hashCode()) {
                case -1881484424:
                    if (eScreen.equals("REFUND")) {
                        BaseFragment2.launchActivityForResult(this.fragment, TransactionsAct.class, 113, null, false, 60);
                    }
                    break;
                case -1424574624:
                    if (eScreen.equals("REFER_BONUS")) {
                        // The extra tells the activity that receives this result to navigate to
                        // the profile. The result is set before finish so that it is delivered; -1
                        // is Activity.RESULT_OK.
                        Intent intent = new Intent();
                        intent.putExtra("profile_nav", true);
                        // getActivity is null-checked each time, because the fragment can be
                        // detached from its activity when the click arrives.
                        Activity activity = this.fragment.getActivity();
                        if (activity != null) {
                            activity.setResult(-1, intent);
                        }

                        activity = this.fragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                    break;
                case -157615350:
                    if (eScreen.equals("WITHDRAW")) {
                        BaseFragment2.launchActivityForResult(this.fragment, TransactionsAct.class, 113, null, false, 60);
                    }
                    break;
                case 967133081:
                    if (eScreen.equals("TICKET_RESOLVE")) {
                        // Resolved tickets pass 2 and in-progress tickets pass 1, which
                        // openComplaintListing turns into the status values R and I.
                        NotificationFragment.openComplaintListing(this.fragment, 2);
                    }
                    break;
                case 1292612974:
                    if (eScreen.equals("ADMIN_DEPOSIT")) {
                        BaseFragment2.launchActivityForResult(this.fragment, TransactionsAct.class, 113, null, false, 60);
                    }
                    break;
                case 1408965989:
                    if (eScreen.equals("TICKET_INPROGRESS")) {
                        NotificationFragment.openComplaintListing(this.fragment, 1);
                    }
            }
        }

        return Unit.INSTANCE;
    }

    public NotificationClickHandler(NotificationFragment fragment) {
        // An arity of 3 matches the view, notification and position arguments of invoke.
        super(3);
        this.fragment = fragment;
    }
}
