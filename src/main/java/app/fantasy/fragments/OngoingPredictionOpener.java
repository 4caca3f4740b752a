/*
 * Opens the ongoing-prediction detail screen for a tapped portfolio item. The adapter calls this
 * one-argument function with the item. It puts the item's question id and a match title into the
 * extras. The title is formatted from the fragment's matchModel as it stands at tap time.
 */
package app.fantasy.fragments;

import android.content.Intent;
import android.os.Bundle;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.api.model.opinion.portfolio.MyPortfolioRes;
import com.tornera.fantasy.main.opinion.activities.OngoingPredictionDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OngoingPredictionOpener extends Lambda implements Function1 {

    public final OngoingPredictionsFragment fragment;

    public OngoingPredictionOpener(OngoingPredictionsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        MyPortfolioRes.Data.PortfolioItem predictionItem = (MyPortfolioRes.Data.PortfolioItem) o;
        Intrinsics.checkNotNullParameter(predictionItem, "predictionItem");
        OngoingPredictionsFragment currentFragment = this.fragment;
        Intent intent = new Intent(currentFragment.getContext(), OngoingPredictionDetailActivity.class);
        Bundle bundle = new Bundle();
        Integer questionId = predictionItem.getQuestionId();
        // A null question id is still written, as an empty string, so the detail screen always
        // receives the "question_id" key.
        bundle.putString("question_id", questionId != null ? questionId.toString() : "");

        Object[] formatArgs = new Object[2];
        MatchModel matchModel = currentFragment.matchModel;
        MatchModel.Team team = matchModel.getTeamA();
        // A null team yields a null format argument rather than an exception, so the title is
        // built even when one side is missing.
        formatArgs[0] = team != null ? team.getTeamShortName() : null;
        team = matchModel.getTeamB();
        formatArgs[1] = team != null ? team.getTeamShortName() : null;
        // The team A short name fills the first format slot and team B the second.
        String matchName = currentFragment.getString(R.string.match_title, formatArgs);
        Intrinsics.checkNotNullExpressionValue(matchName, "getString(\n             \u2026amShortName\n            )");

        bundle.putString("match_name", matchName);
        intent.putExtras(bundle);
        currentFragment.startActivity(intent);
        // Unit is returned only because Function1 needs a value; the started activity is the
        // actual effect.
        return Unit.INSTANCE;
    }
}
