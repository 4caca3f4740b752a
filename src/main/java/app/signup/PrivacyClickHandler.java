package app.signup;

import android.content.Context;

import com.tornera.fantasy.Event;
import com.tornera.fantasy.EventProperty;
import com.tornera.fantasy.Screen;

import app.kotlin.n_2;

import ni.j_2;
import ni.k_2;
import ni.t_2;

/**
 * Handles a tap on the privacy span. It opens the privacy page with the tapped text, then logs a
 * privacy click event with a screen label as source.
 */
public final class PrivacyClickHandler extends k_2 implements mi.l_2 {
    public final SignUpFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        j_2.f(it, "it");
        SignUpFragment fragment = this.fragment;
        SignUpFragment.openWebPage(fragment, "https://gameportal.example/privacy-policy-app", it);
        Context requireContext = fragment.requireContext();
        j_2.e(requireContext, "requireContext()");
        String label = Event.PRIVACY_CLICK_EVENT.getLabel();
        String label2 = EventProperty.SOURCE.getLabel();
        String label3 = Screen.LOGIN.getLabel();
        t_2.S(requireContext, label, l6.b_2.F0(new di.g_2<>(label2, label3)));
        return n_2.a;
    }

    public PrivacyClickHandler(SignUpFragment signUpFragment) {
        super(1);
        this.fragment = signUpFragment;
    }
}
