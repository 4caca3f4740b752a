/*
 * Runs the KYC verification screen: it inflates a data-bound layout tied to an activity-scoped
 * KycVerificationViewModel, starts loading KYC details and Aadhaar rules, and shows state by
 * observing the model's LiveData fields. Set-up runs in order: onCreateView builds the binding,
 * then onViewCreated wires click listeners, builds the greeting heading, registers the view-scoped
 * observers and last calls initTasks. Views outside the binding come from findCachedView, whose
 * cache lives until onDestroyView clears it. trackSubmitError reports a failed submission to
 * analytics under the event for the selected document type.
 */
package com.tornera.fantasy.main.dashboard.profile.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fantasy.sg11.R;
import com.tornera.fantasy.DocumentStatus;
import com.tornera.fantasy.Event;
import com.tornera.fantasy.EventProperty;
import com.tornera.fantasy.KycDocType;
import com.tornera.fantasy.api.model.profile.User;
import com.tornera.fantasy.helper.util.Spannable;
import com.tornera.fantasy.main.dashboard.matchdetails.adapter.ClickActionListener;

import app.base2.BaseFragment2;
import androidx.fragment.app.Fragment;
import android.widget.Toast;
import network.AppPreferences;
import app.binding.profile.KycDetailsBinding;
import app.base2.ObserverHandler;
import app.base2.SingleEventLiveData;
import app.binding.profile.ProfileScreenBinding;
import app.complaint.AadharRuleLoader;
import app.complaint.KycDetailLoader;
import app.complaint.KycVerificationViewModel;
import app.analytics.AnalyticsHelper;
import app.matchdetails.ClickDispatcher2;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;
import app.wallet.AadhaarObserver;
import app.wallet.DateSetListener;
import app.wallet.KycClickListener;
import app.wallet.KycResultObserver;
import app.wallet.KycStatusObserver;

import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.databinding.DataBindingUtil;

public final class KycVerificationFragment extends Fragment {

    public static boolean kycFlag;
    /** Set while a KYC result still has to reach the profile; the KYC observers read and set it. */
    public static boolean sPendingRefresh;
    public ProfileScreenBinding binding;
    public boolean isSubmitting = false;
    public boolean exitPostAadhaar = false;
    /**
     * Created on the first getViewModel call through ViewModelSupplier; LazyThreadSafetyMode.NONE
     * does no locking, so that first access must not race across threads.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelSupplier(this));
    /**
     * Kept as a field because onViewCreated registers this same instance on the view model's
     * single-event LiveData.
     */
    public final KycResultObserver eventObserver = new KycResultObserver(this, 0);
    /**
     * Reused by initTasks for isLoading with the fragment itself as owner; LiveData ignores a
     * repeat registration of the same observer with the same owner, so a second initTasks call
     * after view recreation adds no second copy.
     */
    public final KycStatusObserver loadingObserver = new KycStatusObserver(this, 0);


/**
 * Called at the end of onViewCreated, when getView() already returns the root, so findCachedView
 * can resolve the title and privacy icon.
 */
public final void initTasks() {
    ((AppCompatTextView) findCachedView(R.id.txt_title)).setText(getString(R.string.profile_option_kyc_verification));
    getViewModel().isLoading.observe(this, loadingObserver);
    getViewModel().aadhaarNumber.observe(getViewLifecycleOwner(), new AadhaarObserver(this, 0));
    getViewModel().submitting.observe(getViewLifecycleOwner(), new KycResultObserver(this, 1));
    ((ImageView) findCachedView(R.id.iv_privacy_policy)).setVisibility(0);
    ((ImageView) findCachedView(R.id.iv_privacy_policy)).setOnClickListener(new KycClickListener(this, 1));
}

/**
 * The chosen date is delivered to a DateSetListener that holds this fragment.
 */
public final void showDatePicker() {
    // Latest selectable date is 18 years ago; the picker opens 25 years back.
    Calendar calendar = Calendar.getInstance();
    // Calendar field 1 is YEAR, 2 is MONTH and 5 is DAY_OF_MONTH; only the year moves, so for a
    // current year Y the cap is today's month and day in Y-18 and the opening selection is that
    // month and day in Y-25.
    int currentYear = calendar.get(1);
    calendar.set(1, currentYear - 18);
    // Read before the second set, so the cap stays 18 years back while the same Calendar is reused
    // for the opening date.
    long maxDateMillis = calendar.getTimeInMillis();
    calendar.set(1, currentYear - 25);
    int year = calendar.get(1);
    int month = calendar.get(2);
    int day = calendar.get(5);
    // Calendar months are zero-based, as DatePickerDialog expects, so month passes through
    // unchanged.
    DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(), new DateSetListener(this, 1), year, month, day);
    datePickerDialog.getDatePicker().setMaxDate(maxDateMillis);
    datePickerDialog.show();
}

