/*
 * Displays a promotional banner passed in the intent extra "46": its title, button label, image
 * and HTML description. It also logs a banner-selected event. The proceed button branches on the
 * banner's screen: refer shares a message, deposit checks login and feature flags and may fetch
 * KYC details through a lazily built KycPresenter, and other screens close. The presenter answers
 * through the KycView methods here. showKycDetails then opens DepositAct or shows a KYC alert, and
 * showError hides the spinner and reports the message. At construction the config boolean flag is
 * set to whether the stored user's profile is filled.
 */
package com.tornera.fantasy.main.dashboard.home.activity;

import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;


import com.fantasy.sg11.R;
import com.tornera.fantasy.Event;
import com.tornera.fantasy.EventProperty;
import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.enums.KycStatus;
import com.tornera.fantasy.api.model.home.BannerModel;
import com.tornera.fantasy.api.model.home.response.BannerScreen;
import com.tornera.fantasy.api.model.profile.KYCDetailModel;
import com.tornera.fantasy.api.model.profile.User;
import com.tornera.fantasy.api.model.profile.response.KYCDetail;
import com.tornera.fantasy.api.model.profile.response.ResAadhaarCard;
import com.tornera.fantasy.api.model.profile.response.ResBankVerification;
import com.tornera.fantasy.api.model.profile.response.ResKYCDetail;
import com.tornera.fantasy.api.model.profile.response.ResKYCDisclaimer;
import com.tornera.fantasy.api.model.profile.response.ResProfile;
import com.tornera.fantasy.main.dashboard.profile.activity.DepositAct;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import app.analytics.ScreenNames;

import app.base2.BaseActivity;

import kotlin.jvm.functions.Function0;

import app.presenter.KycPresenter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;

import app.analytics.AnalyticsHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.view.KycView;

import app.util.ComparatorUtils;
import app.image.ImageLoader;
import network.ApiCaller;
import app.game.BooleanFlags;
import app.util.FormatUtils;
import com.tornera.fantasy.main.dashboard.InnerLoginAct;
import androidx.core.text.HtmlCompat;

/**
 * Covers the single-argument Html.fromHtml call used below API 24.
 */
@SuppressWarnings("deprecation")
public final class BannerDetailAct extends BaseActivity implements KycView {
    public final String logTag;
    public final String className;
    public BannerModel bannerModel;
    /**
     * Maps each banner screen to a title string resource. UNKNOWN maps to -1, which init treats as
     * an empty title.
     */
    public final HashMap<BannerScreen, Integer> screenTitles;
    /**
     * Maps each banner screen to a button label resource. UNKNOWN shares got_it with
     * CREATE_LEAGUE.
     */
    public final HashMap<BannerScreen, Integer> screenButtonTexts;
    /**
     * Holds the KycPresenter, which is only created on the first getValue in onProceed's KYC
     * branch, with this activity as its view.
     */
    public final Lazy helper;
    /**
     * Starts as an empty ResProfile and gets the stored user only when the config repository has
     * one.
     */
    public ResProfile profile;
    public static final int defaultCode = 0;
    public final LinkedHashMap viewCache;

    public BannerDetailAct() {
        viewCache = new LinkedHashMap();
        this.logTag = ScreenNames.findScreenName(BannerDetailAct.class);
        this.className = "BannerDetailAct";
        this.screenTitles = new HashMap();
        this.screenButtonTexts = new HashMap();
        final class KycPresenterFactory extends Lambda implements Function0 {
            KycPresenterFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new KycPresenter(BannerDetailAct.this);
            }
        }
        this.helper = LazyKt.lazy(new KycPresenterFactory());
        this.profile = new ResProfile();
        this.screenTitles.put(BannerScreen.CREATE_LEAGUE, R.string.title_create_league);
        this.screenTitles.put(BannerScreen.REFER_FRIEND, R.string.title_refer_friend);
        this.screenTitles.put(BannerScreen.DEPOSIT, R.string.title_deposit);
        this.screenTitles.put(BannerScreen.UNKNOWN, -1);
        this.screenButtonTexts.put(BannerScreen.CREATE_LEAGUE, R.string.got_it);
        this.screenButtonTexts.put(BannerScreen.REFER_FRIEND, R.string.share);
        this.screenButtonTexts.put(BannerScreen.DEPOSIT, R.string.deposit);
        this.screenButtonTexts.put(BannerScreen.UNKNOWN, R.string.got_it);
        User user = this.getConfigRepository().getUser();
        if (user != null) {
            this.profile = new ResProfile();
            this.profile.setUser(user);
        }

