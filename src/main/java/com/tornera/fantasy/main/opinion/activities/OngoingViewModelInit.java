/*
 * Resolves PredictionDetailsViewModel through Koin for the given owner, with no qualifier and the
 * question-id parameters from OngoingQuestionFactory. It runs once, as the initializer of the
 * activity's synchronized viewModel lazy.
 */
package com.tornera.fantasy.main.opinion.activities;

import androidx.lifecycle.ViewModelStoreOwner;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import app.opinion.viewmodel.PredictionDetailsViewModel;

/**
 * Resolves the view model of {@link OngoingPredictionDetailActivity} for the given owner,
 * using the parameters supplied by the factory.
 */
public final class OngoingViewModelInit extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;
    public final Function0 factory;

    public OngoingViewModelInit(ViewModelStoreOwner owner, OngoingQuestionFactory factory) {
        super(0);
        this.owner = owner;
        this.factory = factory;
    }

    @Override
    public final java.lang.Object invoke() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(PredictionDetailsViewModel.class);
        Function0 parameters = factory;
        // Koin keys the instance to the owner's ViewModelStore, so a recreated activity with the
        // same store gets the existing view model. The parameters are used only when a new one is
        // created.
        return ViewModelStoreOwnerExtKt.getViewModel(owner, null, viewModelClass, parameters);
    }
}
