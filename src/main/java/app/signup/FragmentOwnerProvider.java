package app.signup;

import androidx.fragment.app.Fragment;

import ni.k_2;

/**
 * Supplies the fragment itself as the owner, so the view model store used is the fragment's own.
 */
public final class FragmentOwnerProvider extends k_2 implements mi.a_2 {
    public final Fragment fragment;

    @Override
    public final Object c() {
        return this.fragment;
    }

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
