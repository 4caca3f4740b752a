/*
 * Dialog fragment pinned to the bottom of the screen that shows the user's total, deposited,
 * winning and bonus balances, with info tooltips and an add-cash path. It reads user data from
 * AppPreferences, resolved lazily, and keeps a ResProfile copy of the user taken at construction.
 * Add-cash may go through the KycPresenter, whose KycView callbacks land here: showKycDetails then
 * shows either a KYC popup or the deposit screen, and a successful KYC activity result also leads
 * to the deposit screen through onActivityResult. View lookups go through a per-instance cache,
 * which onDestroyView clears.
 */
package app.callbacks2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.analytics.ScreenNames;
import app.base2.BaseFragment;
import network.AppPreferences;
import app.presenter.KycPresenter;
import app.tooltip.ClosePolicy;
import app.util.FormatUtils;
import app.analytics.AnalyticsHelper;
import app.view.KycView;
import app.wallet.KycVerificationDialog;

import com.fantasy.sg11.R;
import com.google.android.material.button.MaterialButton;
import com.tornera.fantasy.Event;
import com.tornera.fantasy.EventProperty;
import com.tornera.fantasy.KycDocType;
import com.tornera.fantasy.Screen;
import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.enums.KycStatus;
import com.tornera.fantasy.api.model.profile.KYCDetailModel;
import com.tornera.fantasy.api.model.profile.User;
import com.tornera.fantasy.api.model.profile.response.KYCDetail;
import com.tornera.fantasy.api.model.profile.response.ResAadhaarCard;
import com.tornera.fantasy.api.model.profile.response.ResBankVerification;
import com.tornera.fantasy.api.model.profile.response.ResKYCDetail;
import com.tornera.fantasy.api.model.profile.response.ResKYCDisclaimer;
import com.tornera.fantasy.api.model.profile.response.ResProfile;
import com.tornera.fantasy.helper.tooltip.Tooltip;
import com.tornera.fantasy.main.dashboard.profile.activity.DepositAct;

import java.util.LinkedHashMap;

import kotlin.LazyThreadSafetyMode;

public final class WalletBalanceDialog extends BaseFragment implements KycView {
    /**
     * Maps view ids to views already found so repeat lookups skip findViewById; the entries only
     * hold while the view exists, which is why onDestroyView clears them.
     */
    public final LinkedHashMap viewCache;
    /**
     * User copy made at construction; openDepositScreen and the add-cash listener take the passed
     * balance from here, not from preferences.
     */
    public ResProfile profile;
    /**
     * Built on the first getValue, with Kotlin's default synchronized mode, so the presenter only
     * exists once add-cash takes the KYC path.
     */
    public final Lazy kycManagerLazy;
    public final Lazy profileModelHolder;
    public final String tag;
    public final String source;
    public static final int DEFAULT_FLAG;
    /**
     * The tooltip now shown, or null; each showBalanceTooltip replaces it and TooltipDismissAction
     * clears it when it hides.
     */
    public Tooltip tooltip;

    static {
        DEFAULT_FLAG = 0;
    }

    public WalletBalanceDialog (String source) {
        super ();
        Intrinsics.checkNotNullParameter(source, "source");

        this.viewCache = new LinkedHashMap<>();
        this.source = source;
        // This lazy must exist before the getProfileModel calls below, which force the preferences
        // lookup during construction.
        this.profileModelHolder = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ProfileModelInitializer(this));
        // getScreenName returns this name, computed once from the class.
        this.tag = ScreenNames.findScreenName(WalletBalanceDialog.class);

        // Creates the KYC presenter lazily on first use
        final class KycPresenterInitializer extends Lambda implements Function0 {
            KycPresenterInitializer () {
                super(0);
            }

            @Override
            public final Object invoke () {
                return new KycPresenter(WalletBalanceDialog.this);
            }
        }
        this.kycManagerLazy = LazyKt.lazy(new KycPresenterInitializer());
        // An empty profile is the fallback, so profile is never null even when preferences hold no
        // user.
        this.profile = new ResProfile();

