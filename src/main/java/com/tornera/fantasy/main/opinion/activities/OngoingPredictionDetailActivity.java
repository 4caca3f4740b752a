/*
 * Shows the bids placed on an ongoing prediction. The constructor wires a click handler into the
 * list adapter and sets up lazy values for the intent extras and the view model. init, run later,
 * binds the list, title, bid-category tabs and back button, and subscribes to the view model's
 * state. Clicking a bid turns its event into a BidOrderElement with no winnings and opens
 * BidOrderDetailsDialog with a do-nothing callback. The question id extra reaches the view model
 * through OngoingQuestionFactory, which OngoingViewModelInit hands to Koin on the first read of
 * the viewModel lazy.
 */
package com.tornera.fantasy.main.opinion.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.opinion.PredictionType;
import com.tornera.fantasy.api.model.opinion.portfolio.PredictionDetailsRes;

import app.bookui.PredictionEventAdapter;
import app.base2.BaseActivity;
import app.callbacks2.LiveDataObserver;
import app.callbacks2.ResultObserver;
import app.matchdetails.ClickDispatcher2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import app.listeners.BidOrderDetailsDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.opinion.model.BidOrderElement;
import app.prediction.ui.OngoingPredictionObserver;
import app.prediction.ui.OngoingTabListener;
import app.opinion.viewmodel.PredictionDetailsViewModel;

import java.util.LinkedHashMap;

import kotlin.LazyThreadSafetyMode;

/**
 * Shows the detail page for an ongoing prediction.
 *
 * Displays:
 * - Match title bar with back button
 * - Tab layout with bid categories
 * - List of bid orders for the question
 *
 * Each item in the list opens a [BidOrderDetailsDialog] showing order details.
 */
public final class OngoingPredictionDetailActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Maps view ids (boxed as Integer keys) to views already found, so repeated findCachedView
     * calls for the same id skip findViewById.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    public final String tag = "OngoingPredictionDetailActivity";
    public final PredictionEventAdapter bidAdapter;
    public final Lazy questionId;
    public final Lazy matchName;
    public final Lazy viewModel;

    public OngoingPredictionDetailActivity() {
        super();
        // Opens the order details dialog for the clicked bid
        final class BidClickHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                PredictionDetailsRes.PredictionEvents events = (PredictionDetailsRes.PredictionEvents) o;
                String bidStatus;
                String created;
                Integer quantity;
                Float orderPrice;
                BidOrderElement element;
                // A null bid status or created time becomes an empty string, and a null quantity
                // or price becomes 0. The answer flag is true only for exactly "Yes", so "yes",
                // "No" or null all give false. For example, a quantity of 3 and a null price give
                // 3 and 0.0f. Winnings are passed as null because the bid is still ongoing.
                element = new BidOrderElement(String.valueOf(events.getAnswerId()),
                        (bidStatus = events.getBidStatus()) == null ? "" : bidStatus,
                        (created = events.getCreated()) == null ? "" : created,
                        Intrinsics.areEqual(events.getAnswer(), "Yes"),
                        (quantity = events.getQuantity()) != null ? quantity.intValue() : 0,
                        (orderPrice = events.getOrderPrice()) != null ? orderPrice.floatValue() : 0.0F, null);
                // The dialog gets a callback that does nothing and is added through the support
                // fragment manager under the tag "BidOrderDetailsDialog".
                new BidOrderDetailsDialog(element, OngoingNoOpCallback.INSTANCE)
                        .show(OngoingPredictionDetailActivity.this.getSupportFragmentManager(), "BidOrderDetailsDialog");
                return Unit.INSTANCE;
            }

            public BidClickHandler() {
                super(1);
            }
        }
        // The adapter is built for ongoing predictions and passes the clicked event to the
        // handler.
        bidAdapter = new PredictionEventAdapter(PredictionType.ONGOING, new BidClickHandler());
        final class QuestionIdInitializer extends Lambda implements Function0 {
            public QuestionIdInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                String stringExtra = OngoingPredictionDetailActivity.this.getIntent().getStringExtra("question_id");
                // A missing extra yields an empty string rather than null, so the question id and
                // title are never null.
                return stringExtra == null ? "" : stringExtra;
            }
        }
        // Reading the extra waits for the first getValue, when the view model is built in init,
        // rather than running during construction before the activity has its intent.
        questionId = LazyKt.lazy(new QuestionIdInitializer());
        final class MatchNameInitializer extends Lambda implements Function0 {
            public MatchNameInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                String stringExtra = OngoingPredictionDetailActivity.this.getIntent().getStringExtra("match_name");
                return stringExtra == null ? "" : stringExtra;
            }
        }
        matchName = LazyKt.lazy(new MatchNameInitializer());
        OngoingQuestionFactory parametersFactory = new OngoingQuestionFactory(this);
        // Built only on first read in init. At that point the factory runs, reads the question id
        // from the intent and passes it to the view model as its parameter.
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new OngoingViewModelInit(this, parametersFactory));
    }

    @Override
    public final void init() {
        ((RecyclerView) findCachedView(R.id.rv_bid_listing)).setAdapter(bidAdapter);
        ((RecyclerView) findCachedView(R.id.rv_bid_listing)).setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        ((AppCompatTextView) findCachedView(R.id.txt_title)).setText((String) matchName.getValue());
        ((TabLayout) findCachedView(R.id.tab_bid_category)).addOnTabSelectedListener(new OngoingTabListener(this));
        ((AppCompatImageView) findCachedView(R.id.iv_back)).setOnClickListener(new ClickDispatcher2(this, 27));
        // The first getValue here creates or fetches the view model. Each LiveData is observed
        // with this activity as lifecycle owner, so updates arrive only while it is active, and
        // the observers are dropped when it is destroyed. The tab listener above is registered
        // before these subscriptions.
        Lazy lazyViewModel = viewModel;
        ((PredictionDetailsViewModel) lazyViewModel.getValue()).eventsView.observe(this, new OngoingPredictionObserver(this, 0));
        ((PredictionDetailsViewModel) lazyViewModel.getValue()).loadingView.observe(this, new LiveDataObserver(this, 21));
        ((PredictionDetailsViewModel) lazyViewModel.getValue()).errorView.observe(this, new ResultObserver(this, 9));
        ((PredictionDetailsViewModel) lazyViewModel.getValue()).questionView.observe(this, new OngoingPredictionObserver(this, 1));
    }

    @Override
    public final java.lang.String getSessionId() {
        // The fixed class-name tag doubles as the session id.
        return tag;
    }

    @Override
    public final java.lang.String getDefaultScreenTag() {
        return null;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_ongoing_prediction_detail;
    }

    public final android.view.View findCachedView(int viewId) {
        LinkedHashMap map = viewCache;
        View view = (View) map.get(viewId);
        // On a miss the view is looked up and cached only if it is found. A null result is
        // returned without caching, so a later call for the same id tries findViewById again.
        if (view == null) {
            view = findViewById(viewId);
            if (view != null) {
                map.put(viewId, view);
            } else {
                view = null;
            }
        }
        return view;
    }
}
