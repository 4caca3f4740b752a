/*
 * Shows the user's wallet transactions as a paged list with day headers, filtered by a tab (all,
 * cash, bonus) and a date filter, and shows a banner for any pending withdrawal with a button to
 * cancel it. init binds the adapter to the shared items list, wires listeners, then starts the
 * first page load and the pending-withdrawal fetch. loadTransactions turns the tab, the filter and
 * the current item count into a passbook request sent through the presenter's ApiClient. Results
 * come back into onTransactionList, onPendingWithdrawal, onActionResponse and onApiError, which
 * update items and the loading indicators. The endReached, isRefreshing and lastPageDate fields
 * carry paging state from one page to the next.
 */
package com.tornera.fantasy.main.dashboard.profile.activity;

import android.text.SpannableString;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;
import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.profile.response.PendingWithdrawal;
import com.tornera.fantasy.api.model.profile.response.PendingWithdrawalData;
import com.tornera.fantasy.api.model.profile.response.ResPendingWithdrawal;
import com.tornera.fantasy.api.model.profile.transactions.ResDepositInvoice;
import com.tornera.fantasy.api.model.profile.transactions.ResDownloadInvoice;
import com.tornera.fantasy.api.model.profile.transactions.Transaction;
import com.tornera.fantasy.api.model.profile.transactions.TransactionResponseModel;
import com.tornera.fantasy.api.service.ProfileModule;
import com.tornera.fantasy.helper.util.Spannable;
import app.profile.CancelWithdrawalListener;
import app.profile.TransactionFilterListener;
import app.wallet.TransactionFilterDialog;

import app.analytics.ScreenNames;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.base2.BaseActivity;
import app.game.BooleanFlags;
import app.decoration.DividerItemDecoration;
import app.util.FormatUtils;
import app.profile.TransactionsClickListener;
import app.profile.TransactionsLoadMoreListener;
import app.profile.TransactionsTabListener;
import app.pagination.PaginationHelper;
import app.presenter.TransactionsPresenter;
import app.profile2.TransactionAdapter;
import app.profile2.TransactionListItem;
import app.view.TransactionsView;
import app.wallet.DateFilter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import retrofit2.Call;

public final class TransactionsAct extends BaseActivity implements TransactionsView, SwipeRefreshLayout.OnRefreshListener {
    public static final int INITIAL_PAGE = 0;
    /**
     * Set when a page comes back null or empty; loadTransactions does nothing while it is true,
     * and in this class only onRefresh clears it.
     */
    public boolean endReached;
    /**
     * Set by onRefresh and cleared when the next page arrives. While true, loadTransactions asks
     * for offset 0 and shows the shimmer, and onTransactionList drops the old items before
     * appending.
     */
    public boolean isRefreshing;
    /**
     * Filled by onPendingWithdrawal and cleared by onActionResponse; its amount fills the cancel
     * confirmation text.
     */
    public PendingWithdrawal pendingWithdrawal;
    public GestureDetectorCompat gestureDetector;
    /**
     * Memo for findCachedViewById, keyed by view id; lookups that find no view are not stored.
     */
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
    public final String tag = ScreenNames.findScreenName(TransactionsAct.class);
    /**
     * Starts as All, which sends no time bounds; the filter dialog receives the current value.
     */
    public DateFilter filter = DateFilter.All.INSTANCE;
    public final String screenName = "TransactionsAct";
    public final PaginationHelper scrollHelper = new PaginationHelper();
    /**
     * The presenter is built on first getValue, in init, so it is never created before the
     * activity's views exist.
     */
    public final Lazy<TransactionsPresenter> presenter = LazyKt.lazy(() -> new TransactionsPresenter(this));
    /**
     * Holds date separators and transaction rows in display order. The adapter is given this same
     * list in init, so onTransactionList edits it in place and then notifies the adapter.
     */
    public final ArrayList<TransactionListItem> items = new ArrayList<>();
    /**
     * Display date of the last header added, so a page that continues the same day does not repeat
     * that header.
     */
    private String lastPageDate = "";
    /**
     * Lazy because the dimension needs resources, which are read only when init first adds the
     * decoration.
     */
    public final Lazy<DividerItemDecoration> itemDecoration = LazyKt.lazy(() -> new DividerItemDecoration(this,
            getResources().getDimensionPixelSize(R.dimen._6sdp)));

