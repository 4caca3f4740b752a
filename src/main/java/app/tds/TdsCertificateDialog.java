/*
 * onCreateView inflates the layout and finds each required child by id, building the binding only
 * when all are present. If any child is missing, it throws with that child's resource name.
 * onViewCreated then needs that binding: it reads the status from the arguments and sets the
 * title, message and image for that outcome, then wires the okay button. onDestroyView drops the
 * binding and clears viewCache. The binding is therefore valid only between onCreateView and
 * onDestroyView.
 */
package app.tds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fantasy.sg11.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fantasy.sg11.databinding.DialogTdsCertificateDownloadBinding;
import com.google.android.material.textview.MaterialTextView;
import com.tornera.fantasy.main.dashboard.profile.viewmodel.TDSDownloadStatus;

import java.util.LinkedHashMap;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import app.image.ImageLoader;

import app.matchdetails.ClickDispatcher;

/**
 * Bottom sheet reporting a TDS certificate download outcome. Its title, message and image are
 * picked in onViewCreated from the status given at construction, which is kept in the arguments.
 */
public final class TdsCertificateDialog extends BottomSheetDialogFragment {

    /**
     * Only assigned by the constructors; onViewCreated reads the status from the arguments.
     */
    public final TDSDownloadStatus status;
    /**
     * Created in onCreateView and set to null in onDestroyView; onViewCreated dereferences it, so
     * it needs onCreateView to have returned normally first.
     */
    public DialogTdsCertificateDownloadBinding binding;
    /**
     * Nothing in this class adds to it; onDestroyView is the only place that touches it, and it
     * only clears it.
     */
    public final LinkedHashMap viewCache;

    public TdsCertificateDialog() {
        // For the system re-creating the sheet; the status then comes from the arguments. This
        // can't be this(null), whose null check would throw.
        this.viewCache = new LinkedHashMap();
        this.status = null;
    }

    public TdsCertificateDialog(TDSDownloadStatus status) {
        // Throws on a null status, so every caller of this constructor must supply one.
        Intrinsics.checkNotNullParameter(status, "status");
        this.viewCache = new LinkedHashMap();
        this.status = status;
        // Kept in the arguments as well, so a sheet the system re-creates shows the same outcome.
        Bundle arguments = new Bundle();
        arguments.putSerializable("status", status);
        setArguments(arguments);
    }

    public static final int DEFAULT_STYLE = 0;

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState );
        // Style 2 is DialogFragment.STYLE_NO_FRAME, used together with the BottomDialog theme.
        setStyle(2, R.style.BottomDialog);
        // Back presses and outside touches won't dismiss the sheet; only an explicit dismissal
        // closes it.
        this.setCancelable(false);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.dialog_tds_certificate_download,
            container, false);
        // id always holds the child currently being looked up, so a failed lookup leaves the
        // missing child's id here for the exception message.
        int id = R.id.button_okay;
        MaterialTextView materialTextView = (MaterialTextView) findChildViewById(
            R.id.button_okay,
            inflate);
        // Each lookup runs only if the previous one succeeded. For example, if the image is
        // missing, id stays iv_tds_certificate and control falls through to the throw.
        if (materialTextView != null) {
            id = R.id.cl_sticky_footer;
            ConstraintLayout constraintLayout = (ConstraintLayout) findChildViewById(
                R.id.cl_sticky_footer,
                inflate);
            if (constraintLayout != null) {
                id = R.id.iv_tds_certificate;
                AppCompatImageView appCompatImageView = (AppCompatImageView) findChildViewById(
                    R.id.iv_tds_certificate,
                    inflate);
                if (appCompatImageView != null) {
                    id = R.id.ll_bid_question;
                    LinearLayout linearLayout = (LinearLayout) findChildViewById(
                        R.id.ll_bid_question,
                        inflate);
                    if (linearLayout != null) {
                        id = R.id.ll_prediction_order_placed_header;
                        LinearLayout linearLayout2 = (LinearLayout) findChildViewById(
                            R.id.ll_prediction_order_placed_header,
                            inflate);
                        if (linearLayout2 != null) {
                            id = R.id.tv_dialog_title;
                            TextView textView = (TextView) findChildViewById(
                                R.id.tv_dialog_title,
                                inflate);
                            if (textView != null) {
                                id = R.id.tv_tds_download_message;
                                    AppCompatTextView appCompatTextView =
                                        (AppCompatTextView) findChildViewById(
                                            R.id.tv_tds_download_message,
                                            inflate);
                                    if (appCompatTextView != null) {
                                        // The inflated root must be a LinearLayoutCompat; any
                                        // other root type makes this cast throw
                                        // ClassCastException.
                                        LinearLayoutCompat root = (LinearLayoutCompat) inflate;
                                        // onViewCreated uses b as the okay button, d as the image,
                                        // g as the title and h as the message.
                                        this.binding = new DialogTdsCertificateDownloadBinding
                                            (root,
                                            materialTextView,
                                            constraintLayout,
                                            appCompatImageView,
                                            linearLayout,
                                            linearLayout2,
                                            textView,
                                            appCompatTextView);
                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                        return root;
                                    }


                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the remembered id into a
        // readable resource name for the exception.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the binding no longer holds views from the destroyed hierarchy; any use after
        // this point would throw.
        binding = null;
        viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The status comes from the arguments, so it survives re-creation. A null status makes
        // this switch throw NullPointerException. Any status other than the three cases leaves the
        // title, message and image as inflated.
        switch ((TDSDownloadStatus) requireArguments().getSerializable("status")) {
            // Each case sets the title, the message and the drawable for that outcome from
            // resources.
            case DOWNLOAD_SUCCESS:
                ((TextView) binding.g).setText(getString(R.string.download_successful));
                ((AppCompatTextView) binding.h).setText(getString(R.string.tds_certificate_downloaded_successfully));
                AppCompatImageView ivTdsCertificate = (AppCompatImageView) binding.d;
                Intrinsics.checkNotNullExpressionValue(ivTdsCertificate, "binding.ivTdsCertificate");
                ImageLoader.loadDrawable(ivTdsCertificate, R.drawable.iv_tds_certificate_success);
                break;
            case NO_TDS_CERTIFICATE:
                ((TextView) binding.g).setText(getString(R.string.tds_certificate));
                ((AppCompatTextView) binding.h).setText(getString(R.string.no_tds_certificate_found));
                AppCompatImageView ivTdsCertificate2 = (AppCompatImageView) binding.d;
                Intrinsics.checkNotNullExpressionValue(ivTdsCertificate2, "binding.ivTdsCertificate");
                ImageLoader.loadDrawable(ivTdsCertificate2, R.drawable.iv_no_tds_certificate);
                break;
            case DOWNLOAD_FAILED:
                ((TextView) binding.g).setText(getString(R.string.download_failed));
                ((AppCompatTextView) binding.h).setText(getString(R.string.there_was_an_issue_processing_your_tds_certificate_please_try_again_or_contact_support));
                AppCompatImageView ivTdsCertificate3 = (AppCompatImageView) binding.d;
                Intrinsics.checkNotNullExpressionValue(ivTdsCertificate3, "binding.ivTdsCertificate");
                ImageLoader.loadDrawable(ivTdsCertificate3, R.drawable.iv_tds_certificate_failure);
                break;
        }
        MaterialTextView btnOkay = (MaterialTextView) binding.b;
        // Wired after the switch, so the button gets its listener whichever status was shown.
        btnOkay.setOnClickListener(new ClickDispatcher(this,11));
    }

    /** ViewBindings.findChildViewById with the id first, as this dialog's lookups pass it. */
    private static View findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
