package com.fantasy.sg11.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of res/layout/dialog_tds_certificate_download.xml, built by TdsCertificateDialog from
 * the views it looks up. The fields keep the letters the dialog reads them by: a root, b button_okay,
 * c cl_sticky_footer, d iv_tds_certificate, e ll_bid_question, f ll_prediction_order_placed_header,
 * g tv_dialog_title, h tv_tds_download_message.
 */
public final class DialogTdsCertificateDownloadBinding implements ViewBinding {
    public final LinearLayoutCompat a;
    public final MaterialTextView b;
    public final ConstraintLayout c;
    public final AppCompatImageView d;
    public final LinearLayout e;
    public final LinearLayout f;
    public final TextView g;
    public final AppCompatTextView h;

    public DialogTdsCertificateDownloadBinding(LinearLayoutCompat a, MaterialTextView b, ConstraintLayout c,
            AppCompatImageView d, LinearLayout e, LinearLayout f, TextView g, AppCompatTextView h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    @Override
    public View getRoot() {
        return a;
    }
}
