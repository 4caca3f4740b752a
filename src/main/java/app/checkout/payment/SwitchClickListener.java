/*
 * Routes taps from several screens through one listener, choosing the branch by kind. The branches
 * toggle the UPI intent section, open a banner question, open a live match, pick a team name, open
 * a complaint form, open an invoice, and by default open a prediction item. Target and payload are
 * cast per branch, so a wrong pairing throws ClassCastException at tap time. Unlike
 * AppClickListener, the constructor takes kind last.
 */
package app.checkout.payment;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import android.os.Bundle;
import android.view.View;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.api.model.opinion.PredictionListingItemDTO;
import com.tornera.fantasy.api.model.opinion.QuestionDetailsDTO;
import com.tornera.fantasy.api.model.profile.transactions.InvoiceListItem;
import com.tornera.fantasy.main.dashboard.matchdetails.activity.LiveMatchAct;
import com.tornera.fantasy.main.dashboard.matchdetails.activity.MatchDetailAct;
import com.tornera.fantasy.main.dashboard.matchdetails.adapter.TeamNameAdapter;
import com.tornera.fantasy.main.dashboard.more.fragments.ComplaintAndFeedbackFragment;

import app.bookui.PredictionListAdapter;
import app.callbacks2.BannerEventAdapter;
import app.profile2.InvoiceListAdapter;
import extensions.ActivityExtensions;
import kotlin.jvm.internal.Ref.ObjectRef;
import viewhelper.ToggleCallback;

public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public SwitchClickListener(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch(kind) {
            case 0: {
                UpiModeHolder upiModeHolder = (UpiModeHolder)target;
                UpiModeHolder.UpiHost upiHost = (UpiModeHolder.UpiHost)payload;
                // On every tap, clearSelection runs with an empty string and the collect body is
                // hidden (8 is View.GONE), whichever way the section toggles.
                upiModeHolder.clearSelection("");
                upiModeHolder.collectBody.setVisibility(8);
                ToggleCallback toggleCallback = upiModeHolder.intentArrow;
                // A second tap on an open section collapses it and notifies the payload host.
                // Otherwise the section opens and reports UPI_INTENT through the holder's own
                // host, not the payload.
                if(upiModeHolder.selected) {
                    upiModeHolder.selected = false;
                    upiModeHolder.upiBody.setVisibility(8);
                    toggleCallback.collapse();
                    ((CashfreeNativeCheckoutActivity)upiHost).V();
                    return;
                }
                upiModeHolder.selected = true;
                upiModeHolder.upiBody.setVisibility(0);
                ((CashfreeNativeCheckoutActivity)upiModeHolder.host).Z(PaymentMode.UPI_INTENT);
                toggleCallback.expand();
                return;
            }
            case 1: {
                BannerEventAdapter bannerEventAdapter = (BannerEventAdapter)target;
                QuestionDetailsDTO question = (QuestionDetailsDTO)payload;
                bannerEventAdapter.listener.onQuestionClick(question);
                return;
            }
            case 2: {
                MatchDetailAct matchDetailAct = (MatchDetailAct)target;
                String videoId = (String)payload;
                // Each slot holds a team's short name, or null when that team is missing; the
                // array is passed as the format arguments for match_title.
                String[] teamNames = new String[2];
                MatchModel.Team teamA = matchDetailAct.matchModel.getTeamA();
                teamNames[0] = teamA == null ? null : teamA.getTeamShortName();
                MatchModel.Team teamB = matchDetailAct.matchModel.getTeamB();
                teamNames[1] = teamB == null ? null : teamB.getTeamShortName();
                String matchTitle = matchDetailAct.getString(R.string.match_title, teamNames);
                ActivityExtensions.launchActivity(matchDetailAct, LiveMatchAct.class,
                        x7.a_2.l(new Pair<>("27", matchTitle), new Pair<>("61", videoId)), null, false, 28);
                return;
            }
            case 3: {
                TeamNameAdapter teamNameAdapter = (TeamNameAdapter)target;
                TeamNameAdapter.TeamNameViewHolder holder = (TeamNameAdapter.TeamNameViewHolder)payload;
                // The old position is kept so h can be called for it as well as for the new one;
                // -1 means nothing was selected, so only the new position gets the call.
                int previousPosition = teamNameAdapter.selectedPosition;
                teamNameAdapter.selectedPosition = holder.d();
                if(previousPosition != -1) {
                    teamNameAdapter.h(previousPosition);
                }
                teamNameAdapter.h(teamNameAdapter.selectedPosition);
                int position = holder.d();
                Object item = teamNameAdapter.list.get(position);
                ((Function1)teamNameAdapter.listener).invoke(item);
                return;
            }
            case 4: {
                ObjectRef bundleRef = (ObjectRef)target;
                ComplaintAndFeedbackFragment complaintAndFeedbackFragment = (ComplaintAndFeedbackFragment)payload;
                // The bundle is stored in the shared reference before navigating, so whoever holds
                // that reference sees the same arguments passed to the complaint destination.
                bundleRef.a = x7.a_2.l(new Pair<>("complaintType", "Matches & League"));
                ni.t_2.C(complaintAndFeedbackFragment).d(R.id.addComplaintFragment, ((Bundle)bundleRef.a));
                return;
            }
            case 5: {
                InvoiceListAdapter.InvoiceViewHolder holder = (InvoiceListAdapter.InvoiceViewHolder)target;
                InvoiceListItem.InvoiceItem invoiceItem = (InvoiceListItem.InvoiceItem)payload;
                int invoiceId = invoiceItem.getId();
                String invoiceNo = invoiceItem.getSInvoiceNo();
                // Only the invoice id and number reach the listener, not the whole item.
                holder.listener.onInvoiceClick(invoiceId, invoiceNo);
                return;
            }
            // Any kind above 5, or below 0, lands here as a prediction item tap.
            default: {
                PredictionListAdapter predictionListAdapter = (PredictionListAdapter)target;
                PredictionListingItemDTO prediction = (PredictionListingItemDTO)payload;
                predictionListAdapter.onItemClick.invoke(prediction);
                return;
            }
        }
    }
}
