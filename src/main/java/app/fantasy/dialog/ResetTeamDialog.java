/*
 * Shows a frameless, non-cancelable two-button confirmation at the bottom of the screen.
 * onCreateView inflates the layout and builds a GuidedCardBinding from its views. onViewCreated
 * then wires one button to run onConfirm and dismiss, wires the other to dismiss only, and
 * installs a BackKeyListener so the back key still closes it. The binding is valid only from
 * onCreateView until onDestroyView clears it.
 */
package app.fantasy.dialog;
import kotlin.jvm.functions.Function0;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;


import com.fantasy.sg11.R;

import app.binding.profile.GuidedCardBinding;

import kotlin.Unit;

import java.util.LinkedHashMap;

import androidx.viewbinding.ViewBindings;

import app.teams.roles.ResetSelectionsAction;

public final class ResetTeamDialog extends DialogFragment {
    public static final int DEFAULT_FLAG = 0;
    public GuidedCardBinding binding;
    public final LinkedHashMap cache = new LinkedHashMap();
    /**
     * The constructor takes a ResetSelectionsAction, held here as a Function0 and run only from
     * the confirming button.
     */
    public final Function0<Unit> onConfirm;

    public ResetTeamDialog(ResetSelectionsAction onConfirm) {
        this.onConfirm = onConfirm;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 2 is DialogFragment.STYLE_NO_FRAME; with setCancelable(false), back presses and
        // outside touches no longer cancel, which is why onViewCreated installs a BackKeyListener.
        setStyle(2, R.style.BottomDialog);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.dialog_reset_team, viewGroup, false);
        // clickableId is moved to each id just before that id is looked up, so a null lookup makes
        // the exception name exactly the missing view; a layout lacking btn_yes leaves clickableId
        // at R.id.btn_yes.
        int clickableId = R.id.btn_ll;
        // btn_ll must exist but is not kept in the binding.
        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.btn_ll)) != null) {
            clickableId = R.id.btn_not_now;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btn_not_now);
            if (textView != null) {
                clickableId = R.id.btn_yes;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.btn_yes);
                if (textView2 != null) {
                    clickableId = R.id.img_reset_team;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img_reset_team);
                    if (imageView != null) {
                        clickableId = R.id.ll_reset_team_header;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_reset_team_header);
                        if (linearLayout != null) {
                            clickableId = R.id.tv_reset_description;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_reset_description);
                            if (textView3 != null) {
                                clickableId = R.id.tv_reset_team;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_reset_team);
                                if (textView4 != null) {
                                    this.binding = new GuidedCardBinding((ConstraintLayout) view, textView, textView2, imageView, linearLayout, textView3, textView4);
                                    return view;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(clickableId)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding points into the destroyed view, and onViewCreated dereferences it unchecked,
        // so it must only be used between onCreateView and here.
        this.binding = null;
        this.cache.clear();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, so the dialog and its
        // window are both checked.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Full width, wrapped height, anchored to the bottom.
                window.setLayout(-1, -2);
                window.setGravity(80);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        GuidedCardBinding guidedCardBinding = this.binding;
        // The binding's subtitleText is btn_yes (confirms the reset) and titleText btn_not_now (only closes).
        View.OnClickListener actionClickListener = v -> { onConfirm.invoke(); dismiss(); };
        // The confirm handler calls onConfirm first and dismisses afterwards, so an exception
        // thrown by onConfirm leaves the dialog open.
        guidedCardBinding.subtitleText.setOnClickListener(actionClickListener);
        GuidedCardBinding guidedCardBinding2 = this.binding;
        View.OnClickListener clickActionDispatcher = v -> dismiss();
        guidedCardBinding2.titleText.setOnClickListener(clickActionDispatcher);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The dialog already exists once the view is created, so the back-key handling can be
            // attached here.
            dialog.setOnKeyListener(new BackKeyListener(this));
        }
    }
}
