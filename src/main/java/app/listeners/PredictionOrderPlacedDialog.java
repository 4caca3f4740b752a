/*
 * Shows a bottom sheet confirming that a prediction order was placed; back presses and outside
 * taps do not close it. onCreateView inflates the layout, requires eight child views and keeps all
 * of them with the root in the binding. onViewCreated attaches listeners to the close and okay
 * controls. Dismissal then runs the optional callback that the caller set on onDismissListener.
 */
package app.listeners;
import kotlin.jvm.functions.Function0;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fantasy.sg11.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textview.MaterialTextView;

import kotlin.Unit;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import app.opinion.binding.DialogPredictionOrderPlacedBinding;

import app.matchdetails.ClickDispatcher;

public final class PredictionOrderPlacedDialog extends BottomSheetDialogFragment {
    public static final int DEFAULT_CODE = 0;
    public final LinkedHashMap _$_findViewCache = new LinkedHashMap();
    /**
     * Valid only between onCreateView and onDestroyView, which set and clear it.
     */
    public DialogPredictionOrderPlacedBinding binding;
    /**
     * Optional, public and mutable; onDismiss reads it at dismissal and does nothing when it is
     * null.
     */
    public Function0<Unit> onDismissListener;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style constant 2 with the BottomDialog theme has to be set before the dialog is built,
        // hence it is done in onCreate.
        setStyle(2, R.style.BottomDialog);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Every required child is looked up; the first missing one is reported by its resource name.
        View inflate = inflater.inflate(R.layout.dialog_prediction_order_placed, container, false);
        // id begins at the first looked-up ID, so a missing btn_close is reported without any else
        // branch changing it.
        int id = R.id.btn_close;
        ImageView findChild = (ImageView) ViewBindings.findChildViewById(inflate, id);
        if (findChild != null) {
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.button_okay);
            if (materialTextView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_sticky_footer);
                if (constraintLayout != null) {
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv_prediction_order_placed_success);
                    if (appCompatImageView != null) {
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_bid_question);
                        if (linearLayout != null) {
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_prediction_order_placed_header);
                            if (linearLayout2 != null) {
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_bid_question);
                                if (textView != null) {
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_prediction_order_placed_success);
                                    if (appCompatTextView != null) {
                                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate;
                                        // Every looked-up view is kept here, passed in lookup
                                        // order after the root.
                                        this.binding = new DialogPredictionOrderPlacedBinding(linearLayoutCompat, findChild, materialTextView, constraintLayout, appCompatImageView, linearLayout, linearLayout2, textView, appCompatTextView);
                                        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.root");
                                        return linearLayoutCompat;
                                    }
                                    id = R.id.tv_prediction_order_placed_success;
                                } else {
                                    id = R.id.tv_bid_question;
                                }
                            } else {
                                id = R.id.ll_prediction_order_placed_header;
                            }
                        } else {
                            id = R.id.ll_bid_question;
                        }
                    } else {
                        id = R.id.iv_prediction_order_placed_success;
                    }
                } else {
                    id = R.id.cl_sticky_footer;
                }
            } else {
                id = R.id.button_okay;
            }
        }
        // Only a failed lookup reaches this line; getResourceName supplies the package-qualified
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets the destroyed views be released; a later onCreateView builds a
        // fresh binding.
        this.binding = null;
        this._$_findViewCache.clear();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The callback runs after the framework has dismissed the sheet.
        super.onDismiss(dialog);
        Function0<Unit> unit = this.onDismissListener;
        if (unit != null)
            unit.invoke();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        DialogPredictionOrderPlacedBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        // The close control gets an ActionClickListener and the okay control a ClickDispatcher,
        // each built around this dialog and an integer; what a click does is decided inside those
        // classes. The casts below require the binding fields to hold an ImageView and a
        // MaterialTextView.
        ActionClickListener clickListener = new ActionClickListener(this, 1);
        ((ImageView) binding2.closeButton).setOnClickListener(clickListener);

        DialogPredictionOrderPlacedBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ClickDispatcher clickHandler = new ClickDispatcher(this, 24);
        ((MaterialTextView) binding3.okayButton).setOnClickListener(clickHandler);
    }
}
