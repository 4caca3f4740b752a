/*
 * Observes several LiveData streams of KycVerificationFragment, one per kind. Kinds 0 and 4 show
 * an error top snackbar and report the message through trackSubmitError. Kind 1 toggles tvBonus
 * and stores the flag in the static sPendingRefresh. Kind 2 logs an upload event for the chosen
 * document type and opens the upload screen. Kind 3 shows or hides loading, and any other kind
 * toggles the account error text.
 */
package app.wallet;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.fantasy.sg11.R;
import com.tornera.fantasy.DocumentStatus;
import com.tornera.fantasy.Event;
import com.tornera.fantasy.KycDocType;
import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.helper.top_snack_bar.TopSnackbar;
import com.tornera.fantasy.main.dashboard.profile.fragment.KycVerificationFragment;

import app.util.AppContextHolder;
import app.analytics.AnalyticsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class KycResultObserver implements Observer {
    public final int kind;
    public final KycVerificationFragment fragment;

    public KycResultObserver(KycVerificationFragment kycVerificationFragment, int i) {
        this.kind = i;
        this.fragment = kycVerificationFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Shared by the two snackbar branches, 0 and 4.
        TopSnackbar topSnackbar;
        int i = this.kind;
        boolean visible = true;
        KycVerificationFragment kycFragment = this.fragment;
        switch (i) {
            case 0: {
                BaseResponse baseResponse = (BaseResponse) value;
                boolean pendingRefresh = KycVerificationFragment.sPendingRefresh;
                Intrinsics.checkNotNullParameter(kycFragment, "this$0");
                String message = baseResponse.getMessage();
                // A null message shows no snackbar and records no error.
                if (message != null) {
                    ViewDataBinding viewDataBinding = kycFragment.binding;
                    View snackbarView = null;
                    // The binding must be set before this stream emits; if it is unset,
                    // UninitializedPropertyAccessException is thrown.
                    if (viewDataBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentKycVerificationBinding");
                        throw null;
                    }
                    View root = viewDataBinding.getRoot();
                    // With a null root, no snackbar is built, but trackSubmitError below still
                    // records the message.
                    if (root != null) {
                        Handler handler = TopSnackbar.handler;
                        topSnackbar = TopSnackbar.Builder.make(root, message);
                    } else {
                        topSnackbar = null;
                    }
                    if (topSnackbar != null) {
                        snackbarView = topSnackbar.view;
                    }
                    if (snackbarView != null) {
                        // Gives the snackbar the error background, loaded through the application
                        // context.
                        snackbarView.setBackground(ContextCompat.getDrawable(AppContextHolder.getContext(), R.drawable.top_snackbar_error_container));
                    }
                    if (topSnackbar != null) {
                        topSnackbar.onShow();
                    }
                    kycFragment.trackSubmitError(message);
                    return;
                }
                return;
            }
            case 1: {
                Boolean bool = (Boolean) value;
                boolean pendingRefresh = KycVerificationFragment.sPendingRefresh;
                Intrinsics.checkNotNullParameter(kycFragment, "this$0");
                TextView textView = (TextView) kycFragment.findCachedView(R.id.tvBonus);
                Intrinsics.checkNotNullExpressionValue(textView, "tvBonus");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // Example: true with a document status equal to the VERIFIED label hides tvBonus;
                // true with any other status shows it; false always hides it.
                if (!bool.booleanValue() || Intrinsics.areEqual(kycFragment.getViewModel3().documentStatus.getValue(), DocumentStatus.VERIFIED.getLabel())) {
                    visible = false;
                }
                textView.setVisibility(visible ? 0 : 8);
                // Being static, the last value is kept across fragment instances; every branch
                // here reads it into pendingRefresh.
                KycVerificationFragment.sPendingRefresh = bool;
                return;
            }
            case 2: {
                String str = (String) value;
                boolean pendingRefresh = KycVerificationFragment.sPendingRefresh;
                Intrinsics.checkNotNullParameter(kycFragment, "this$0");
                // Once isSubmitting is set, for example by AadhaarObserver before it finishes the
                // activity, document-type values are ignored.
                if (!kycFragment.isSubmitting) {
                    Intrinsics.checkNotNullExpressionValue(str, "it");
                    // A type that matches none of the three labels logs nothing but still
                    // navigates to kycUploadFragment.
                    if (Intrinsics.areEqual(str, KycDocType.AADHAR.getLabel())) {
                        Context context = kycFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        AnalyticsHelper.logEvent(context, Event.AADHAR_UPLOAD.getLabel(), null);
                    } else if (Intrinsics.areEqual(str, KycDocType.PAN.getLabel())) {
                        Context context = kycFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        AnalyticsHelper.logEvent(context, Event.PAN_UPLOAD.getLabel(), null);
                    } else if (Intrinsics.areEqual(str, KycDocType.BANK.getLabel())) {
                        Context context = kycFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        AnalyticsHelper.logEvent(context, Event.BANK_UPLOAD.getLabel(), null);
                    }
                    AnalyticsHelper.findNavController(kycFragment).navigate(R.id.kycUploadFragment, null);
                    return;
                }
                return;
            }
            case 3: {
                Boolean bool = (Boolean) value;
                boolean pendingRefresh = KycVerificationFragment.sPendingRefresh;
                Intrinsics.checkNotNullParameter(kycFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // true shows loading, false hides it.
                if (bool.booleanValue()) {
                    kycFragment.showLoading();
                    return;
                } else {
                    kycFragment.hideLoading();
                    return;
                }
            }
            case 4: {
                String str = (String) value;
                boolean pendingRefresh = KycVerificationFragment.sPendingRefresh;
                Intrinsics.checkNotNullParameter(kycFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(str, "it");
                ViewDataBinding viewDataBinding = kycFragment.binding;
                if (viewDataBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentKycVerificationBinding");
                    throw null;
                }
                View root = viewDataBinding.getRoot();
                if (root != null) {
                    Handler handler = TopSnackbar.handler;
                    topSnackbar = TopSnackbar.Builder.make(root, str);
                } else {
                    topSnackbar = null;
                }
                // Same snackbar steps as kind 0, but the string is already checked non-null, so
                // even an empty string builds a snackbar and is tracked.
                View snackbarView = topSnackbar != null ? topSnackbar.view : null;
                if (snackbarView != null) {
                    snackbarView.setBackground(ContextCompat.getDrawable(AppContextHolder.getContext(), R.drawable.top_snackbar_error_container));
                }
                if (topSnackbar != null) {
                    topSnackbar.onShow();
                }
                kycFragment.trackSubmitError(str);
                return;
            }
            default: {
                String str = (String) value;
                boolean pendingRefresh = KycVerificationFragment.sPendingRefresh;
                Intrinsics.checkNotNullParameter(kycFragment, "this$0");
                TextView textView = (TextView) kycFragment.findCachedView(R.id.tvAccountError);
                Intrinsics.checkNotNullExpressionValue(textView, "tvAccountError");
                Intrinsics.checkNotNullExpressionValue(str, "it");
                // Any non-empty value shows the view, but the text shown is always the
                // account_error resource, not the observed string.
                if (str.length() <= 0) {
                    visible = false;
                }
                textView.setVisibility(visible ? 0 : 8);
                ((TextView) kycFragment.findCachedView(R.id.tvAccountError)).setText(kycFragment.getString(R.string.account_error));
                return;
            }
        }
    }
}
