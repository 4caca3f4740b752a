/*
 * Builds the profile More screen: a list of five fixed menu rows, a group of clickable option rows
 * and an app version line, all wired up in init. The activity implements KycView, and mainAdapter
 * lazily builds a KycPresenter with this activity passed in. Of the view callbacks, only showError
 * and showKycDetails do anything; showKycDetails opens the TDS certificate screen when the PAN KYC
 * is accepted and otherwise shows a snackbar. onActivityResult forwards selected results to the
 * caller and finishes. openWebView starts MoreWebViewAct with a URL and a title.
 */
package com.tornera.fantasy.main.dashboard.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.Redirection;
import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.enums.KycStatus;
import com.tornera.fantasy.api.model.profile.ProfileMoreModel;
import com.tornera.fantasy.api.model.profile.response.ResAadhaarCard;
import com.tornera.fantasy.api.model.profile.response.ResBankVerification;
import com.tornera.fantasy.api.model.profile.response.ResKYCDetail;
import com.tornera.fantasy.api.model.profile.response.ResKYCDisclaimer;
import com.tornera.fantasy.main.dashboard.more.MoreWebViewAct;
import com.tornera.fantasy.main.dashboard.profile.activity.TDSCertificateAct;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.base2.BaseActivity;
import app.base2.ListAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.view.KycView;

import app.ui.form.NavigationState;

import org.greenrobot.eventbus.EventBus;

import app.presenter.KycPresenter;

import app.profile.ui.ProfileLogoutClickListener;
import app.profile.ui.ProfileNavClickListener;
import app.profile.ui.ProfileOptionBinder;
import app.profile.ui.ProfileOptionClickHandler;
import app.profile.ui.ProfileRowClickListener;

public final class ProfileMoreAct extends BaseActivity implements KycView {

    public static final int DEFAULT_POSITION = 0;

    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    public final String screenName = "ProfileMoreAct";

    /**
     * The presenter is created on the first getValue() only, with this activity passed as its
     * view.
     */
    public final Lazy<KycPresenter> mainAdapter = LazyKt.lazy(() -> new KycPresenter(ProfileMoreAct.this));

    /**
     * The rows are built on first access, which happens in init, so getString runs once the
     * activity is usable as a Context. The order of the adds is the order of the rows on screen.
     */
    public final Lazy<ArrayList<ProfileMoreModel>> menuItems = LazyKt.lazy(() -> {
        ArrayList<ProfileMoreModel> arrayList = new ArrayList<>();
        Context context = ProfileMoreAct.this;
        String string = context.getString(R.string.more_option_about_us);
        arrayList.add(new ProfileMoreModel(string, R.drawable.ic_about_us));
        String string2 = context.getString(R.string.more_option_point_system);
        arrayList.add(new ProfileMoreModel(string2, R.drawable.ic_fantasy_point_system));
        String string3 = context.getString(R.string.privacy_policy);
        arrayList.add(new ProfileMoreModel(string3, R.drawable.ic_privacy_policy));
        String string4 = context.getString(R.string.terms_condition);
        arrayList.add(new ProfileMoreModel(string4, R.drawable.ic_terms_conditions));
        String string5 = context.getString(R.string.responsible_play);
        arrayList.add(new ProfileMoreModel(string5, R.drawable.ic_responsible_play));
        return arrayList;
    });

    /**
     * This callback and the four after it have empty bodies, so those KYC results are ignored on
     * this screen.
     */
    @Override
    public final void showAadhaarCard(ResAadhaarCard resAadhaarCard) {
    }

    @Override
    public final void showBankVerification(ResBankVerification resBankVerification) {
    }

    @Override
    public final void showSubmitResult(BaseResponse baseResponse) {
    }

    @Override
    public final void showUpdateResult(BaseResponse baseResponse) {
    }

    @Override
    public final void showBankMessage(String sPath) {
    }

    @Override
    public final void showKycDisclaimer(ResKYCDisclaimer response) {
    }

    /**
     * The progress indicator is hidden before the message appears, so the screen is not left
     * loading. statusCode and nFlag are not used.
     */
    @Override
    public final void showError(int statusCode, int nFlag, String sMessage) {
        hideProgress();
        showErrorSnackbar(sMessage);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_profile_more;
    }

    /**
     * Returns null, unlike getSessionId, which returns the literal screen name.
     */
    @Override
    public final String getDefaultScreenTag() {
        return null;
    }

    @Override
    public final String getSessionId() {
        return this.screenName;
    }

