/*
 * Opens the opinion trading screen for the fragment's current match and acts as the adapter's
 * no-prediction action. The match is passed under key "14", matching the fragment's own argument
 * key.
 */
package app.fantasy.fragments;

import android.content.Intent;
import android.os.Bundle;

import com.tornera.fantasy.main.opinion.screens.OpinionTradingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OngoingTradingOpener extends Lambda implements Function0 {

    public final OngoingPredictionsFragment fragment;

    public OngoingTradingOpener(OngoingPredictionsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        OngoingPredictionsFragment currentFragment = this.fragment;
        // requireActivity throws if the fragment is detached, unlike the getContext call in the
        // prediction opener.
        Intent intent = new Intent(currentFragment.requireActivity(), OpinionTradingActivity.class);
        String key = "14";
        Bundle bundle = new Bundle();
        bundle.putSerializable(key, currentFragment.matchModel);
        Unit unit = Unit.INSTANCE;
        currentFragment.startActivity(intent.putExtras(bundle));
        return Unit.INSTANCE;
    }
}
