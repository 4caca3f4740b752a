/*
 * A single LiveData observer class that serves many screens. The constructor stores a target and a
 * mode, and onChanged casts the target and the emitted value to the types that mode expects before
 * updating that screen. The modes cover push-topic registration after login, match tab switching,
 * player-stats click wiring, complaint and FAQ screens, error snackbars and messages, KYC results,
 * app update download progress, sign-up name validation and the splash start. A mode paired with
 * the wrong target or value type fails with a ClassCastException at the first cast.
 */
package app.callbacks2;
import androidx.core.content.ContextCompat;
import kotlin.Pair;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.tornera.fantasy.helper.AppUpdateHelper;
import com.tornera.fantasy.helper.top_snack_bar.TopSnackbar;
import com.tornera.fantasy.main.dashboard.HomeAct;
import com.tornera.fantasy.main.dashboard.home.activity.CreateTeamsAct;
import com.tornera.fantasy.main.dashboard.more.fragments.AddComplaintFrag;
import com.tornera.fantasy.main.dashboard.more.fragments.ComplaintAndFeedbackFragment;
import com.tornera.fantasy.main.dashboard.profile.activity.TDSCertificateAct;
import com.tornera.fantasy.main.dashboard.profile.fragment.KycUploadFragment;
import com.tornera.fantasy.main.opinion.activities.CompletedPredictionDetailActivity;
import com.tornera.fantasy.main.opinion.activities.OngoingPredictionDetailActivity;

import java.util.ArrayList;

import app.base2.CallbackObserver;
import app.faq.FaqAdapter;
import app.fantasy.fragments.CompletedPredictionsFragment;
import app.fantasy.fragments.OngoingPredictionsFragment;
import app.matchdetails.ClickDispatcher;
import app.matchdetails.FragmentClickListener;
import app.matchdetails.MatchDetailFragment;
import app.matchdetails.PlayerStatsFragment;
import app.matchdetails.ViewClickAdapter;
import app.notify.TaskCompleteHandler;
import app.signup.SignUpFragment;
import app.splash.SplashFragment;
import app.util.AppContextHolder;
import app.util.FormatUtils;
import appupdate.AppUpdateDialog;

public final class ResultObserver implements Observer {
    public final int mode;
    public final Object target;

