/*
 * Adds and removes a disclaimer banner at the bottom of an activity's content view. showDisclaimer
 * inflates the banner once, bolds the asterisk-marked part of the disclaimer string, wires its
 * click listeners and remembers the content view through a static weak reference. removeDisclaimer
 * finds the banner by its container id and detaches it from that activity's content view. Both
 * touch the activity's views, so they belong on the UI thread.
 */
package app.ui.disclaimer;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fantasy.sg11.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.ActionClickListener;

import app.matchdetails.ClickDispatcher;

public final class TermsDisclaimerHelper {
    /**
     * Held weakly so this static field does not keep a finished activity's view tree alive; every
     * showDisclaimer call replaces it.
     */
    public static WeakReference<ViewGroup> disclaimerParentRef;
    /**
     * Matches a non-empty string made only of ASCII digits.
     */
    public static final Pattern numericPattern = Pattern.compile("^[0-9]+$");

    public static final void removeDisclaimer(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        View disclaimerView = activity.findViewById(R.id.textDisclaimerContainer);
        // Nothing to remove when the banner was never added or is already gone.
        if (disclaimerView == null) {
            return;
        }
        // The removal goes to this activity's content view, where showDisclaimer adds the banner.
        Reference<ViewGroup> parentRef = new WeakReference<>((ViewGroup) activity.findViewById(android.R.id.content));
        if (parentRef != null) {
            ViewGroup viewGroup = parentRef.get();
            if (viewGroup != null) {
                viewGroup.removeView(disclaimerView);
            }
        }
    }

    public static final void showDisclaimer(Activity activity) {
        Window window;
        if (activity != null) {
            window = activity.getWindow();
        } else {
            window = null;
        }
        // A null activity, or one without a window, makes the call a no-op.
        if (window == null) {
            return;
        }
        disclaimerParentRef = new WeakReference<>((ViewGroup) window.getDecorView().findViewById(android.R.id.content));
        View contentParent = disclaimerParentRef.get();
        // Only add the disclaimer once per content view.
        if ((contentParent != null ? contentParent.findViewById(R.id.textDisclaimerContainer) : null) == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(inflater, "activity.layoutInflater");
            View inflate = inflater.inflate(R.layout.truesdk_privacy_policy_dialog, null);
            TextView textDisclaimer = (TextView) inflate.findViewById(R.id.textDisclaimer);
            ImageView buttonDismiss = (ImageView) inflate.findViewById(R.id.buttonDismiss);
            String text = activity.getString(R.string.sdk_disclaimer_text);
            Intrinsics.checkNotNullExpressionValue(text, "activity.getString(R.string.sdk_disclaimer_text)");
            // The text between the first and last asterisk is shown in bold, without the asterisks.
            int firstStarIndex = text.indexOf("*");
            int lastStarIndex = text.lastIndexOf("*");
            String newText = text.replace("*", "");
            SpannableString spannableString = new SpannableString(newText);
            // The span end is shifted down by one because removing the first asterisk moves later
            // text left: for "a *bold* b" the indices 2 and 7 give a span from 2 to 6 in "a bold
            // b", which is exactly "bold". The string needs at least two asterisks, or the span
            // indices fall out of range.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), firstStarIndex, lastStarIndex - 1, 0);
            textDisclaimer.setText(spannableString);
            buttonDismiss.setOnClickListener(new ActionClickListener(activity, 5));
            textDisclaimer.setOnClickListener(new ClickDispatcher(activity, 29));
            // Full width, wrapped height, and gravity 80, which is Gravity.BOTTOM, pin the banner
            // to the bottom of the content FrameLayout.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
            params.gravity = 80;
            inflate.setLayoutParams(params);
            // The banner is added only if the content view is still reachable through the weak
            // reference.
            Reference<ViewGroup> parentRef = disclaimerParentRef;
            if (parentRef != null) {
                ViewGroup viewGroup = parentRef.get();
                if (viewGroup != null) {
                    viewGroup.addView(inflate);
                }
            }
        }
    }
}