        Object userProfile = this.getProfileModel().getUser();
        User userProfile2 = (User) userProfile;

        if (userProfile2 != null) {
            this.profile = new ResProfile();
            this.profile.setUser(userProfile2);
        }

        // The flag is reset to false and only set true if the copied user exists and reports a
        // filled profile; with no stored user it stays false.
        this.getProfileModel().setBooleanFlag(false);
        userProfile = this.profile.getUser();

        if (userProfile != null && ((User) userProfile).isProfileFilled())
            this.getProfileModel().setBooleanFlag(true);
    }

    @Override
    public final void showBankMessage (String sPath) {
        Intrinsics.checkNotNullParameter(sPath, "sPath");
    }

    @Override
    public final void showKycDetails (ResKYCDetail resKYCDetail) {
        Intrinsics.checkNotNullParameter(resKYCDetail, "resKYCDetail");

        // Hides the progress bar that add-cash showed before the fetch, whatever the KYC result
        // turns out to be.
        ProgressBar pbAddCash = (ProgressBar) this.findChildView(R.id.pb_add_cash);
        Intrinsics.checkNotNullExpressionValue(pbAddCash, "pb_add_cash");
        pbAddCash.setVisibility(View.GONE);

        KycStatus kycStatus = null;

        KYCDetail object = resKYCDetail.getKyc();
        KYCDetailModel aadhar;
        KycStatus statusAadhar = object != null && (aadhar = object.getAadhar()) != null ? aadhar.getKycStatus() : null;

        // With no Aadhaar status the deposit screen opens at once. With any status other than
        // ACCEPTED the KYC popup is shown and the method returns, so null and ACCEPTED both lead
        // to the deposit screen.
        if (statusAadhar != null) {
            KYCDetail kycDetail = resKYCDetail.getKyc();
            if (kycDetail != null) {
                KYCDetailModel aadhaarDetail = kycDetail.getAadhar();
                if (aadhaarDetail != null)
                    kycStatus = aadhaarDetail.getKycStatus();
            }

            if (kycStatus != KycStatus.ACCEPTED) {
                // KycStartAction is the popup's start callback; it launches verification with
                // request code 101, which onActivityResult checks.
                KycVerificationDialog kycVerificationDialog = new KycVerificationDialog(KycDocType.AADHAR.getLabel(), Screen.LEAGUE.getLabel(), new KycStartAction(this));
                kycVerificationDialog.show(this.getChildFragmentManager(), "Kyc Popup");
                return;
            }
        }

        this.openDepositScreen();
    }

    @Override
    public final void showError (int s, int id, String str) {
    }

    /**
     * Like showBankMessage, these KycView callbacks only enforce non-null arguments and change
     * nothing in the dialog.
     */
    @Override
    public final void showAadhaarCard (ResAadhaarCard resAadhaarCard) {
        Intrinsics.checkNotNullParameter(resAadhaarCard, "resAadhaarCard");
    }

    @Override
    public final void showBankVerification (ResBankVerification resBankVerification) {
        Intrinsics.checkNotNullParameter(resBankVerification, "resBankVerification");
    }

    @Override
    public final void showSubmitResult (BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, "baseResponse");
    }

    @Override
    public final void showUpdateResult (BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, "baseResponse");
    }

    @Override
    public final void showKycDisclaimer (ResKYCDisclaimer response) {
        Intrinsics.checkNotNullParameter(response, "response");
    }

    /**
     * Keeps at most one tooltip: any existing one is dismissed, then a new one is built with the
     * given text and shown below the clicked view, adjusting automatically.
     */
    public final void showBalanceTooltip (int textRes, View view) {
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();

        Tooltip tooltip = this.tooltip;

        if (tooltip != null) {
            tooltip.dismiss();
        }
        Context requireContext = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");

        Tooltip.Builder builder = new Tooltip.Builder(requireContext);

        builder.anchor(view);

        String string = this.getString(textRes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(textRes)");
        builder.text = string;
        builder.styleId(R.style.ToolTipAltStyle);
        // The max width is the screen width divided by 1.4 and truncated, so 1080 px gives 771.
        builder.maxWidth((int) (displayMetrics.widthPixels / 1.4));
        builder.showArrow = true;
        builder.animation = Tooltip.Animation.DEFAULT;
        builder.closePolicy = new ClosePolicy(12);
        Tooltip newTooltip = builder.create();

        // Only the hide listener does any work, clearing the tooltip field; the prepare and
        // dismiss listeners just return Unit.
        newTooltip.hideListener = new TooltipDismissAction(this);
        newTooltip.prepareListener = shown -> Unit.INSTANCE;
        newTooltip.dismissListener = failed -> Unit.INSTANCE;
        // Stored before show, so a click on another info icon can dismiss this tooltip.
        this.tooltip = newTooltip;
        newTooltip.show(view, Tooltip.Gravity.BOTTOM_AUTO_ADJUST);
    }

    @Override
    public final void onActivityCreated (Bundle bundle) {
        super.onActivityCreated(bundle);
        Object userProfile = this.getProfileModel().getUser();
        User user = (User) userProfile;

        // Each balance goes through String.valueOf, so a missing user passes the text "null" to
        // formatAmount.
        TextView tv = (TextView) this.findChildView(R.id.tv_total_balance);

        tv.setText(this.getString(R.string.rs_amount_no_space, FormatUtils.formatAmount(String.valueOf(user != null ? user.getNCurrentTotalBalance() : null))));
        tv = (TextView) this.findChildView(R.id.tv_deposit_balance);

        tv.setText(this.getString(R.string.rs_amount_no_space,
                FormatUtils.formatAmount(String.valueOf(user != null ? user.getNCurrentDepositBalance() : null))));

        tv = (TextView) this.findChildView(R.id.tv_win_balance);

        tv.setText(this.getString(R.string.rs_amount_no_space,
                FormatUtils.formatAmount(String.valueOf(user != null ? user.getNCurrentWinningBalance() : null))));

        tv = (TextView) this.findChildView(R.id.tv_cash_bonus);

        // The cash bonus uses a different format string from the other three balances.
        tv.setText(this.getString(R.string.rs_amount_no_space_payment,
                FormatUtils.formatAmount(String.valueOf(user != null ? user.getNCurrentBonus() : null))));

        ImageView ivClose = (ImageView) this.findChildView(R.id.btn_close);

        // Close and add-cash both use kind 1, which means dismiss for DialogClickListener and the
        // add-cash flow for AddCashClickListener; the info icons use kind 0 or a lambda to show
        // their tooltips.
        ivClose.setOnClickListener(new DialogClickListener(this, 1));

        MaterialButton btnAddCash = (MaterialButton) this.findChildView(R.id.btn_add_cash);

        btnAddCash.setOnClickListener(new AddCashClickListener(this, 1));

        AppCompatImageView tvDepositedBalance = (AppCompatImageView) this.findChildView(R.id.deposited_balance_info);

        tvDepositedBalance.setOnClickListener(new DialogClickListener(this, 0));

        tvDepositedBalance = (AppCompatImageView) this.findChildView(R.id.win_balance_info);
        tvDepositedBalance.setOnClickListener(new AddCashClickListener(this, 0));

        tvDepositedBalance = (AppCompatImageView) this.findChildView(R.id.btn_cash_bonu_balance_info);
        tvDepositedBalance.setOnClickListener (v -> showBalanceTooltip(R.string.cash_balance_info, v));
    }

    @Override
    public final void onActivityResult (int n, int n2, Intent intent) {
        Bundle bundleExtra;

        // Opens the deposit screen only for request 101 with RESULT_OK (-1) and an aadhaarVerified
        // extra set to true; any other result just goes on to the superclass.
        if (n == 101 && n2 == -1 && intent != null && (bundleExtra = intent.getExtras()) != null && bundleExtra.getBoolean("aadhaarVerified"))
            openDepositScreen();

        super.onActivityResult(n, n2, intent);
    }

    @Override
    public final void onCreate (Bundle bundle) {
        super.onCreate(bundle);
        // Setting the style in onCreate applies it before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public final View onCreateView (LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the dialog fragment attaches the inflated view itself.
        return layoutInflater.inflate (R.layout.dialog_wallet_balance, viewGroup, false);
    }

    /**
     * Does nothing if the copied profile has no user. Otherwise it starts the deposit screen with
     * request code 104 and the total balance as a string, then logs the deposit-opened event with
     * the deposit balance read fresh from preferences and the source given at construction.
     */
    public final void openDepositScreen () {
        Object userProfile = this.profile.getUser();
        User userProfile2 = (User) userProfile;

        if (userProfile2 != null) {
            BaseFragment.startActivityWithAnimation (this, DepositAct.class, 104,
                    FormatUtils.toBundle(new Pair<>("62", String.valueOf(userProfile2.getNCurrentTotalBalance()))), 56);

            Context requireContext = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            User currentUser = this.getProfileModel().getUser();
            AnalyticsHelper.logEvent(requireContext, Event.DEPOSIT_OPENED_EVENT.getLabel(), MapsKt.mapOf(
                new Pair<>(EventProperty.BALANCE.getLabel(), String.valueOf(currentUser != null ? currentUser.getNCurrentDepositBalance() : null)),
                new Pair<>(EventProperty.SOURCE.getLabel(), this.source)));
        }
    }

    @Override
    public final Dialog onCreateDialog (Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // A RelativeLayout filling its parent (-1 is MATCH_PARENT) becomes the dialog's content.
        View rlDialog = new RelativeLayout(this.getActivity());
        
        rlDialog.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        Window window = dialog.getWindow();
        
        dialog.setContentView(rlDialog);

        Object window1 = null;
        if (window != null)
            window1 = window.getAttributes();

        // The window is set to full width and content height, then pinned to the bottom by the
        // gravity below.
        if (window1 != null)
            ((WindowManager.LayoutParams) window1).width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (window1 != null)
            ((WindowManager.LayoutParams) window1).height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (window != null)
            window.setAttributes((WindowManager.LayoutParams) window1);

        // A dialog with no window throws here.
        Intrinsics.checkNotNull(window);
        window1 = window.getAttributes();
        Intrinsics.checkNotNullExpressionValue(window1, "dialogWindow!!.attributes");
        window.setAttributes((WindowManager.LayoutParams) window1);
        window.setGravity(Gravity.BOTTOM);

        return dialog;
    }

    @Override
    public final String getScreenName () {
        return this.tag;
    }

    @Override
    public final void clearCache () {
        this.viewCache.clear();
    }

    /**
     * Returns the cached view if there is one; otherwise it searches the root view and caches only
     * non-null results. Before the view is created or after it is destroyed, getView is null and
     * this returns null without caching anything.
     */
    public final View findChildView (int id) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View viewCached = (View) linkedHashMap.get(id);

        if (viewCached == null) {
            View viewByItself = this.getView();

            if (viewByItself != null) {
                viewCached = viewByItself.findViewById(id);

                if (viewCached != null)
                    linkedHashMap.put(id, viewCached);
            }
        }

        return viewCached;
    }

    /**
     * Every call goes through the lazy, so the preferences lookup runs once and later calls get
     * the same instance.
     */
    public final AppPreferences getProfileModel () {
        return (AppPreferences) this.profileModelHolder.getValue();
    }

    @Override
    public final void onDestroyView () {
        super.onDestroyView();
        // Clearing after super drops the views of the destroyed hierarchy, so the next view gets
        // fresh lookups.
        this.clearCache();
    }
}
