/*
 * Turns a view and its layout resource ID into the generated data binding for four KYC layouts.
 * getDataBinder looks the layout up in layoutIds to get a local index from 1 to 4. It then checks
 * the view's tag against the tag string expected for that layout before building the binding.
 * collectDependencies adds the base adapters mapper, so the data binding framework also asks that
 * mapper about layouts not handled here.
 */
package com.tornera.fantasy;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.binding.profile.KycDetailsBinding;
import app.binding.profile.KycPendingBinding;
import app.binding.profile.KycUploadBinding;
import app.binding.profile.SuccessDialogBinding;

import com.fantasy.sg11.R;

import java.util.ArrayList;
import java.util.List;


public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource IDs and values are the local index that getDataBinder branches on.
     * 0 is never used as an index because it is the default for a missing key.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    // Maps each binding layout to its local index
    static {
        layoutIds.put(R.layout.dialog_kyc_success, 1);
        layoutIds.put(R.layout.dialog_kyc_verification, 2);
        layoutIds.put(R.layout.fragment_kyc_upload, 3);
        layoutIds.put(R.layout.fragment_kyc_verification, 4);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an unknown key, so any layout not put in the static
        // block returns null here instead of throwing.
        int layoutIndex = layoutIds.get(layoutId);
        if (layoutIndex <= 0) {
            return null;
        }
        // A known layout whose view has no tag cannot be matched, so this throws. A wrong tag for
        // a known layout throws IllegalArgumentException naming the tag it received.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutIndex == 1) {
            if ("layout/dialog_kyc_success_0".equals(tag)) {
                return new SuccessDialogBinding(view);
            }
            throw new IllegalArgumentException("The tag for dialog_kyc_success is invalid. Received: " + tag);
        } else if (layoutIndex == 2) {
            if ("layout/dialog_kyc_verification_0".equals(tag)) {
                return new KycPendingBinding(view);
            }
            throw new IllegalArgumentException("The tag for dialog_kyc_verification is invalid. Received: " + tag);
        } else if (layoutIndex == 3) {
            if ("layout/fragment_kyc_upload_0".equals(tag)) {
                return new KycUploadBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_kyc_upload is invalid. Received: " + tag);
        } else if (layoutIndex != 4) {
            return null;
        } else {
            if ("layout/fragment_kyc_verification_0".equals(tag)) {
                return new KycDetailsBinding(view);
            }
            throw new IllegalArgumentException("The tag for fragment_kyc_verification is invalid. Received: " + tag);
        }
    }

}
