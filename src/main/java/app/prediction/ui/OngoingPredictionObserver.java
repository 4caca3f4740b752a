/*
 * Receives observed values for an ongoing prediction's detail screen and passes them into the
 * activity. The kind chosen at construction decides how each value is read: kind 0 treats it as
 * the bid event list, and any other kind treats it as the question details.
 */
package app.prediction.ui;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.opinion.portfolio.PredictionDetailsRes;
import com.tornera.fantasy.main.opinion.activities.OngoingPredictionDetailActivity;

import java.util.List;

import app.bookui.PredictionEventAdapter;

public final class OngoingPredictionObserver
        implements Observer {

    public  OngoingPredictionObserver(OngoingPredictionDetailActivity activity, int kind) {
        this.kind=kind;
        this.activity=activity;
    }
    public final int kind;
    public final OngoingPredictionDetailActivity activity;
    @Override
    public final void onChanged(Object  value) {

        int kind = this.kind;
        OngoingPredictionDetailActivity activity = this.activity;
        switch (kind) {
            case  0:
                // The new list replaces the adapter's events, and the category already set on the
                // adapter is applied again so the visible rows keep that filter.
                List events = (List) value;
                PredictionEventAdapter adapter = activity.bidAdapter;
                adapter.allEvents= events;
                adapter.filterByCategory(adapter.category);
            break;
            default:
                // Every kind other than 0 reaches this branch, so the value must be a question.
                // Only the question text and total investments are shown.
                PredictionDetailsRes.Question  question = (PredictionDetailsRes.Question) value;
                ((AppCompatTextView) activity.findCachedView(R.id.tv_prediction)).setText(question.getQuestion());
                ((AppCompatTextView) activity.findCachedView(R.id.tv_investment_value)).setText(String.valueOf(question.getTotalInvestments()));
        }

    }
}