    @Override
    public final void onChanged(Object value) {
        int mode = this.mode;
        String statusName = null;
        TopSnackbar.SnackbarLayout layout = null;
        // gone is View.GONE; one and zero are the flag values that the mode 4 ternaries turn into
        // a visibility.
        int gone = 8;
        int one = 1;
        int zero = 0;
        Object target = this.target;
        switch (mode) {
            case 0:
                HomeAct activity = (HomeAct) target;
                Boolean enabled = (Boolean) value;
                // Mode 0 ignores the Boolean. Only the logged-in check decides whether the
                // Firebase messaging token is fetched and the device subscribes to the All,
                // Android and Sticky topics.
                if (activity.getConfigRepository().isLoggedIn()) {
                    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TaskCompleteHandler(activity, 1));
                    // The subscription results are only checked, not used.
                    FirebaseMessaging.getInstance().subscribeToTopic("All").addOnCompleteListener(task -> task.isSuccessful());
                    FirebaseMessaging.getInstance().subscribeToTopic("Android").addOnCompleteListener(task -> task.isSuccessful());
                    FirebaseMessaging.getInstance().subscribeToTopic("Sticky").addOnCompleteListener(task -> task.isSuccessful());
                    return;
                }
                return;
            case 1:
                MatchDetailFragment fragment = (MatchDetailFragment) target;
                Boolean enabled1 = (Boolean) value;
                if (enabled1) {
                    // Mode 1: on true, index 2 of the tab_match_category strip is selected.
                    // Posting false afterwards makes the next emission false, which this branch
                    // ignores.
                    TabLayout.Tab tab = ((TabLayout) fragment.requireView().findViewById(R.id.tab_match_category)).getTabAt(2);
                    if (tab != null) {
                        tab.select();
                    }
                    CreateTeamsAct.flagLiveData.postValue(false);
                    return;
                }
                return;
            case 2:
                PlayerStatsFragment fragment1 = (PlayerStatsFragment) target;
                int i3 = PlayerStatsFragment.DEFAULT_INT;
                // Mode 2 ignores the value. It reads the fragment arguments, binds the no-data
                // button and the four sorting headers to click listeners whose mode numbers pick
                // each action, and then observes the preferences' visible LiveData with the view
                // lifecycle owner, so that observer is removed when the view is destroyed.
                fragment1.readArguments();
                ((TextView) fragment1.requireView().findViewById(R.id.layout_do_login).findViewById(R.id.btn_no_data_view)).setOnClickListener(new FragmentClickListener(fragment1, 0));
                ((LinearLayout) fragment1.requireView().findViewById(R.id.btn_point_sorting)).setOnClickListener(new ViewClickAdapter(fragment1, 0));
                ((LinearLayout) fragment1.requireView().findViewById(R.id.btn_sel_by_sorting)).setOnClickListener(new ClickDispatcher(fragment1, 3));
                ((LinearLayout) fragment1.requireView().findViewById(R.id.btn_sel_by_c_sorting)).setOnClickListener(new FragmentClickListener(fragment1, 1));
                ((LinearLayout) fragment1.requireView().findViewById(R.id.btn_sel_by_vc_sorting)).setOnClickListener(new ViewClickAdapter(fragment1, 1));
                fragment1.getPreferences().visible.observe(fragment1.getViewLifecycleOwner(), new CallbackObserver(fragment1, 5));
                return;
            case 3:
                AddComplaintFrag fragment2 = (AddComplaintFrag) target;
                Boolean enabled2 = (Boolean) value;
                int i4 = AddComplaintFrag.defaultCode;
                // Mode 3 posts a UI step in both cases: through the compat variant on true and the
                // plain variant on false.
                if (enabled2) {
                    fragment2.postStepOnUiCompat();
                    return;
                } else {
                    fragment2.postStepOnUi();
                    return;
                }
            case 4:
                ComplaintAndFeedbackFragment fragment3 = (ComplaintAndFeedbackFragment) target;
                ArrayList list = (ArrayList) value;
                int i5 = ComplaintAndFeedbackFragment.defaultCode;
                // Mode 4: a null list leaves the screen unchanged. Otherwise the adapter's own
                // backing list is refilled in place, and the FAQ title and divider are shown only
                // when the list has items.
                if (list != null) {
                    FaqAdapter adapter = fragment3.faqAdapter;
                    if (adapter != null) {
                        ArrayList faqs = adapter.faqs;
                        faqs.clear();
                        faqs.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                    View view = (TextView) fragment3.findCachedViewById(R.id.tv_faq);
                    // Worked through: with 3 FAQs, size > 0 picks one, which is non-zero, so the
                    // view becomes VISIBLE (0); with no FAQs it picks zero and the view becomes
                    // GONE (8).
                    view.setVisibility((list.size() > 0 ? one : zero) != 0 ? zero : gone);
                    View view2 = fragment3.findCachedViewById(R.id.view_divider);
                    // The inverted test gives the same outcome: size 0 yields zero and so GONE,
                    // and any positive size yields one and so VISIBLE.
                    view2.setVisibility((list.size() <= 0 ? zero : one) != 0 ? zero : gone);
                    return;
                }
                return;
            case 5:
                TDSCertificateAct activity1 = (TDSCertificateAct) target;
                String message = (String) value;
                int i6 = TDSCertificateAct.REQUEST_NONE;
                // Modes 5, 8 and 9 pass the message straight to the activity's error snackbar;
                // modes 10 and 11 do the same through the fragments' showErrorMessage.
                activity1.showErrorSnackbar(message);
                return;
            case 6:
                KycUploadFragment fragment4 = (KycUploadFragment) target;
                Boolean enabled3 = (Boolean) value;
                int i7 = KycUploadFragment.NONE_CODE;
                // Mode 6: either result shows a top snackbar on the binding root, with a verified
                // text on true and a pending text on false, and then leaves the screen through the
                // activity's back handling.
                if (enabled3) {
                    ViewDataBinding binding = fragment4.fragmentKycUploadBinding;
                    View root = binding.getRoot();
                    TopSnackbar snackbar = null;
                    if (root != null) {
                        Handler handler = TopSnackbar.handler;
                        snackbar = TopSnackbar.TopSnackbarFactory.make(root, "Documents Verified");
                    }
                    if (snackbar != null) {
                        // layout stays null unless a snackbar was made, and that null check guards
                        // the background change below.
                        layout = snackbar.layout;
                    }
                    if (layout != null) {
                        // The drawable is resolved from the context held by AppContextHolder
                        // rather than from the fragment.
                        Context context = AppContextHolder.getContext();
                        layout.setBackground(ContextCompat.getDrawable(context, R.drawable.top_snackbar_success_container));
                    }
                    if (snackbar != null) {
                        snackbar.show();
                    }
                    fragment4.requireActivity().onBackPressed();
                    return;
                } else {
                    ViewDataBinding binding2 = fragment4.fragmentKycUploadBinding;
                    View root2 = binding2.getRoot();
                    TopSnackbar snackbar2 = null;
                    if (root2 != null) {
                        Handler handler2 = TopSnackbar.handler;
                        snackbar2 = TopSnackbar.TopSnackbarFactory.make(root2, "Document verification pending");
                    }
                    if (snackbar2 != null) {
                        layout = snackbar2.layout;
                    }
                    if (layout != null) {
                        Context context2 = AppContextHolder.getContext();
                        layout.setBackground(ContextCompat.getDrawable(context2, R.drawable.top_snackbar_success_container));
                    }
                    if (snackbar2 != null) {
                        snackbar2.show();
                    }
                    fragment4.requireActivity().onBackPressed();
                    return;
                }
            case 8:
                CompletedPredictionDetailActivity activity2 = (CompletedPredictionDetailActivity) target;
                String message2 = (String) value;
                int i8 = CompletedPredictionDetailActivity.DEFAULT_VALUE;
                activity2.showErrorSnackbar(message2);
                return;
            case 9:
                OngoingPredictionDetailActivity activity3 = (OngoingPredictionDetailActivity) target;
                String message3 = (String) value;
                int i9 = OngoingPredictionDetailActivity.DEFAULT_VALUE;
                activity3.showErrorSnackbar(message3);
                return;
            case 10:
                CompletedPredictionsFragment fragment5 = (CompletedPredictionsFragment) target;
                String message4 = (String) value;
                fragment5.showErrorMessage(message4);
                return;
            case 11:
                OngoingPredictionsFragment fragment6 = (OngoingPredictionsFragment) target;
                String message5 = (String) value;
                fragment6.showErrorMessage(message5);
                return;
            case 12:
                AppUpdateDialog fragment7 = (AppUpdateDialog) target;
                AppUpdateHelper.UpdateStatus status = (AppUpdateHelper.UpdateStatus) value;
                int i13 = AppUpdateDialog.DEFAULT_STATE;
                // Mode 12: a null status is logged as null through the null statusName.
                FormatUtils.log("Update Status= " + (status != null ? status.name() : statusName));
                // The status maps to a code: DOWNLOADING gives 1, DOWNLOAD_ERROR gives 2, and
                // every other status, null included, gives -1 and changes nothing.
                int code = status == AppUpdateHelper.UpdateStatus.DOWNLOADING ? 1 : status == AppUpdateHelper.UpdateStatus.DOWNLOAD_ERROR ? 2 : -1;
                if (code != 1) {
                    if (code == 2) {
                        // On a download error a short toast appears (duration 0) and the dialog
                        // closes; only when the pending update type is UPDATE is the shared
                        // updateInProgress flag posted true.
                        Toast.makeText(fragment7.requireContext(), "Could not download update!", 0).show();
                        fragment7.dismiss();
                        if (AppUpdateHelper.updateResult.getValue() == AppUpdateHelper.UpdateType.UPDATE) {
                            AppUpdateHelper.updateInProgress.postValue(true);
                            return;
                        }
                        return;
                    }
                    return;
                }
                ((ProgressBar) fragment7.findViewCached(R.id.pb_download)).setVisibility(0);
                ((TextView) fragment7.findViewCached(R.id.tv_progress)).setVisibility(0);
                ((TextView) fragment7.findViewCached(R.id.tv_downloading)).setVisibility(0);
                // By this point the progress bar and texts are VISIBLE (0). The hide button
                // appears only for an update that is not forced: forceUpdate true gives 8, GONE,
                // so a forced download cannot be hidden, and the install prompt views below are
                // hidden.
                View view3 = (TextView) fragment7.findViewCached(R.id.btn_hide);
                view3.setVisibility(!!fragment7.forceUpdate ? 8 : 0);
                ((TextView) fragment7.findViewCached(R.id.tv_install_title)).setVisibility(8);
                ((TextView) fragment7.findViewCached(R.id.tv_update_message)).setVisibility(8);
                ((TextView) fragment7.findViewCached(R.id.btn_install)).setVisibility(8);
                ((TextView) fragment7.findViewCached(R.id.btn_later)).setVisibility(8);
                return;
            case 13:
                SignUpFragment fragment8 = (SignUpFragment) target;
                Pair pair = (Pair) value;
                int i14 = SignUpFragment.DEFAULT_CODE;
                // Mode 13: the Pair's first element is cast to Boolean and its second to String,
                // and both go to updateFieldState together with the name field and its error
                // label.
                EditText text = (EditText) fragment8.findViewCached(R.id.edt_sign_up_name);
                TextView view4 = (TextView) fragment8.findViewCached(R.id.tv_error_sign_up_name);
                fragment8.updateFieldState(text, view4, (Boolean) pair.getFirst(), (String) pair.getSecond());
                return;
            default:
                SplashFragment fragment9 = (SplashFragment) target;
                Boolean enabled4 = (Boolean) value;
                // Default branch, reached by every mode number without a case above: on true the
                // splash animation starts and updateInProgress is posted false; false is ignored.
                if (enabled4) {
                    fragment9.startSplashAnimation();
                    AppUpdateHelper.updateInProgress.postValue(false);
                    return;
                }
                return;
        }
    }

    public ResultObserver(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
