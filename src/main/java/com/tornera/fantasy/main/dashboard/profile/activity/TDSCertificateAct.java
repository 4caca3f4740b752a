/*
 * Shows the TDS certificate screen. init sets the title and wires the back and download buttons to
 * TdsCertificateClickListener. It then observes four LiveData streams of a FinancialViewModel:
 * financial years, quarters, messages and the certificate URL, each handled by an observer that
 * receives this activity. The view model is resolved lazily, on the first getTdsViewModel call,
 * which init makes. Observation is bound to this activity's lifecycle, so updates arrive only
 * while it is started and are dropped once it is destroyed.
 */
package com.tornera.fantasy.main.dashboard.profile.activity;

import android.view.View;


import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import app.base2.BaseActivity;

import app.callbacks2.LiveDataObserver;
import app.callbacks2.ResultObserver;

import com.fantasy.sg11.R;
import com.google.android.material.textview.MaterialTextView;

import app.finance.FinancialViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import java.util.LinkedHashMap;

import app.profile.TdsCertificateClickListener;
import app.profile.TdsCertificateObserver;

/**
 * Activity to display TDS certificates.
 */
public final class TDSCertificateAct extends BaseActivity {
    public static final int REQUEST_NONE = 0;

    /**
     * Id-to-view cache. A lookup that finds no view is not stored and is retried on the next call.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    public final View findViewByIdCached(int id) {
        View view = (View) viewCache.get(id);
        if (view != null) {
            return view;
        }
        View actionBarBox = findViewById(id);
        if (actionBarBox != null) {
            viewCache.put(id, actionBarBox);
        }
        return actionBarBox;
    }

    public final String screenName = "TDSCertificateAct";

    /**
     * Resolved once, under a lock, through TdsViewModelProvider, and then shared by all four
     * observe calls in init.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new TdsViewModelProvider(this));
    public final FinancialViewModel getTdsViewModel() {
        return (FinancialViewModel) viewModel.getValue();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.act_tds_certificate;
    }

    @Override
    public final void init() {
        ((AppCompatTextView) findViewByIdCached(R.id.txt_title)).setText(this.getString(R.string.tds_certificate));
        ((AppCompatImageView) findViewByIdCached(R.id.iv_back)).setOnClickListener(new TdsCertificateClickListener(this, 0));
        ((AppCompatSpinner) findViewByIdCached(R.id.spinnerFinancialYears)).post(() -> ((AppCompatSpinner) findViewByIdCached(R.id.spinnerFinancialYears)).setDropDownVerticalOffset(findViewByIdCached(R.id.spinnerFinancialYears).getHeight()));
        getTdsViewModel().financialYears.observe(this, new TdsCertificateObserver(this, 0));
        getTdsViewModel().quarters.observe(this, new LiveDataObserver(this, 15));
        getTdsViewModel().message.observe(this, new ResultObserver(this, 5));
        getTdsViewModel().tdsCertificateUrl.observe(this, new TdsCertificateObserver(this, 1));
        ((MaterialTextView) findViewByIdCached(R.id.mb_download_tds)).setOnClickListener(new TdsCertificateClickListener(this, 1));
    }

    /**
     * Returns the default screen tag, which is null for this Activity.
     */
    @Override
    public final String getDefaultScreenTag() {
        return null;
    }

    /**
     * Returns the session ID of this Activity.
     */
    @Override
    public final String getSessionId() {
        return screenName;
    }
}