    @Override
    public final void onTransactionList(TransactionResponseModel transactionResponseModel) {
        // A null or empty page means the server has no more rows, so further scroll loads stop.
        Collection<Transaction> transactions = transactionResponseModel.getTransactions();
        if (transactions == null || transactions.isEmpty()) {
            endReached = true;
        }
        // On refresh the old rows are removed only now that the first new page has arrived, so the
        // list stays filled during the request.
        if (isRefreshing) {
            scrollHelper.reset();
            items.clear();
            isRefreshing = false;
        }
        List<Transaction> transactionList = transactionResponseModel.getTransactions();
        if (transactionList == null) {
            transactionList = Collections.emptyList();
        }
        ArrayList<TransactionListItem> newItems = new ArrayList<>();
        // Server times are parsed as UTC with a literal Z and milliseconds, then shown in the
        // device's default time zone as day, full month name and year.
        DateFormat displayFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        DateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        serverFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Today's date in the same display format, so headers can be compared as strings and
        // today's header can read "Today".
        String today = displayFormat.format(new Date());
        // lastDate carries on from the previous page, and starts empty when the list is empty, so
        // the first parsed item of a fresh list always gets a header.
        String lastDate = items.isEmpty() ? "" : lastPageDate;
        for (Transaction transaction : transactionList) {
            String date = transaction.getDate();
            // The createdAt value is the fallback when date is null or empty.
            String rawDate = (date != null && date.length() != 0) ? transaction.getDate()
                    : transaction.getCreatedAt();
            String currentDate = "";
            // A null or unparseable value leaves currentDate empty, which adds no header; the row
            // then falls under the previous header.
            try {
                currentDate = displayFormat.format(serverFormat.parse(rawDate));
            } catch (Exception ignored) {
            }
            // A date header is inserted whenever the day changes
            if (currentDate.length() > 0 && !currentDate.equals(lastDate)) {
                // lastDate keeps the real date rather than "Today", so later rows are still
                // compared by date. Example: rows on days A, A, B give header A, row, row, header
                // B, row.
                String header = currentDate.equals(today) ? "Today" : currentDate;
                newItems.add(new TransactionListItem.DateSeparator(header));
                lastDate = currentDate;
            }
            newItems.add(new TransactionListItem.TransactionElement(transaction));
        }
        // Saved for the next page, which continues from this page's last day.
        lastPageDate = lastDate;
        items.addAll(newItems);
        // The whole list is redrawn because rows were appended and, after a refresh, cleared.
        RecyclerView.Adapter<?> adapter = ((RecyclerView) findCachedViewById(R.id.rv_transactions)).getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The no-data layout is shown instead of the list when nothing was loaded; 0 is
        // View.VISIBLE and 8 is View.GONE.
        if (items.isEmpty()) {
            findCachedViewById(R.id.layout_no_data).setVisibility(0);
            ((RecyclerView) findCachedViewById(R.id.rv_transactions)).setVisibility(8);
        } else {
            findCachedViewById(R.id.layout_no_data).setVisibility(8);
            ((RecyclerView) findCachedViewById(R.id.rv_transactions)).setVisibility(0);
        }
        // Hides whichever loading indicator loadTransactions showed, the load-more spinner or the
        // shimmer.
        ProgressBar progressLoadMore = (ProgressBar) findCachedViewById(R.id.progress_load_more);
        if (progressLoadMore != null) {
            progressLoadMore.setVisibility(8);
        }
        ShimmerFrameLayout shimmerTransactions = (ShimmerFrameLayout) findCachedViewById(R.id.shimmer_transactions);
        shimmerTransactions.setVisibility(8);
        RecyclerView rvTransactions = (RecyclerView) findCachedViewById(R.id.rv_transactions);
        rvTransactions.setVisibility(0);
    }

