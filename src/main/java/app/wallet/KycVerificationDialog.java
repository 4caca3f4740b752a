/*
 * Shows a KYC verification sheet as a dialog pinned to the bottom of the screen, full width and as
 * tall as its content. onCreateView builds a LoginStateViewModel scoped to this fragment and binds
 * it to the dialog_kyc_verification layout. onViewCreated then pushes kycType into the model's
 * toastMessage and observes its redirectEvent and refreshEvent for as long as the view lives.
 * onCreate must run first so the CustomBottomSheetDialogTheme style is set before onCreateDialog
 * builds the window.
 */
package app.wallet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.ScreenNames;
import app.base2.BaseFragment;
import app.base2.CallbackObserver;
import app.binding.profile.KycStatusBaseBinding;
import app.callbacks2.LiveDataObserver;
import app.complaint.LoginStateViewModel;

import com.fantasy.sg11.R;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KycVerificationDialog extends BaseFragment {

    public static final int DEFAULT_ID = 0;
    public final String kycType;
    public final String source;
    /**
     * May be null, when the second constructor is called with bit 4 set in defaultsMask.
     */
    public final Function0<Unit> onComplete;
    public LoginStateViewModel viewModel;
    public final String logTag;
    public final LinkedHashMap viewCache;
    public KycStatusBaseBinding binding;

    public KycVerificationDialog(String kycType, String source, Function0<Unit> onComplete) {
        super();
        viewCache = new LinkedHashMap();
        this.kycType = kycType;
        this.source = source;
        this.onComplete = onComplete;
        // Screen name resolved once from the class and returned by getScreenName.
        logTag = ScreenNames.findScreenName(KycVerificationDialog.class);
    }

    // Bits set in defaultsMask replace source (2) and onComplete (4) with their defaults.
    public KycVerificationDialog(String kycType, String source, Function0<Unit> onComplete, int defaultsMask) {
        // For example, defaultsMask 6 keeps kycType but passes an empty source and a null
        // onComplete, while defaultsMask 2 replaces only source; other bits are ignored.
        this(kycType, (defaultsMask & 2) != 0 ? "" : source, (defaultsMask & 4) != 0 ? null : onComplete);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setStyle only takes effect when called before the dialog is created, which is why it
        // sits in onCreate rather than later.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Scoped to this fragment, so the same model is returned if the view is created again
        // while the fragment lives.
        viewModel = new ViewModelProvider(this).get(LoginStateViewModel.class);
        ViewDataBinding viewDataBinding = androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.dialog_kyc_verification, viewGroup, false);
        // The layout's generated binding must be a KycStatusBaseBinding, or this cast throws.
        binding = (KycStatusBaseBinding) viewDataBinding;
        binding.setViewModel(viewModel);
        // The binding and the observers below use the view lifecycle, so they detach when the
        // view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        String docType = kycType;
        // kycType goes into the toastMessage live data before the two observers below are
        // attached.
        viewModel.toastMessage.setValue(docType);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Both observers are tied to the view lifecycle, so they stop receiving events once the
        // view is destroyed.
        viewModel.redirectEvent.observe(viewLifecycleOwner, new CallbackObserver(this, 11));
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        viewModel.refreshEvent.observe(viewLifecycleOwner2, new LiveDataObserver(this, 18));
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        WindowManager.LayoutParams attributes;

        Dialog dialog = super.onCreateDialog(bundle);
        // An empty full-size RelativeLayout is set as the dialog's initial content; the window
        // settings below then size and place the dialog.
        RelativeLayout dialogLayout = new RelativeLayout(getActivity());
        dialogLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window dialogWindow = dialog.getWindow();
        dialog.setContentView(dialogLayout);
        if (dialogWindow != null) {
            attributes = dialogWindow.getAttributes();
        } else {
            attributes = null;
        }
        // Width fills the screen and height follows the content, so the sheet spans edge to edge
        // but is only as tall as needed.
        if (attributes != null) {
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (attributes != null) {
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (dialogWindow != null) {
            dialogWindow.setAttributes(attributes);
        }
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        dialogWindow.setAttributes(layoutParams);
        // Gravity BOTTOM anchors the window to the bottom edge, giving the bottom-sheet placement.
        dialogWindow.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    @Override
    public final void clearCache() {
        viewCache.clear();
    }

    @Override
    public final String getScreenName() {
        return logTag;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears viewCache so no view from the destroyed hierarchy is kept once the view is gone.
        clearCache();
    }
}
