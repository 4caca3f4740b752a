/*
 * Resolves the KYC view model through Koin's getViewModel on the fragment's activity, as a
 * zero-argument function that KycVerificationFragment wraps in a lazy delegate, so the lookup
 * happens on first use rather than when the fragment is built.
 */
package com.tornera.fantasy.main.dashboard.profile.fragment;

import androidx.fragment.app.Fragment;

import app.complaint.KycVerificationViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

public final class ViewModelSupplier extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public ViewModelSupplier(Fragment $receiver) {
        super(0);
        this.$this_viewModels = $receiver;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // lazy value is first read.
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(KycVerificationViewModel.class);
        // Held by the activity: the details and upload steps share one model (docType, referenceId).
        return ViewModelStoreOwnerExtKt.getViewModel(this.$this_viewModels.requireActivity(), null, viewModelClass, null);
    }
}