    @Override
    public final void onBaseResponse(BaseResponse response) {
    }

    @Override
    public final void onRefresh() {
        // Clearing endReached is needed, or loadTransactions would return at once after the list
        // had reached its end.
        isRefreshing = true;
        endReached = false;
        SwipeRefreshLayout layout = (SwipeRefreshLayout) findCachedViewById(R.id.swipe_refresh_layout);
        if (layout != null) {
            // The swipe spinner is stopped at once; with isRefreshing set, loadTransactions shows
            // the shimmer as the progress indicator.
            layout.setRefreshing(false);
        }
        loadTransactions();
    }

    @Override
    public final void onApiError(int requestCode, int statusCode, String errorMessage) {
        // Errors reported with request code 72 return here without touching progress, snackbar or
        // list.
        if (requestCode == 72) {
            return;
        }
        // Removes every progress indicator and shows the list again, so rows already loaded stay
        // visible beside the error snackbar.
        hideProgress();
        ProgressBar progressLoadMore = (ProgressBar) findCachedViewById(R.id.progress_load_more);
        if (progressLoadMore != null) {
            progressLoadMore.setVisibility(8);
        }
        showErrorSnackbar(errorMessage);
        ShimmerFrameLayout shimmerTransactions = (ShimmerFrameLayout) findCachedViewById(R.id.shimmer_transactions);
        if (shimmerTransactions != null) {
            shimmerTransactions.setVisibility(8);
        }
        RecyclerView transactions = (RecyclerView) findCachedViewById(R.id.rv_transactions);
        if (transactions != null) {
            transactions.setVisibility(0);
        }
    }

    @Override
    public final void onPendingWithdrawal(ResPendingWithdrawal response) {
        PendingWithdrawalData data = response.getData();
        // The withdrawal is stored whenever data is present, even when isPending is false.
        this.pendingWithdrawal = data != null ? data.getPendingWithdrawal() : null;
        PendingWithdrawalData pendingData = response.getData();
        if (pendingData != null && pendingData.isPending()) {
            PendingWithdrawal withdrawal = pendingWithdrawal;
            String amount;
            // A missing withdrawal or amount is shown as "0".
            if (withdrawal == null || (amount = withdrawal.getAmount()) == null) {
                amount = "0";
            }
            String message = getString(R.string.pending_withdraw_request, amount);
            PendingWithdrawal boldWithdrawal = pendingWithdrawal;
            String boldAmount;
            if (boldWithdrawal == null || (boldAmount = boldWithdrawal.getAmount()) == null) {
                boldAmount = "0";
            }
            Integer color = ContextCompat.getColor(this, R.color.text_color_black_dark);
            Spannable.StyledSpan[] spans = new Spannable.StyledSpan[1];
            // A single bold span with a dark text color is built for the amount string and applied
            // to the formatted message.
            spans[0] = new Spannable.StyledSpan(boldAmount, Spannable.Type.BOLD, color, null, 8);
            SpannableString text = Spannable.applySpans(message, spans);
            ((TextView) findCachedViewById(R.id.tv_pending_withdrawal_msg)).setText(text);
            LinearLayout layout = (LinearLayout) findCachedViewById(R.id.ll_pending_withdrawal);
            // The banner is shown only when the response data says a withdrawal is pending, and
            // hidden otherwise.
            layout.setVisibility(0);
        } else {
            LinearLayout layout = (LinearLayout) findCachedViewById(R.id.ll_pending_withdrawal);
            layout.setVisibility(8);
        }
    }

    @Override
    public final void onDownloadInvoice(ResDownloadInvoice response) {
    }

