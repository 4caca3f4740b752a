/*
 * Builds a QuestionPollViewModel for the question id passed as the first lookup parameter.
 */
package app.di;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.opinion.viewmodel.QuestionPollViewModel;

public final class OpinionCommentViewModelProvider extends Lambda implements Function2 {

    public static final OpinionCommentViewModelProvider INSTANCE =
            new OpinionCommentViewModelProvider();

    public OpinionCommentViewModelProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope dslScope = (Scope) scope;
        DefinitionParameters params = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(dslScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // elementAt(0, String) needs at least one parameter. For parametersOf("q1"), questionId
        // becomes "q1"; an empty list throws before the model is built, and a non-String first
        // value fails the cast.
        String questionId = (String) params.elementAt(0, Reflection.getOrCreateKotlinClass(String.class));
        return new QuestionPollViewModel(questionId);
    }
}