@Override
public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    super.onCreateView(inflater, container, savedInstanceState);
    // attachToRoot is false because the fragment manager adds the returned root to container
    // itself.
    ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_kyc_verification, container, false);
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo…cation, container, false)");
    this.binding = (ProfileScreenBinding) inflate;
    // Layout expressions read the same activity-scoped view model that the observers in
    // onViewCreated use.
    binding.setDataModel(getViewModel());
    ProfileScreenBinding profileScreenBinding = binding;
    if (profileScreenBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("fragmentKycVerificationBinding");
        throw null;
    }
    // Binding expressions follow LiveData changes only with a lifecycle owner. This uses the
    // view lifecycle, so the binding stops observing when the view is destroyed.
    profileScreenBinding.setLifecycleOwner(getViewLifecycleOwner());
    ProfileScreenBinding profileScreenBinding2 = binding;
    if (profileScreenBinding2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("fragmentKycVerificationBinding");
        throw null;
    }
    View root = profileScreenBinding2.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "fragmentKycVerificationBinding.root");
    return root;
}

@Override
public final void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);


    ((AppCompatImageView) findCachedView(R.id.iv_back)).setOnClickListener(new ClickDispatcher2(this, 23));

    // Each step tolerates null: no activity, no intent or no extras all leave exitPostAadhaar
    // false.
    Activity activity = getActivity();
    Intent intent = activity != null ? activity.getIntent() : null;
    Bundle extras = intent != null ? intent.getExtras() : null;
    exitPostAadhaar = extras != null ? extras.getBoolean("exitPostAadhaar", false) : false;

    KycVerificationViewModel viewModel = getViewModel();
    MutableLiveData<Boolean> fetching = viewModel.fetching;
    Boolean loadingValue = Boolean.TRUE;
    // fetching is set to TRUE before each launch so the loading state shows before either
    // coroutine runs.
    fetching.setValue(loadingValue);
    KycDetailLoader kycDetailLoader = new KycDetailLoader(viewModel, null);
    // KycDetailLoader and AadharRuleLoader run as separate coroutines in the view model's scope;
    // this code does not fix which finishes first.
    BuildersKt.launch(viewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, kycDetailLoader);
    KycVerificationViewModel viewModel2 = getViewModel();
    viewModel2.fetching.setValue(loadingValue);
    AadharRuleLoader aadharRuleLoader = new AadharRuleLoader(viewModel2, null);
    BuildersKt.launch(viewModel2.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, aadharRuleLoader);
    if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("fragmentKycVerificationBinding");
        throw null;
    }
    // The confirm and referral inputs hand their clicks to listeners that hold this fragment.
    binding.confirmInput.setOnClickListener(new ClickActionListener(this, 24));
    if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("fragmentKycVerificationBinding");
        throw null;
    }
    binding.referralInput.setOnClickListener(new KycClickListener(this, 0));

    // The heading is two styled spans, a bold greeting with the user's name and a plain KYC
    // heading, both in text_default; each ends with a space to part it from the next.
    Spannable.StyledSpan[] spans = new Spannable.StyledSpan[2];
    StringBuilder sb = new StringBuilder();
    // With no stored user, null is passed as the format argument of hey_username.
    User user = new AppPreferences(requireContext()).getUser();
    String string = sb.append(getString(R.string.hey_username, user != null ? user.getUsername() : null)).append(' ').toString();
    spans[0] = new Spannable.StyledSpan(string, Spannable.Type.BOLD, ContextCompat.getColor(requireContext(), R.color.text_default), null, 8);
    String string2 = getString(R.string.kyc_heading) + " ";
    spans[1] = new Spannable.StyledSpan(string2, Spannable.Type.NONE, ContextCompat.getColor(requireContext(), R.color.text_default), null, 8);
    SpannableString applySpans = Spannable.applySpans("", ArraysKt.asList(spans));
    ProfileScreenBinding profileScreenBinding = binding;
    if (profileScreenBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("fragmentKycVerificationBinding");
        throw null;
    }
    // trim drops the trailing space left after the second span; SpannableString.valueOf wraps the
    // trimmed CharSequence so the text view gets a SpannableString.
    CharSequence plainText = StringsKt.trim(applySpans);
    SpannableString valueOf = SpannableString.valueOf(plainText);
    Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(this)");
    profileScreenBinding.subtitleTwoText.setText(valueOf);

    SingleEventLiveData event = getViewModel().event;
    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
    // Every observer from here on is bound to the view lifecycle, so it detaches when the view is
    // destroyed and a recreated view registers a fresh set.
    event.observe(viewLifecycleOwner, eventObserver);
    getViewModel().response.observe(getViewLifecycleOwner(), new KycResultObserver(this, 2));
    // A mutable holder shared with the bankVerified observer so it can keep a value across
    // emissions; each onViewCreated makes a new one.
    Ref.ObjectRef freshAadhaarAttempt = new Ref.ObjectRef();
    getViewModel().bankVerified.observe(getViewLifecycleOwner(), new ObserverHandler(this, freshAadhaarAttempt, 1));
    getViewModel().isLoading.observe(getViewLifecycleOwner(), new KycResultObserver(this, 3));
    getViewModel().verified.observe(getViewLifecycleOwner(), new KycStatusObserver(this, 2));
    getViewModel().enabled.observe(getViewLifecycleOwner(), new AadhaarObserver(this, 1));
    getViewModel().rejectReason.observe(getViewLifecycleOwner(), new KycResultObserver(this, 4));
    getViewModel().bankFullyVerified.observe(getViewLifecycleOwner(), new KycStatusObserver(this, 3));
    getViewModel().aadhaarVerified.observe(getViewLifecycleOwner(), new AadhaarObserver(this, 2));
    getViewModel().bankAccountNumber.observe(getViewLifecycleOwner(), new KycResultObserver(this, 5));
    getViewModel().ifscCode.observe(getViewLifecycleOwner(), new KycStatusObserver(this, 4));
    getViewModel().bankName.observe(getViewLifecycleOwner(), new KycStatusObserver(this, 1));
    // The screen's own set-up (title, loading and Aadhaar observers, privacy link), once its view exists.
    initTasks();
}


