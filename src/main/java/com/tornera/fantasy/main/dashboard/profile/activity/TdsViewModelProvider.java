/*
 * Supplies the initializer for TDSCertificateAct's FinancialViewModel. invoke asks Koin's
 * getViewModel extension for that class on the stored owner, with no qualifier and no parameters.
 * The model is kept in the owner's ViewModelStore, so repeated calls for the same owner, including
 * after a configuration change, return the same instance.
 */
package com.tornera.fantasy.main.dashboard.profile.activity;

import androidx.lifecycle.ViewModelStoreOwner;

import app.finance.FinancialViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

/**
 * Lazily obtains the {@link FinancialViewModel} scoped to the given owner.
 */
public final class TdsViewModelProvider extends Lambda<Object> implements Function0<Object>
{
    public final ViewModelStoreOwner owner;

    public TdsViewModelProvider(ViewModelStoreOwner owner) {
        // Arity 0 matches invoke, which takes no arguments.
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        KClass vmClass = Reflection.getOrCreateKotlinClass(FinancialViewModel.class);
        return ViewModelStoreOwnerExtKt.getViewModel(this.owner, null, vmClass, null);
    }
}
