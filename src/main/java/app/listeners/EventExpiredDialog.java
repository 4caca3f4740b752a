/*
 * Shows a bottom sheet telling the user an event has expired, which a back press or an outside tap
 * cannot close. onCreate sets the style and turns cancelling off. onCreateView inflates the
 * layout, requires eight child views to exist and keeps the root with two of them in the binding.
 * onViewCreated attaches click listeners to two binding views, and when the sheet is dismissed,
 * onDismiss calls the optional callback the caller assigned.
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

import app.binding.profile.IconTextBinding;

import app.matchdetails.ClickDispatcher;
import app.matchdetails.ClickDispatcher2;

public final class EventExpiredDialog extends BottomSheetDialogFragment {
    public static final int DEFAULT_CODE = 0;
    public final LinkedHashMap _$_findViewCache = new LinkedHashMap();
    /**
     * Non-null only from onCreateView to onDestroyView. It keeps just the root and the btn_close
     * and button_okay views, so the other looked-up views are not reachable through it.
     */
    public IconTextBinding binding;
    /**
     * Public and may be left null; onDismiss reads it at the moment of dismissal and skips it when
     * it is null.
     */
    public Function0<Unit> onDismissListener;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(2, R.style.BottomDialog);
        // With cancelling off, the sheet closes only through code or through its listeners.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Every required child is looked up; the first missing one is reported by its resource name.
        View inflate = inflater.inflate(R.layout.dialog_event_expired, container, false);
        // Starting at the first looked-up ID means a missing btn_close is reported without any
        // else branch setting id.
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
                                        // The cast requires the layout root to be a
                                        // LinearLayoutCompat.
                                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate;
                                        this.binding = new IconTextBinding(linearLayoutCompat, findChild, materialTextView);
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
        // Only a failed lookup reaches this line; the message names the missing view by its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding lets the old view hierarchy be collected while the fragment may
        // survive; the next onCreateView builds a new one.
        this.binding = null;
        this._$_findViewCache.clear();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // The field is read at dismissal time, so a callback assigned after the sheet was shown
        // still runs.
        Function0<Unit> unit = this.onDismissListener;
        if (unit != null) {
            unit.invoke();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // Each listener gets this dialog and an integer; what a click does is decided inside those
        // listener classes.
        IconTextBinding it = this.binding;
        Intrinsics.checkNotNull(it);
        ClickDispatcher clickHandler = new ClickDispatcher(this, 23);
        it.iconView.setOnClickListener(clickHandler);

        IconTextBinding it2 = this.binding;
        Intrinsics.checkNotNull(it2);
        ClickDispatcher2 clickHandler2 = new ClickDispatcher2(this, 29);
        it2.labelText.setOnClickListener(clickHandler2);
    }
}