    @Override
    public final void init() {
        int selectedTabPosition = ((TabLayout) findCachedViewById(R.id.tl_filter)).getSelectedTabPosition();
        TextView noDataMessage = (TextView) findCachedViewById(R.id.layout_no_data)
                .findViewById(R.id.tv_no_data_message);
        // Tab 2 is the one loadTransactions maps to "bonus", so it gets its own empty message;
        // this is set once, when init runs.
        if (selectedTabPosition == 2) {
            noDataMessage.setText(getString(R.string.no_bonus_yet));
        } else {
            noDataMessage.setText(getString(R.string.no_transaction_found));
        }
        ((AppCompatImageView) findCachedViewById(R.id.layout_no_data).findViewById(R.id.iv_no_data))
                .setImageResource(R.drawable.ic_no_data_point_system);
        ((AppCompatTextView) findCachedViewById(R.id.txt_title)).setText(getString(R.string.transactions_title));
        // The adapter shares the items list instead of copying it.
        TransactionAdapter transactionAdapter = new TransactionAdapter(items);
        RecyclerView rvTransactions = (RecyclerView) findCachedViewById(R.id.rv_transactions);
        rvTransactions.setAdapter(transactionAdapter);
        rvTransactions.setLayoutManager(new LinearLayoutManager(this));
        rvTransactions.addItemDecoration(itemDecoration.getValue());
        SwipeRefreshLayout layout = (SwipeRefreshLayout) findCachedViewById(R.id.swipe_refresh_layout);
        if (layout != null) {
            layout.setOnRefreshListener(this);
        }
        // The pagination helper calls back through TransactionsLoadMoreListener when the list is
        // scrolled.
        scrollHelper.attach(rvTransactions, new TransactionsLoadMoreListener(this));
        ((TabLayout) findCachedViewById(R.id.tl_filter)).addOnTabSelectedListener(new TransactionsTabListener(this));
        ((AppCompatImageView) findCachedViewById(R.id.iv_back)).setOnClickListener(new TransactionsClickListener(this, 0));
        ((TextView) findCachedViewById(R.id.btn_cancel_withdrawal_request)).setOnClickListener(v -> {
            // Without a pending withdrawal the confirmation shows "0" as the amount.
            FormatUtils.showConfirmationDialog(this, getString(R.string.confirmation),
                    getString(R.string.confirm_cancel_withdraw_request, pendingWithdrawal != null && pendingWithdrawal.getAmount() != null ? pendingWithdrawal.getAmount() : "0"),
                    getString(R.string.yes), new CancelWithdrawalListener(this));
        });
        ((ImageView) findCachedViewById(R.id.btn_filter)).setOnClickListener(v ->
                new TransactionFilterDialog(filter, new TransactionFilterListener(this)).show(getSupportFragmentManager(), "Transaction Filter Dialog"));
        ((ImageView) findCachedViewById(R.id.btn_download)).setOnClickListener(new TransactionsClickListener(this, 1));

        ImageView btnFilter = (ImageView) findCachedViewById(R.id.btn_filter);
        btnFilter.setVisibility(0);
        ImageView btnDownload = (ImageView) findCachedViewById(R.id.btn_download);
        btnDownload.setVisibility(0);
        ConstraintLayout filterView = (ConstraintLayout) findCachedViewById(R.id.filter_view);
        Boolean hasFilter = BooleanFlags.HAS_FEATURE_TRANSACTION_FILTER;
        // The filter bar shows only when the transaction-filter feature flag is true.
        filterView.setVisibility(!hasFilter.booleanValue() ? 8 : 0);
        // The first page and the pending-withdrawal request are both started here, so their
        // results can arrive in either order.
        loadTransactions();
        TransactionsPresenter value = presenter.getValue();
        value.getApiClient().fetchPendingWithdrawals(value, TransactionsAct.class);
        // The detector must exist before TouchListener is added, since onInterceptTouchEvent uses
        // it without a null check.
        this.gestureDetector = new GestureDetectorCompat(this, new FlingListener());
        ((RecyclerView) findCachedViewById(R.id.rv_transactions)).addOnItemTouchListener(new TouchListener());
    }

