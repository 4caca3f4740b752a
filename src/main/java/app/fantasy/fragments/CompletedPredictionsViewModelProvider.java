/*
 * Initializer for the completed list's lazy view model. When invoked, it asks Koin for a
 * MatchPortfolioViewModel held in the given ViewModelStoreOwner, passing the match-key function as
 * the parameter source.
 */
package app.fantasy.fragments;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.opinion.viewmodel.MatchPortfolioViewModel;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

public final class CompletedPredictionsViewModelProvider extends Lambda implements Function0 {

    public final ViewModelStoreOwner owner;

    public final Function0 matchKey;

    public CompletedPredictionsViewModelProvider(ViewModelStoreOwner owner, CompletedPredictionsMatchKey matchKey) {
        super(0);
        this.owner = owner;
        this.matchKey = matchKey;
    }

    @Override
    public final Object invoke() {
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(MatchPortfolioViewModel.class);
        Function0 parameters = this.matchKey;
        // The null qualifier picks the default definition. Because the owner's store keeps its
        // view models, a repeat call for the same owner returns the stored instance, and the
        // parameters matter only on first creation.
        return ViewModelStoreOwnerExtKt.getViewModel(this.owner, null, viewModelClass, parameters);
    }
}
