/*
 * Shows the complaints-and-feedback landing screen. initTasks greets the user by name and starts
 * the FAQ load through ComplaintFaqLoader in the view model's scope. It also shows FAQs in a
 * RecyclerView whose FaqAdapter is built over faqList. Complaint and FAQ live data are observed
 * with the view lifecycle owner, so the observers end when the view does. Each category row opens
 * addComplaintFragment with a "complaintType" bundle, and builds without the real-money flag hide
 * the KYC and deposit rows. View lookups use the same id-to-View cache, which onDestroyView
 * clears.
 */
package com.tornera.fantasy.main.dashboard.more.fragments;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ScreenNames;
import app.base2.BaseFragment2;
import app.callbacks2.LiveDataObserver;
import app.callbacks2.ResultObserver;
import app.complaint.ComplaintFaqLoader;
import app.complaint.ComplaintFaqViewModel;
import com.fantasy.sg11.BuildConfig;
import app.faq.FaqAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.more.ComplaintTypeClickListener;
import app.matchdetails.ClickDispatcher2;
import kotlinx.coroutines.BuildersKt;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.more.response.ResComplaintFaq;
import com.tornera.fantasy.api.model.profile.User;
import com.tornera.fantasy.main.dashboard.matchdetails.adapter.ClickActionListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import android.os.Bundle;
import androidx.navigation.fragment.NavHostFragment;
import app.util.FormatUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class ComplaintAndFeedbackFragment extends BaseFragment2 {
    public static final int defaultCode = 0;
    public final String tag = ScreenNames.findScreenName(ComplaintAndFeedbackFragment.class);
    public final LinkedHashMap viewCache = new LinkedHashMap<>();
    public final String className;
    public final Lazy viewModelLazy;
    /**
     * Passed to FaqAdapter in initTasks; the adapter is rebuilt over this same list object each
     * time the view is created.
     */
    public final ArrayList<ResComplaintFaq> faqList;
    public FaqAdapter faqAdapter;

    public ComplaintAndFeedbackFragment() {
        super();
        className = "ComplaintAndFeedbackFragment";
        viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyInit(this));
        faqList = new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public final String getScreenName() {
        return tag;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.frag_complaints_and_feedback;
    }

    @Override
    public final void initTasks() {
        // The user can be null. The welcome format argument is then null, which Java formatting
        // renders as the text "null".
        User user = getViewModel().getUser();
        ((AppCompatTextView) findCachedViewById(R.id.txt_title)).setText(getString(R.string.complaints_and_feedback_title));
        ((TextView) findCachedViewById(R.id.tv_title))
                .setText(getString(R.string.label_welcome_msg, user != null ? user.getName() : null));
        Lazy lazyViewModel = viewModelLazy;
        ComplaintFaqViewModel viewModel = (ComplaintFaqViewModel) lazyViewModel.getValue();
        // The loader is launched in viewModelScope rather than the view's scope, so it keeps
        // running across view recreation and stops only when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ComplaintFaqLoader(viewModel, null));
        // Without real-money features, the KYC and deposit categories are set to GONE (8).
        if (!BuildConfig.IS_RMG_ENABLED) {
            View view = findCachedViewById(R.id.cl_kyc_verification);
            view.setVisibility(8);
            View view1 = findCachedViewById(R.id.cl_deposit_withdrawals);
            view1.setVisibility(8);
        }
        Context context = requireContext();
        ArrayList<ResComplaintFaq> list = faqList;
        faqAdapter = new FaqAdapter(context, list);
        ((RecyclerView) findCachedViewById(R.id.rv_faq)).setAdapter(faqAdapter);
        ((ComplaintFaqViewModel) lazyViewModel.getValue()).complaints.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 9));
        ((ComplaintFaqViewModel) lazyViewModel.getValue()).faqs.observe(getViewLifecycleOwner(), new ResultObserver(this, 4));
        ((AppCompatImageView) findCachedViewById(R.id.iv_back))
                .setOnClickListener(new ClickActionListener(this, 11));
        // Shared between the complaint type listeners
        ObjectRef typeRef = new ObjectRef<>();
        ((ConstraintLayout) findCachedViewById(R.id.cl_kyc_verification)).setOnClickListener(new ComplaintTypeClickListener(typeRef, this, 0));
        ((ConstraintLayout) findCachedViewById(R.id.cl_deposit_withdrawals))
                .setOnClickListener(v -> openAddComplaint(typeRef, "Deposit & Withdrawals"));
        ((ConstraintLayout) findCachedViewById(R.id.cl_matches_and_league)).setOnClickListener(v -> openAddComplaint(typeRef, "Matches & League"));
        ((ConstraintLayout) findCachedViewById(R.id.cl_others)).setOnClickListener(new ComplaintTypeClickListener(typeRef, this, 1));
        ((ConstraintLayout) findCachedViewById(R.id.cl_your_tickets)).setOnClickListener(new ClickDispatcher2(this, 8));
    }

    /**
     * Opens the add-complaint screen for the type, as the merged click handlers did for these two
     * rows (the Cashfree a_2 kind 5 and SwitchClickListener kind 4); the bundle is kept in typeRef.
     */
    private void openAddComplaint(ObjectRef typeRef, String complaintType) {
        // The bundle has the single key "complaintType", which is the key AddComplaintFrag reads
        // its category from; for example, the deposit row yields {"complaintType": "Deposit &
        // Withdrawals"}.
        typeRef.element = FormatUtils.bundleOf(new Pair<>("complaintType", complaintType));
        // The bundle stored a line earlier becomes the destination's arguments.
        NavHostFragment.findNavController(this).navigate(R.id.addComplaintFragment, (Bundle) typeRef.element);
    }

    /**
     * Returns null before the view exists or for an id outside it. Only hits are cached, so a miss
     * is looked up again on the next call.
     */
    public final View findCachedViewById(int id) {
        LinkedHashMap map = viewCache;
        View view = (View) map.get(id);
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

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing after the base teardown drops references to the destroyed view hierarchy.
        clearCache();
    }

    @Override
    public final void clearCache() {
        viewCache.clear();
    }

    @Override
    public final String getCacheKey() {
        return className;
    }

    private static final class ViewModelLazyInit extends Lambda implements Function0 {
        private final Fragment fragment;

        ViewModelLazyInit(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            // Koin returns the ComplaintFaqViewModel held in this fragment's own ViewModelStore,
            // with no qualifier or parameters.
            KClass viewModelClass = Reflection.getOrCreateKotlinClass(ComplaintFaqViewModel.class);
            return ViewModelStoreOwnerExtKt.getViewModel(fragment, null, viewModelClass, null);
        }
    }
}
