/*
 * Bottom-anchored dialog with a two-colour title that observes an event from a NotifyViewModel.
 * onCreateView creates the view model and inflates the data-binding layout, then binds the view
 * model and the view lifecycle owner to it. onViewCreated builds the title text and starts
 * observing viewModel.messageEvent. onCreateDialog makes the window full width and content height
 * and places it at the bottom edge.
 */
package com.tornera.fantasy.main.dashboard.profile.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.ScreenNames;
import app.base2.BaseFragment;
import app.binding.profile.SuccessDialogBaseBinding;
import app.callbacks2.LiveDataObserver;
import app.complaint.NotifyViewModel;

import com.fantasy.sg11.R;
import com.tornera.fantasy.helper.util.Spannable;

import kotlin.collections.CollectionsKt;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt;

/**
 * Bottom dialog shown after a successful KYC verification.
 */
public final class KycSuccessDialog extends BaseFragment {
    public static final int DEFAULT_VALUE;
    /**
     * This is set in onCreateView. onViewCreated relies on it and on the binding being non-null,
     * which holds because onViewCreated follows onCreateView.
     */
    public NotifyViewModel viewModel;
    public SuccessDialogBaseBinding dialogKycSuccessBinding;
    public final LinkedHashMap<Integer, View> viewCache;
    public final String tag = ScreenNames.findScreenName(KycSuccessDialog.class);

    static {
        DEFAULT_VALUE = 0;
    }

    public KycSuccessDialog() {
        super();
        viewCache = new LinkedHashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A ViewModelProvider scoped to this fragment returns the same NotifyViewModel instance
        // across configuration changes while the fragment lives.
        viewModel = new ViewModelProvider(this).get(NotifyViewModel.class);
        dialogKycSuccessBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_kyc_success, container, false);
        dialogKycSuccessBinding.setViewModel(viewModel);
        // With the view lifecycle owner, LiveData bindings in the layout stop updating once the
        // view is destroyed, even if the fragment survives.
        dialogKycSuccessBinding.setLifecycleOwner(getViewLifecycleOwner());
        return dialogKycSuccessBinding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title is built from two string resources, the first in the success colour and the
        // second in black. Each has a trailing space appended.
        SpannableString text = Spannable.applySpans(
                "",
                CollectionsKt.listOf(new Spannable.StyledSpan[]{
                        new Spannable.StyledSpan(
                                getString(R.string.cash_bonus_money) + " ",
                                Spannable.Type.NONE,
                                Integer.valueOf(ContextCompat.getColor(requireContext(), R.color.success)),
                                null,
                                8),
                        new Spannable.StyledSpan(
                                getString(R.string.kyc_success_msg) + " ",
                                Spannable.Type.NONE,
                                Integer.valueOf(ContextCompat.getColor(requireContext(), R.color.black)),
                                null,
                                8)
                }));
        // trim removes leading and trailing whitespace, such as a trailing space left by the
        // second part. SpannableString.valueOf then wraps the result for the title.
        dialogKycSuccessBinding.titleText.setText(SpannableString.valueOf(StringsKt.trim(text)));
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // The observer is tied to the view lifecycle owner, so it stops getting events after
        // onDestroyView. A recreated view registers a fresh observer.
        viewModel.messageEvent.observe(viewLifecycleOwner, new LiveDataObserver(this, 16));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        View layout = new RelativeLayout(getActivity());
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window dialogWindow = dialog.getWindow();
        dialog.setContentView(layout);

        // set dialog gravity for wanted position
        // set dialog width and height
        // The view(layout) will take over the dialog area
        WindowManager.LayoutParams layoutParams;
        // The attributes are read only when the dialog has a window. MATCH_PARENT width and
        // WRAP_CONTENT height make the dialog span the screen and fit its content.
        if (dialogWindow != null) {
            layoutParams = dialogWindow.getAttributes();
        } else {
            layoutParams = null;
        }
        if (layoutParams != null) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (layoutParams != null) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (dialogWindow != null) {
            dialogWindow.setAttributes(layoutParams);
        }

        dialogWindow.setAttributes(dialogWindow.getAttributes());
        // Gravity BOTTOM places the sized window against the bottom edge of the screen.
        dialogWindow.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    @Override
    public final void clearCache() {
        viewCache.clear();
    }

    @Override
    public final String getScreenName() {
        return tag;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }
}
