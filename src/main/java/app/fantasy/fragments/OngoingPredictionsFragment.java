/*
 * Shows a match's ongoing predictions as a vertical list. The constructor stores the match in a
 * field and in the arguments, and prepares a lazily resolved view model keyed by the match id.
 * onCreate restores the match from the arguments. onCreateView builds the binding, which initTasks
 * needs; initTasks shows progress, creates the adapter with both opener callbacks and observes
 * three view-model streams bound to the view lifecycle. onDestroyView clears the cache and
 * releases the binding.
 */
package app.fantasy.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.api.model.opinion.PredictionType;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import app.bookui.PortfolioAdapter;
import app.base2.BaseFragment2;
import app.base2.CallbackObserver;
import app.callbacks2.LiveDataObserver;
import app.callbacks2.ResultObserver;
import layouts.OngoingPredictionsBinding;
import androidx.viewbinding.ViewBindings;
import app.opinion.viewmodel.MatchPortfolioViewModel2;

/**
 * Lists ongoing predictions for one match, fixed by the constructor argument and kept in the
 * arguments under "14", so a fragment the system re-creates lists the same match.
 */
public final class OngoingPredictionsFragment extends BaseFragment2 {

    public static final int ZERO;

    public OngoingPredictionsBinding binding;

    public PortfolioAdapter adapter;

    /**
     * Emptied through clearCache on every view teardown.
     */
    public final LinkedHashMap cache;

    public MatchModel matchModel;

    public final String className;

    public final Lazy viewModel12$delegate;

    static {
        ZERO = 0;
    }

    /**
     * Used when the system re-creates the fragment; it begins with an empty MatchModel, which
     * onCreate replaces with the match held in the arguments.
     */
    public OngoingPredictionsFragment() {
        this(new MatchModel());
    }

    public OngoingPredictionsFragment(MatchModel matchModel) {
        super();
        Intrinsics.checkNotNullParameter(matchModel, "matchModel");
        this.cache = new LinkedHashMap<>();
        this.matchModel = matchModel;
        Bundle arguments = new Bundle();
        // Key "14" matches the key OngoingTradingOpener uses to pass the match to the trading
        // screen.
        arguments.putSerializable("14", matchModel);
        setArguments(arguments);
        this.className = OngoingPredictionsFragment.class.getSimpleName();
        // Nothing is resolved here: the lazy delegate runs the provider on its first getValue in
        // initTasks, once even under concurrent first access. The match key then reads matchModel
        // after onCreate has set it.
        OngoingPredictionsMatchKey matchKey = new OngoingPredictionsMatchKey(this);
        this.viewModel12$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new
                OngoingPredictionsViewModelProvider(this, matchKey));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No null check on the cast: if key "14" is missing, matchModel is null, and later reads
        // by the openers or the match key throw.
        this.matchModel = (MatchModel) requireArguments().getSerializable("14");
    }

    @Override
    public final void initTasks() {
        // Progress is shown as the very first step, before the list and the observers are set up.
        showProgress();
        OngoingPredictionOpener predictClickHandler = new OngoingPredictionOpener(this);
        OngoingTradingOpener noPredictionAction = new OngoingTradingOpener(this);
        // The adapter starts empty. Taps on items open the detail screen, and the no-prediction
        // action opens trading.
        this.adapter = new PortfolioAdapter(predictClickHandler, new ArrayList(), PredictionType.ONGOING, noPredictionAction);
        OngoingPredictionsBinding currentBinding = this.binding;
        // Throws when there is no view, since binding exists only between onCreateView and
        // onDestroyView.
        Intrinsics.checkNotNull(currentBinding);
        RecyclerView adapterView = (RecyclerView) currentBinding.rvOngoingPrediction;
        PortfolioAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapterView.setAdapter(currentAdapter);
        currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        RecyclerView recyclerView = (RecyclerView) currentBinding.rvOngoingPrediction;
        Context context = this.getContext();
        // LinearLayoutManager lays the items out vertically by default.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The first getValue builds the view model. Observers bound to getViewLifecycleOwner are
        // dropped when the view goes, so a re-run of initTasks adds no duplicates.
        Lazy viewModel12$delegate = this.viewModel12$delegate;
        ((MatchPortfolioViewModel2) viewModel12$delegate.getValue()).portfolioView.observe(getViewLifecycleOwner(), new CallbackObserver(this, 15));
        ((MatchPortfolioViewModel2) viewModel12$delegate.getValue()).loadingView.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 23));
        ((MatchPortfolioViewModel2) viewModel12$delegate.getValue()).errorView.observe(getViewLifecycleOwner(), new ResultObserver(this, 11));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_ongoing_prediction;
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_ongoing_prediction, container, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_ongoing_prediction);
        // Fails immediately, naming the missing id, if the layout has no list view.
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(R.id.rv_ongoing_prediction);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout root;
        // root is assigned the inflated view in the same expression that builds the binding, and
        // that view is what is returned.
        this.binding = new OngoingPredictionsBinding(root = (ConstraintLayout) view, recyclerView, 7);
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding frees the old view hierarchy; the next initTasks needs a fresh
        // onCreateView first.
        this.clearCache();
        this.binding = null;
    }

    @Override
    public final void clearCache() {
        this.cache.clear();
    }

    @Override
    public final String getCacheKey() {
        // The simple class name is the key, shared by every instance of this fragment.
        return this.className;
    }
}