    @Override
    public final void onDepositInvoice(ResDepositInvoice response) {
    }

    @Override
    public final void onActionResponse(BaseResponse response) {
        // A null message skips the snackbar, but the banner is still hidden and the withdrawal
        // cleared.
        String message = response.getMessage();
        if (message != null) {
            showSuccessSnackbar(message);
        }
        hideProgress();
        ((LinearLayout) findCachedViewById(R.id.ll_pending_withdrawal)).setVisibility(8);
        pendingWithdrawal = null;
        // -1 is Activity.RESULT_OK, so the caller receives an OK result after this action.
        setResult(-1);
    }

    /**
     * Builds and sends one passbook request of 20 rows, using the selected tab, the date filter
     * and the number of rows already loaded.
     */
    public final void loadTransactions() {
        if (this.endReached) {
            return;
        }
        FormatUtils.hideKeyboard(this);
        TabLayout tabLayout = (TabLayout) findCachedViewById(R.id.tl_filter);
        Integer selectedTab;
        if (tabLayout != null) {
            selectedTab = tabLayout.getSelectedTabPosition();
        } else {
            selectedTab = null;
        }
        String type;
        // Tab 0 and a missing tab layout both map to "all", tab 1 to "cash", tab 2 to "bonus", and
        // any other position to "all".
        if (selectedTab == null || selectedTab.intValue() != 0) {
            if (selectedTab != null && selectedTab.intValue() == 1) {
                type = "cash";
            } else if (selectedTab != null && selectedTab.intValue() == 2) {
                type = "bonus";
            } else {
                type = "all";
            }
        } else {
            type = "all";
        }
        // Appending to a filled list shows the small load-more spinner; a first load or a refresh
        // hides the list behind the shimmer.
        if (items.size() > 0 && !isRefreshing) {
            ProgressBar progressLoadMore = (ProgressBar) findCachedViewById(R.id.progress_load_more);
            if (progressLoadMore != null) {
                progressLoadMore.setVisibility(0);
            }
        } else {
            ShimmerFrameLayout shimmerTransactions = (ShimmerFrameLayout) findCachedViewById(R.id.shimmer_transactions);
            shimmerTransactions.setVisibility(0);
            RecyclerView rvTransactions = (RecyclerView) findCachedViewById(R.id.rv_transactions);
            rvTransactions.setVisibility(8);
        }
        TransactionsPresenter value = presenter.getValue();
        // Offset-based paging; a refresh starts from the first item again
        int offset = 0;
        if (!isRefreshing) {
            // Only transaction rows are counted, because date separators are not server rows.
            // Example: header, row, row, header, row gives offset 3.
            for (TransactionListItem item : items) {
                if (item instanceof TransactionListItem.TransactionElement) {
                    offset++;
                }
            }
        }
        DateFilter dateFilter = filter;
        Pair<Long, Long> timeRange;
        if (Objects.equals(dateFilter, DateFilter.All.INSTANCE)) {
            timeRange = new Pair<>(null, null);
        } else if (dateFilter instanceof DateFilter.DateRange) {
            timeRange = ((DateFilter.DateRange) dateFilter).timeRange;
        } else if (Objects.equals(dateFilter, DateFilter.ThisWeek.INSTANCE)) {
            Calendar calendar = DateFilter.todayCalendar();
            // Start is the Sunday of the calendar's current week, and end is that week's Saturday
            // at end of day.
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            long start = calendar.getTimeInMillis();
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
            DateFilter.setEndOfDay(calendar);
            long end = calendar.getTimeInMillis();
            timeRange = new Pair<>(start, end);
        } else if (Objects.equals(dateFilter, DateFilter.ThisMonth.INSTANCE)) {
            Calendar calendar = DateFilter.todayCalendar();
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            long start = calendar.getTimeInMillis();
            // Rolling down from the first day wraps to the last day of the month
            calendar.roll(Calendar.DAY_OF_MONTH, false);
            // For example, in a 30-day month day 1 rolls down to day 30, and that day is then set
            // to its end.
            DateFilter.setEndOfDay(calendar);
            long end = calendar.getTimeInMillis();
            timeRange = new Pair<>(start, end);
        } else {
            // Any other filter is taken as this year, from day 1 to day 365 or 366 at end of day.
            Calendar calendar = DateFilter.todayCalendar();
            calendar.set(Calendar.DAY_OF_YEAR, 1);
            long start = calendar.getTimeInMillis();
            calendar.roll(Calendar.DAY_OF_YEAR, false);
            DateFilter.setEndOfDay(calendar);
            long end = calendar.getTimeInMillis();
            timeRange = new Pair<>(start, end);
        }
        ApiClient apiClient = value.getApiClient();
        // Throws NullPointerException if the services have no profile module.
        ProfileModule module = Objects.requireNonNull(apiClient.getServices().getProfileModule());
        Long startMillis = timeRange.getFirst();
        // The API takes seconds, so milliseconds are divided by 1000 and rounded down, e.g.
        // 1234567 ms becomes 1234 s; a null bound stays null.
        Long startSeconds = startMillis != null ? Long.valueOf(startMillis.longValue() / 1000) : null;
        Long endMillis = timeRange.getSecond();
        Call myPassbook = module.getMyPassbook(20, offset, type, startSeconds,
                endMillis != null ? Long.valueOf(endMillis.longValue() / 1000) : null);
        // The presenter is the callback target, so the results reach this view through the
        // presenter.
        myPassbook.enqueue(new ApiCallback<>(value, 20));
        // The call is recorded under the screen name.
        ApiClient.trackCall("TransactionsAct", myPassbook);
    }

