package app.binding.common;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the layout included in the KYC upload screen (slot 8 of KycUploadBinding): the
 * included layout binds no expressions, so it only holds its root.
 */
public final class IncludedLayoutBinding implements ViewBinding {
    public final View rootView;

    private IncludedLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    public static IncludedLayoutBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new IncludedLayoutBinding(rootView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