    /**
     * Sets the title, fills the RecyclerView and attaches the click listeners. The eight option
     * rows share three listener classes, each built with this activity and an index from 0 to 2.
     * The version line is formatted from the version_name string with a fixed value.
     */
    @Override
    public final void init() {
        ((AppCompatTextView) findViewCached(R.id.txt_title)).setText(getString(R.string.tab_title_more));
        ListAdapter adapter = new ListAdapter<>(R.layout.row_more_simple_list_item, this.menuItems.getValue(),
                ProfileOptionBinder.INSTANCE, R.id.ll_main, new ProfileOptionClickHandler(this));
        // Orientation 1 is DividerItemDecoration.VERTICAL, which draws a line between stacked
        // rows. The divider drawable replaces the default only when the resource resolves to a
        // non-null drawable.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 1);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.divider);
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable);
        }
        RecyclerView rv_profile_more_option = (RecyclerView) findViewCached(R.id.rv_profile_more_option);
        rv_profile_more_option.setAdapter(adapter);
        rv_profile_more_option.addItemDecoration(dividerItemDecoration);

        ((AppCompatImageView) findViewCached(R.id.iv_back)).setOnClickListener(new ProfileNavClickListener(this, 0));
        ((LinearLayoutCompat) findViewCached(R.id.ll_edit_profile)).setOnClickListener(new ProfileRowClickListener(this, 0));
        ((LinearLayoutCompat) findViewCached(R.id.ll_leaderboard)).setOnClickListener(new ProfileLogoutClickListener(this, 0));
        ((LinearLayoutCompat) findViewCached(R.id.ll_offers)).setOnClickListener(new ProfileNavClickListener(this, 1));
        ((LinearLayoutCompat) findViewCached(R.id.ll_complain_feedback)).setOnClickListener(new ProfileRowClickListener(this, 1));
        ((LinearLayoutCompat) findViewCached(R.id.ll_logout)).setOnClickListener(new ProfileLogoutClickListener(this, 1));
        ((LinearLayoutCompat) findViewCached(R.id.ll_tds_certificate)).setOnClickListener(new ProfileNavClickListener(this, 2));
        ((LinearLayoutCompat) findViewCached(R.id.ll_delete)).setOnClickListener(new ProfileRowClickListener(this, 2));
        ((TextView) findViewCached(R.id.tv_app_version)).setText(getString(R.string.version_name, "4.2.2"));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request codes 100 and 117 are handled. For 117 with RESULT_OK (-1), the result is
        // passed on and a HOME redirection for CRICKET is posted on the default EventBus, but only
        // when the intent carries extra "66". For 100 with RESULT_OK, the activity forwards the
        // result and finishes only when a serializable extra "4" is present.
        if (requestCode != 100) {
            if (requestCode != 117) {
                return;
            }
            if (resultCode == -1) {
                // hasExtra is checked first, so the later default of 0 in getIntExtra applies only
                // if the value is not an int.
                boolean nOldIsWallet = intent != null && intent.hasExtra("66");
                if (nOldIsWallet) {
                    // setResult comes before finish so the calling activity receives this same
                    // intent.
                    setResult(resultCode, intent);
                    EventBus.getDefault().post(new NavigationState.RedirectionState(Redirection.HOME, "CRICKET",
                            intent.getIntExtra("66", 0)));
                    finish();
                }
            }
            return;
        }
        if (resultCode == -1) {
            // A null intent and a missing extra are treated the same: the method returns without
            // finishing.
            if ((intent == null ? null : intent.getSerializableExtra("4")) == null) {
                return;
            }
            setResult(resultCode, intent);
            finish();
        }
    }

    /**
     * Started for a result with request code 110. The URL and title go into the bundle under the
     * keys "27" and "61", and the opened screen must read them back with those keys.
     */
    public final void openWebView(String webViewTitle, String webViewUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("27", webViewUrl);
        bundle.putString("61", webViewTitle);
        BaseActivity.launchActivityForResult(this, MoreWebViewAct.class, 110, bundle, null, false, 56);
    }

    @Override
    public final void showKycDetails(ResKYCDetail resKYCDetail) {
        // The progress indicator is hidden first, so it clears on either outcome below.
        hideProgress();

        // The TDS certificate is only available once the PAN KYC has been accepted.
        if ((resKYCDetail.getKyc() == null || (resKYCDetail.getKyc().getPan() == null) || (resKYCDetail.getKyc().getPan().getKycStatus() == null)) || resKYCDetail.getKyc().getPan().getKycStatus() != KycStatus.ACCEPTED) {
            // For example, a pan status of ACCEPTED opens TDSCertificateAct. A null kyc, a null
            // pan, a null status or any other status leads here instead. The null checks run in
            // order, so no getter is called on a null value.
            showErrorSnackbar("Please complete your KYC to access your TDS certificate.");
        } else {
            BaseActivity.launchActivity(this, TDSCertificateAct.class, null, null, false, 30);
        }
    }

    // Looks up a view by id once and caches it for later calls.
    public final View findViewCached(int id) {
        LinkedHashMap<Integer, View> map = viewCache;
        View view = map.get(id);
        // Views that are not found are not cached, so a missing id returns null and is searched
        // again on each call.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }
}