/**
 * Every call reads the lazy delegate, so all observers and loaders work on one instance, the
 * activity's.
 */
public final KycVerificationViewModel getViewModel() {
    return (KycVerificationViewModel) this.viewModel$delegate.getValue();
}

/**
 * Sends one failure event per call, picked by comparing the selected document type with the labels
 * of AADHAR, PAN and BANK; any other or null type sends nothing. Each event carries success false,
 * the message, status REJECTED and hitCount, and checkNotNull throws NullPointerException when
 * hitCount has no value. Example: type PAN with message m sends PAN_FAILED with those four
 * properties.
 */
public final void trackSubmitError(String message) {
    String selectedDocType = getViewModel().selectedDocType.getValue();
    if (Intrinsics.areEqual(selectedDocType, KycDocType.AADHAR.getLabel())) {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Object count = getViewModel().hitCount.getValue();
        Intrinsics.checkNotNull(count);
        AnalyticsHelper.trackEvent(context, Event.AADHAR_SUBMIT_DETAILS.getLabel(), MapsKt.mapOf(new Pair[]{new Pair<>(EventProperty.SUCCESS.getLabel(), Boolean.FALSE), new Pair<>(EventProperty.ERROR.getLabel(), message), new Pair<>(EventProperty.STATUS.getLabel(), DocumentStatus.REJECTED.getLabel()), new Pair<>(EventProperty.COUNT.getLabel(), count)}));
    } else if (Intrinsics.areEqual(selectedDocType, KycDocType.PAN.getLabel())) {
        Context context2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
        Object count2 = getViewModel().hitCount.getValue();
        Intrinsics.checkNotNull(count2);
        AnalyticsHelper.trackEvent(context2, Event.PAN_FAILED.getLabel(), MapsKt.mapOf(new Pair[]{new Pair<>(EventProperty.SUCCESS.getLabel(), Boolean.FALSE), new Pair<>(EventProperty.ERROR.getLabel(), message), new Pair<>(EventProperty.STATUS.getLabel(), DocumentStatus.REJECTED.getLabel()), new Pair<>(EventProperty.COUNT.getLabel(), count2)}));
    } else if (Intrinsics.areEqual(selectedDocType, KycDocType.BANK.getLabel())) {
        Context context3 = requireContext();
        Intrinsics.checkNotNullExpressionValue(context3, "requireContext()");
        Object count3 = getViewModel().hitCount.getValue();
        Intrinsics.checkNotNull(count3);
        AnalyticsHelper.trackEvent(context3, Event.BANK_SUBMIT_DETAILS.getLabel(), MapsKt.mapOf(new Pair[]{new Pair<>(EventProperty.SUCCESS.getLabel(), Boolean.FALSE), new Pair<>(EventProperty.ERROR.getLabel(), message), new Pair<>(EventProperty.STATUS.getLabel(), DocumentStatus.REJECTED.getLabel()), new Pair<>(EventProperty.COUNT.getLabel(), count3)}));
    }
}

