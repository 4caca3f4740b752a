/*
 * Builds the DepositPresenter for a PromocodeFragment, with the fragment as the presenter's view.
 * The fragment wraps this in LazyKt.lazy, so it runs once, on first use.
 */
package app.wallet;

import app.presenter.DepositPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelInitializer extends Lambda<DepositPresenter> implements Function0<DepositPresenter> {

    public final PromocodeFragment fragment;

    public ViewModelInitializer(PromocodeFragment fragment) {
        // Arity 0: the function takes no arguments.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final DepositPresenter invoke() {
        return new DepositPresenter(fragment);
    }

}
