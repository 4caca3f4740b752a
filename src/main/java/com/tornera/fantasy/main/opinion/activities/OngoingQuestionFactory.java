/*
 * Builds the Koin parameter list for the ongoing-detail view model from the activity's question
 * id. OngoingViewModelInit calls it when Koin needs it, and reading the lazy question id here is
 * what first pulls the intent extra.
 */
package com.tornera.fantasy.main.opinion.activities;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParametersKt;

/**
 * Supplies the question id of {@link OngoingPredictionDetailActivity} as view model parameters.
 */
public final class OngoingQuestionFactory extends Lambda implements Function0 {
    public final OngoingPredictionDetailActivity activity;

    @Override
    public final java.lang.Object invoke() {
        return DefinitionParametersKt.parametersOf((String) activity.questionId.getValue());
    }

    public OngoingQuestionFactory(OngoingPredictionDetailActivity activity) {
        super(0);
        this.activity = activity;
    }
}
