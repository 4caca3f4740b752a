/*
 * Click listener for two WithdrawFragment controls, told apart by kind. Kind 0 performs a Back
 * press on the host activity when there is one. Any other kind logs an analytics event and opens
 * the TDS calculation dialog, at most once per second.
 */
package app.wallet;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.tds.TdsCalculationDialog;

import com.tornera.fantasy.Event;
import com.tornera.fantasy.EventProperty;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.analytics.AnalyticsHelper;

import kotlin.jvm.internal.Intrinsics;

public final class TdsClickListener implements View.OnClickListener {
    public final int kind;
    public final WithdrawFragment fragment;

    public TdsClickListener(WithdrawFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        WithdrawFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                int flag = WithdrawFragment.DEFAULT_FLAG3;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            }
            default: {
                int flag = WithdrawFragment.DEFAULT_FLAG3;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                String label = Event.WITHDRAW_VIEW_TDS_CALCULATIONS.getLabel();
                String label2 = EventProperty.WITHDRAW_VIEW_TDS_CALCULATIONS_CLICKED.getLabel();
                // The event is logged on every click before the time check, so quick repeat clicks
                // are counted even when no dialog opens.
                AnalyticsHelper.logEvent(requireContext, label, MapsKt.mapOf(new Pair<String, String>(label2, "Tds calculations dialog opened")));
                // ignore repeated clicks within one second
                if (SystemClock.elapsedRealtime() - fragment.timestamp >= 1000) {
                    // The fragment's timestamp holds the elapsed-realtime of the last opening.
                    // Example: with it at 5000 ms, a click at 5600 is ignored, while one at 6000
                    // opens the dialog and stores 6000.
                    fragment.timestamp = SystemClock.elapsedRealtime();
                    // The dialog gets the data of the fragment's stored TDS calculation result, or
                    // null when none is stored, and is shown on the parent fragment manager.
                    new TdsCalculationDialog(fragment.tdsCalculations != null ? fragment.tdsCalculations.getData() : null).show(fragment.getParentFragmentManager(), "Tds calculations dialog");
                    return;
                }
                return;
            }
        }
    }
}
