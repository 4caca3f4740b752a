/*
 * Receives observed values for a completed prediction's detail screen and updates the activity's
 * views and bid adapter. The kind passed at construction fixes how each value is read: kind 0 is
 * the bid event list, and any other kind is the question details. The question path fills in the
 * summary and colours the return, then changes the layout by status. COMPLETED shows the settled
 * outcome and attaches the settled tab listener. PENDING rebuilds three tabs with the pending
 * listener. CANCELLED leaves a single tab and applies the cancelled filter directly.
 */
package app.prediction.ui;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;
import com.tornera.fantasy.api.model.opinion.portfolio.PredictionDetailsRes;
import com.tornera.fantasy.main.opinion.activities.CompletedPredictionDetailActivity;
import com.tornera.fantasy.main.opinion.utils.PredictionCategory;

import java.util.List;
import java.util.Objects;

import androidx.core.content.res.ResourcesCompat;

import app.bookui.PredictionEventAdapter;

public final class CompletedPredictionObserver
        implements Observer {

    public  CompletedPredictionObserver(CompletedPredictionDetailActivity activity, int kind) {
        this.kind=kind;
        this.activity=activity;
    }

    /**
     * Set once at construction. 0 selects the event-list path in onChanged, and every other value
     * selects the question path.
     */
    public  final int kind;

    public  final CompletedPredictionDetailActivity activity;


    @Override
    public final void onChanged(Object  value) {
        int kind = this.kind;
        CompletedPredictionDetailActivity activity = this.activity;
        switch (kind) {
        case  0:
            // The new list replaces the adapter's events. The category already set on the adapter
            // is then applied again, so the visible rows keep their current filter.
            List events = (List) value;
            PredictionEventAdapter adapter = activity.bidAdapter;
            adapter.allEvents = (events);
            adapter.filterByCategory(adapter.category);
        break;
         default:
             // Every kind other than 0 lands here, so the value must be a question, and any other
             // type fails this cast.
             PredictionDetailsRes.Question question = (PredictionDetailsRes.Question) value;
             // Profit stays hidden unless the status is exactly COMPLETED. Objects.equals makes a
             // null status count as not completed, so profit is hidden in that case.
             boolean showAll = !Objects.equals(question.getStatus(), "COMPLETED");
             PredictionEventAdapter bidAdapter = activity.bidAdapter;
             bidAdapter.hideProfit = showAll;
             ((AppCompatTextView) activity.findCachedView(R.id.tv_prediction_question)).setText(question.getQuestion());
             ((TextView) activity.findCachedView(R.id.tv_investment)).setText(String.valueOf(question.getTotalInvestments()));
             ((AppCompatTextView) activity.findCachedView(R.id.tv_investment_value)).setText(String.valueOf(question.getTotalInvestments()));
             ((TextView) activity.findCachedView(R.id.tv_return)).setText(String.valueOf(question.getTotalReturns() != null ? question.getTotalReturns() : 0.0f));
             // a missing return counts as zero
             Float totalReturns = question.getTotalReturns();
             // The colour follows the sign of the return: zero uses text_match_card, a positive
             // value uses mega_text_green and a negative one uses match_delayed. For example,
             // -12.5 takes the last branch. A NaN return passes none of the three tests and keeps
             // the view's previous colour.
             if ((totalReturns != null ? totalReturns : 0.0f) == 0.0f) {
                 ((TextView) activity.findCachedView(R.id.tv_return)).setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.text_match_card, null));
             } else {
                 if ((totalReturns != null ? totalReturns : 0.0f) > 0.0f) {
                     ((TextView) activity.findCachedView(R.id.tv_return)).setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.mega_text_green, null));
                 } else {
                     if ((totalReturns != null ? totalReturns : 0.0f) < 0.0f) {
                         ((TextView) activity.findCachedView(R.id.tv_return)).setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.match_delayed, null));
                     }
                 }
             }
             // A null status skips every layout change below, so the summary and return colour set
             // above are the only updates. A status other than the three checked here behaves the
             // same way.
             String status = question.getStatus();
             if (status != null) {
                 // dispatch on the status' hash code, confirmed with equals
                 int hashCode = status.hashCode();
                 // Each hash comparison narrows the branch, and the equals check inside confirms
                 // the literal. A different string with the same hash therefore changes nothing.
                 if (hashCode != -1031784143) {
                     if (hashCode != 35394935) {
                         if (hashCode == 1383663147) {
                             if (status.equals("COMPLETED")) {
                                 // Visibility 8 is View.GONE and 0 is View.VISIBLE, so the settled
                                 // result block replaces the not-out block. After the outcome
                                 // styling, the settled tab listener is attached to the existing
                                 // tabs without rebuilding them.
                                 View resultsNotOut = activity.findCachedView(R.id.ll_results_not_out);
                                 resultsNotOut.setVisibility(8);
                                 View resultsOut = activity.findCachedView(R.id.ll_results_out);
                                 resultsOut.setVisibility(0);
                                 // Only the exact string Yes gets the green border and the Yes
                                 // label. Any other settled option, including null, is shown as No
                                 // with the red styling.
                                 if (Objects.equals(question.getSettledOption(), "Yes")) {
                                     View eventOutcome = (ConstraintLayout) activity.findCachedView(R.id.cl_event_outcome);
                                     Resources resources = activity.getResources();


                                     eventOutcome.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.rounded_green_grey_border, null));
                                     View prediction = (LinearLayout) activity.findCachedView(R.id.ll_prediction);

                                     prediction.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.bg_yes_bid_enabled, null));
                                     ((TextView) activity.findCachedView(R.id.tv_prediction)).setText(activity.getString(R.string.yes));
                                 } else {
                                     View eventOutcome = (ConstraintLayout) activity.findCachedView(R.id.cl_event_outcome);
                                     Resources resources = activity.getResources();
                                     eventOutcome.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.rounded_red_grey_border, null));
                                     View prediction = (LinearLayout) activity.findCachedView(R.id.ll_prediction);

                                     prediction.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.bg_no_bid_enabled, null));
                                     ((TextView) activity.findCachedView(R.id.tv_prediction)).setText(activity.getString(R.string.no));
                                 }

                                 ((TabLayout) activity.findCachedView(R.id.tab_bid_category)).addOnTabSelectedListener(new CompletedSettledTabListener(activity));
                             }
                         }
                     } else {
                         if (status.equals("PENDING")) {
                             // A pending question hides the result block, shows the almost-there
                             // note and replaces the return with a dash. The sign colour set above
                             // is not reset, so it stays on the dash.
                             View resultsNotOut = activity.findCachedView(R.id.ll_results_not_out);
                             resultsNotOut.setVisibility(0);
                             View resultsOut = activity.findCachedView(R.id.ll_results_out);
                             resultsOut.setVisibility(8);
                             View almostThere = activity.findCachedView(R.id.tv_almost_there);
                             almostThere.setVisibility(0);
                             ((TextView) activity.findCachedView(R.id.tv_return)).setText("-");
                             ((AppCompatTextView) activity.findCachedView(R.id.tv_non_completed_status)).setText(activity.getString(R.string.pending));
                             ((AppCompatTextView) activity.findCachedView(R.id.tv_non_completed_status)).setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.prediction_pending, null));
                             ((AppCompatTextView) activity.findCachedView(R.id.tv_non_completed_status)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.iv_pending, 0, 0, 0);
                             ((AppCompatTextView) activity.findCachedView(R.id.tv_non_completed_status)).setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.iv_pending_bg, null));
                             ((TabLayout) activity.findCachedView(R.id.tab_bid_category)).removeAllTabs();
                             // All tabs are removed first, so the three added below are the only
                             // ones. They go in the order All, Pending, Cancelled because the
                             // pending listener maps positions 0, 1 and 2 to those categories.
                             TabLayout allTabs = (TabLayout) activity.findCachedView(R.id.tab_bid_category);
                             TabLayout.Tab allTab = ((TabLayout) activity.findCachedView(R.id.tab_bid_category)).newTab();
                             allTab.setText(activity.getString(R.string.all));
                             allTabs.addTab(allTab);
                             TabLayout pendingTabs = (TabLayout) activity.findCachedView(R.id.tab_bid_category);
                             TabLayout.Tab pendingTab = ((TabLayout) activity.findCachedView(R.id.tab_bid_category)).newTab();
                             pendingTab.setText(activity.getString(R.string.pending));
                             pendingTabs.addTab(pendingTab);
                             TabLayout cancelledTabs = (TabLayout) activity.findCachedView(R.id.tab_bid_category);
                             TabLayout.Tab cancelledTab = ((TabLayout) activity.findCachedView(R.id.tab_bid_category)).newTab();
                             cancelledTab.setText(activity.getString(R.string.cancelled));
                             cancelledTabs.addTab(cancelledTab);
                             ((TabLayout) activity.findCachedView(R.id.tab_bid_category)).addOnTabSelectedListener(new CompletedPendingTabListener(activity));
                         }
                     }
                 } else {
                     if (status.equals("CANCELLED")) {
                         // A cancelled question shows the not-out block with the cancelled badge,
                         // and the return is replaced with a dash.
                         View resultsNotOut = activity.findCachedView(R.id.ll_results_not_out);
                         resultsNotOut.setVisibility(0);
                         View resultsOut = activity.findCachedView(R.id.ll_results_out);
                         resultsOut.setVisibility(8);
                         ((TextView) activity.findCachedView(R.id.tv_return)).setText("-");
                         ((AppCompatTextView) activity.findCachedView(R.id.tv_non_completed_status)).setText(activity.getString(R.string.cancelled));

                         ((AppCompatTextView) activity.findCachedView(R.id.tv_non_completed_status)).setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.text_match_card, null));
                         ((AppCompatTextView) activity.findCachedView(R.id.tv_non_completed_status)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.iv_cancelled, 0, 0, 0);
                         ((AppCompatTextView) activity.findCachedView(R.id.tv_non_completed_status)).setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.iv_cancelled_bg, null));
                         ((TabLayout) activity.findCachedView(R.id.tab_bid_category)).removeAllTabs();
                         // Only one tab is rebuilt and no tab listener is attached, so the
                         // cancelled filter is set on the adapter directly. Gravity 1 is
                         // TabLayout.GRAVITY_CENTER, which centres the lone tab.
                         TabLayout tabs = (TabLayout) activity.findCachedView(R.id.tab_bid_category);
                         TabLayout.Tab cancelledTab = ((TabLayout) activity.findCachedView(R.id.tab_bid_category)).newTab();
                         cancelledTab.setText(activity.getString(R.string.cancelled));
                         tabs.addTab(cancelledTab);
                         bidAdapter.filterByCategory(PredictionCategory.CANCELLED);
                         ((TabLayout) activity.findCachedView(R.id.tab_bid_category)).setTabGravity(1);
                     }
                 }
             }
     }


    }
}