        // The flag is cleared first and set again only for a filled profile. Its final value
        // therefore equals the stored user's profile-filled state. Example: no stored user gives
        // false, and a user whose isProfileFilled() is true gives true.
        this.getConfigRepository().setBooleanFlag(false);
        boolean profileFilled;
        User profileUser;

        if ((profileUser = this.profile.getUser()) != null) {
            boolean isProfileFilled = true;
            if (profileUser.isProfileFilled() == isProfileFilled) {
                profileFilled = isProfileFilled;
            } else {
                profileFilled = false;
            }
        } else {
            profileFilled = false;
        }

        if (profileFilled) {
            this.getConfigRepository().setBooleanFlag(true);
        }

    }

    @Override
    public final int getLayoutResId() {
        return R.layout.act_banner_detail;
    }

    @Override
    public final void init() {

        AppCompatImageView ib_close = (AppCompatImageView) findViewCached(R.id.iv_back);
        ib_close.setImageResource(R.drawable.ic_cross);
        ib_close.setOnClickListener(v -> onBackPressed());
        ((TextView) findViewCached(R.id.btn_proceed)).setOnClickListener(v -> onProceed());
        Intent intent = this.getIntent();
        if (intent != null) {
            Serializable extra;
            // Without this extra no banner content is set and bannerModel stays null, which
            // onProceed expects to be set.
            if ((extra = intent.getSerializableExtra("46")) != null) {
                this.bannerModel = (BannerModel) extra;
                Integer title = this.screenTitles.get(bannerModel.getBannerScreen());
                // Three cases: a screen missing from the map (null) keeps the layout's title, -1
                // (UNKNOWN) clears it to "", and any other value sets that resource. Example:
                // CREATE_LEAGUE shows title_create_league.
                if (title == null || title != -1) {
                    if (title != null) {
                        int titleRes = title.intValue();
                        ((AppCompatTextView) findViewCached(R.id.txt_title)).setText(titleRes);
                    }
                } else {
                    ((AppCompatTextView) findViewCached(R.id.txt_title)).setText("");
                }

                Number buttonText;
                // A screen with no entry keeps the button label from the layout.
                if ((buttonText = this.screenButtonTexts.get(bannerModel.getBannerScreen())) != null) {
                    int buttonTextRes = buttonText.intValue();
                    ((TextView) findViewCached(R.id.btn_proceed)).setText(buttonTextRes);
                }

                AppCompatImageView bannerView = (AppCompatImageView) findViewCached(R.id.iv_banner);
                Intrinsics.checkNotNullExpressionValue(bannerView, "iv_banner");
                ImageLoader.load(bannerView, bannerModel.getBannerImg(), R.drawable.ic_placeholder, false, 10);
                String description = bannerModel.getDescription();

                AppCompatTextView descriptionView = (AppCompatTextView) findViewCached(R.id.tv_banner_description);
                String html = ApiCaller.join("<html>", description, "</html>");
                Spanned descriptionText;
                // From API 24 HtmlCompat.fromHtml with flags 63 is used. Older devices use the
                // deprecated Html.fromHtml.
                if (Build.VERSION.SDK_INT >= 24) {
                    descriptionText = HtmlCompat.fromHtml(html, 63);
                } else {
                    descriptionText = Html.fromHtml(html);
                }

                descriptionView.setText(descriptionText);

                // The banner's position goes out as the INDEX property of the BANNER_SELECTED
                // event.
                AnalyticsHelper.logEvent(this, Event.BANNER_SELECTED.getLabel(),
                        kotlin.collections.MapsKt.mapOf(new Pair<>(EventProperty.INDEX.getLabel(), bannerModel.getPosition())));
            }
        }

    }

    @Override
    public final String getDefaultScreenTag() {
        return this.logTag;
    }

    @Override
    public final String getSessionId() {
        return this.className;
    }

    @Override
    public final void showError(int value, int statusCode, String msg) {
        ((ProgressBar) findViewCached(R.id.pb_proceed)).setVisibility(View.GONE);
        showErrorSnackbar(msg);
    }

    @Override
    public final void showKycDisclaimer(ResKYCDisclaimer response) {
        Intrinsics.checkNotNullParameter(response, "response");
    }

    @Override
    public final void showKycDetails(ResKYCDetail resKYCDetail) {
        Intrinsics.checkNotNullParameter(resKYCDetail, "resKYCDetail");
        ProgressBar progressBar = (ProgressBar) findViewCached(R.id.pb_proceed);
        Intrinsics.checkNotNullExpressionValue(progressBar, "pb_proceed");
        progressBar.setVisibility(8);
        // The chain is read twice, and a null at any step counts as no status.
        KycStatus status = null;
        KycStatus kycStatus = null;
        KYCDetail kycDetail = resKYCDetail.getKyc();
        if (kycDetail != null) {
            KYCDetailModel aadhar = kycDetail.getAadhar();
            if (aadhar != null) {
                kycStatus = aadhar.getKycStatus();
            }
        }

        // With no status the user goes straight to deposit. A non-null status other than ACCEPTED
        // shows the KYC alert and stops, and ACCEPTED also goes to deposit.
        if (kycStatus != null) {
            KYCDetail kyc = resKYCDetail.getKyc();
            if (kyc != null) {
                KYCDetailModel aadharDetail = kyc.getAadhar();
                if (aadharDetail != null) {
                    status = aadharDetail.getKycStatus();
                }
            }

            if (status != KycStatus.ACCEPTED) {
                this.showKycAlert();
                return;
            }
        }

        // Request code 104 is the same one onProceed uses when it skips the KYC check, so a
        // deposit result comes back under one code on both paths.
        BaseActivity.launchActivityForResult(this, DepositAct.class, 104, null, null, false, 60);
    }

    @Override
    public final void showAadhaarCard(ResAadhaarCard resAadhaarCard) {
        Intrinsics.checkNotNullParameter(resAadhaarCard, "resAadhaarCard");
    }

    @Override
    public final void showBankMessage(String sPath) {
        Intrinsics.checkNotNullParameter(sPath, "sPath");
    }

    @Override
    public final void showBankVerification(ResBankVerification resBankVerification) {
        Intrinsics.checkNotNullParameter(resBankVerification, "resBankVerification");
    }

    @Override
    public final void showSubmitResult(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, "baseResponse");
    }

    @Override
    public final void showUpdateResult(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, "baseResponse");
    }

    /**
     * The call to action: REFER_FRIEND shares the referral message, DEPOSIT goes to deposit (after
     * the KYC check when that feature is on); any other banner screen closes the activity.
     */
    public final void onProceed() {
        // Dereferences bannerModel, so it relies on init having read extra "46".
        BannerScreen screen = bannerModel.getBannerScreen();
        if (screen == BannerScreen.REFER_FRIEND) {
            boolean isLoggedIn = getConfigRepository().isLoggedIn();
            if (!isLoggedIn) {
                // A logged-out user is sent to InnerLoginAct, and nothing is shared.
                launchActivity(InnerLoginAct.class, null, null, true, false);
            }
            // The refer branch finishes the activity whether or not the user is logged in.
            if (isLoggedIn) {
                // The refer_message template is filled with the stored refer code and refer link.
                String message = getString(R.string.refer_message, getConfigRepository().getReferCode(), getConfigRepository().getReferLink());
                FormatUtils.shareText(this, message);
            }
            finish();
        } else if (screen == BannerScreen.DEPOSIT) {
            if (!getConfigRepository().isLoggedIn()) {
                // Unlike the refer branch, this returns without finishing, so the banner stays
                // open behind the login screen.
                launchActivity(InnerLoginAct.class, null, null, true, false);
                return;
            }
            if (!BooleanFlags.IS_DEPOSIT_ENABLED) {
                showErrorSnackbar(getString(R.string.coming_soon));
                return;
            }
            ((ProgressBar) findViewById(R.id.pb_proceed)).setVisibility(View.VISIBLE);
            if (BooleanFlags.HAS_FEATURE_KYC_CHECK) {
                ((KycPresenter) helper.getValue()).fetchKycDetails(BannerDetailAct.class);
            } else {
                ((ProgressBar) findViewById(R.id.pb_proceed)).setVisibility(View.GONE);
                // The spinner is already hidden, and deposit opens with request code 104.
                launchActivityForResult(DepositAct.class, 104, null, null, true, false);
            }
        } else {
            // Every screen other than REFER_FRIEND and DEPOSIT, CREATE_LEAGUE and UNKNOWN among
            // them, just closes the activity.
            finish();
        }
    }

    /**
     * A hit returns the stored view. A miss calls findViewById and stores the result only when it
     * is non-null, so absent ids are searched on every call.
     */
    public final View findViewCached(int i) {
        LinkedHashMap map = this.viewCache;
        View v = (View) map.get(i);
        View cachedView = v;
        if (v == null) {
            View foundView = this.findViewById(i);
            if (foundView != null) {
                map.put(i, foundView);
                cachedView = foundView;
            } else {
                cachedView = null;
            }
        }
        return cachedView;
    }
}