@Override
public final void onDestroyView() {
    // Clearing after super drops views of the destroyed hierarchy, so findCachedView looks up
    // fresh ones once the view is recreated.
    super.onDestroyView();
    clearCache();
}

public final void clearCache() {
    this.viewCache.clear();
}

public final String getCacheKey() {
    return this.tag;
}

public final String tag = "KycVerificationFragment";

/**
 * Maps view ids, boxed as Integer, to views found under getView(); findCachedView fills it.
 */
public final LinkedHashMap viewCache = new LinkedHashMap();

    // Looks views up by id and caches them until the view is destroyed.
    public final View findCachedView(int id) {
        LinkedHashMap map = viewCache;
        View view = (View) map.get(id);
        // A miss when getView() is null or the id is absent returns null and caches nothing, so a
        // later call tries the lookup again.
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    map.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    /**
     * The same layout onCreateView inflates.
     */
    public final int getLayoutId() {
        return R.layout.fragment_kyc_verification;
    }

    public final String getScreenName() {
        return null;
    }

    /** The view model the bonus label reads the document status from: this screen's own. */
    public final KycVerificationViewModel getViewModel3() {
        return getViewModel();
    }

    /** The loading state shows the screen's progress bar over the cards. */
    public final void showLoading() {
        // Acts only when binding is a KycDetailsBinding; otherwise the call does nothing.
        if (binding instanceof KycDetailsBinding) ((KycDetailsBinding) binding).pbLoading.setVisibility(View.VISIBLE);
    }

    public final void hideLoading() {
        if (binding instanceof KycDetailsBinding) ((KycDetailsBinding) binding).pbLoading.setVisibility(View.GONE);
    }

    /**
     * requireContext throws IllegalStateException if the fragment is not attached when called.
     */
    public final void showMessage(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }



}