    @Override
    public final String getSessionId() {
        return this.screenName;
    }

    @Override
    public final String getDefaultScreenTag() {
        return this.tag;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.act_transactions;
    }

    /**
     * Looks up a view through the cache, calling findViewById only when the id has no cached view.
     */
    public final View findCachedViewById(int id) {
        LinkedHashMap<Integer, View> map = viewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }

    /** The name the tab listener looks views up by. */
    public final View findCachedView(int id) {
        return findCachedViewById(id);
    }

    /** Switches filter tabs on a horizontal swipe over the list. */
    public final class FlingListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Both thresholds are 100, in MotionEvent pixels for distance and pixels per second for
         * velocity.
         */
        public final int minDistance;
        public final int minVelocity;

        public FlingListener() {
            this.minDistance = 100;
            this.minVelocity = 100;
        }

        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A missing start event is taken as position 0.
            float diffX = e2.getX() - (e1 != null ? e1.getX() : 0.0F);
            float diffY = e2.getY() - (e1 != null ? e1.getY() : 0.0F);
            boolean handled;
            // A fling counts only when it is more horizontal than vertical and passes both
            // thresholds. Example: diffX -150, diffY 40, velocityX -300 selects the next tab.
            if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > minDistance && Math.abs(velocityX) > minVelocity) {
                handled = true;
                TabLayout tabLayout = (TabLayout) findCachedViewById(R.id.tl_filter);
                // A rightward fling selects the previous tab; getTabAt gives null past either end,
                // so the first and last tabs stay put.
                if (diffX > 0.0F) {
                    TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition() - 1);
                    if (tab != null) {
                        tab.select();
                    }
                } else {
                    TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition() + 1);
                    if (tab != null) {
                        tab.select();
                    }
                }
            } else {
                // Flings that are not tab swipes go to the default handling.
                handled = super.onFling(e1, e2, velocityX, velocityY);
            }
            return handled;
        }
    }

    /**
     * Passes each touch the list intercepts to the fling detector but always returns false, so
     * scrolling and row taps are unaffected.
     */
    public final class TouchListener implements RecyclerView.OnItemTouchListener {
        @Override
        public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            gestureDetector.onTouchEvent(e);
            return false;
        }

        @Override
        public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
