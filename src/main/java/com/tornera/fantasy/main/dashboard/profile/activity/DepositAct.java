/*
 * Hosts the deposit screen. init asks a DepositPresenter for payment options and places a
 * DepositFragment in the deposit container, handing it the launching intent's extras. The
 * payment-options result is sorted and copied into the activity's paymentOptions list.
 */
package com.tornera.fantasy.main.dashboard.profile.activity;

import android.os.Bundle;

import app.base2.BaseActivity;
import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.home.response.ResBannerList;
import com.tornera.fantasy.api.model.profile.PaymentOptions;
import com.tornera.fantasy.api.model.profile.response.ResCheckDepositStatus;
import com.tornera.fantasy.api.model.profile.response.ResCheckPromocode;
import com.tornera.fantasy.api.model.profile.response.ResDeposit;
import com.tornera.fantasy.api.model.profile.response.ResDepositValidation;
import com.tornera.fantasy.api.model.profile.response.ResFixDepositAmount;
import com.tornera.fantasy.api.model.profile.response.ResGstAmount;
import com.tornera.fantasy.api.model.profile.response.ResPaymentOptions;
import com.tornera.fantasy.api.model.profile.response.ResPromocodes;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;

import app.presenter.DepositPresenter;
import app.view.DepositView;
import app.wallet.DepositFragment;
import app.wallet.PaymentOptionsFragment;

public final class DepositAct extends BaseActivity implements DepositView {
    public final String tag = "DepositAct";
    /**
     * Replaced as a whole on each payment-options response, and stays empty until the first
     * response arrives.
     */
    public final ArrayList<PaymentOptions> paymentOptions = new ArrayList<>();

    public DepositAct() {
        new LinkedHashMap<>();
    }

    @Override
    public void onDeposit(ResDeposit resDepositAmount) {
    }

    @Override
    public void onBannerList(ResBannerList resBannerList) {
    }

    @Override
    public void onCheckPromocode(ResCheckPromocode response) {
    }

    @Override
    public void onPaymentOptions(ResPaymentOptions response) {
        ArrayList<PaymentOptions> data = response.getData();
        // A null list counts as size zero, so sorting runs only for two or more entries; the sort
        // reorders the response's list in place using OrderComparator.
        if ((data != null ? data.size() : 0) > 1)
            CollectionsKt.sortWith(data, new PaymentOptionsFragment.OrderComparator());

        hideProgress();
        // Clearing first makes a repeated response replace the earlier options rather than append
        // to them; a null data list leaves paymentOptions empty.
        paymentOptions.clear();
        ArrayList<PaymentOptions> data2 = response.getData();
        if (data2 != null) {
            paymentOptions.addAll(data2);
        }

    }

    @Override
    public void onFixDepositAmount(ResFixDepositAmount resFixDeposit) {
    }

    @Override
    public void onDepositStatus(ResCheckDepositStatus resCheckDepositStatus) {
    }

    @Override
    public void onDepositValidation(ResDepositValidation response) {
    }

    @Override
    public void init() {
        // The presenter receives this activity as its DepositView.
        DepositPresenter depositPresenter = new DepositPresenter(this);
        depositPresenter.getPaymentOptions(DepositAct.class);

        DepositFragment depositFragment = new DepositFragment();
        // The extras go to the fragment unchanged; getExtras returns null when the activity was
        // started without extras.
        Bundle paymentOptionsData = getIntent().getExtras();
        BaseActivity.addFragment(this, depositFragment, R.id.container_deposit, false, false, paymentOptionsData, false, false, 64);
    }

    @Override
    public void onGstAmount(ResGstAmount resGstAmount) {
    }

    @Override
    public String getSessionId() {
        // The session id is the fixed tag string, not a per-session value.
        return tag;
    }

    @Override
    public String getDefaultScreenTag() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_deposit;
    }

    @Override
    public void onPromocodes(ResPromocodes resPromocodes) {
    }

    @Override
    public void onApiError(int errorCode, int requestId, String msg) {

    }

}
