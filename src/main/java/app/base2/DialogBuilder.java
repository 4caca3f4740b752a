/*
 * Collects dialog settings on a mutable builder, then build copies them into a DialogParams,
 * inflates the dialog layout, fills the icon, title, message and action button from whichever
 * values are set, and wraps the view in a non-cancelable AppCompat AlertDialog stored on the
 * returned DialogParams. The button's click handler reads the listener and the dialog from that
 * same DialogParams at tap time, so both must be on it by then. build creates the dialog but does
 * not show it.
 */
package app.base2;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;



import com.fantasy.sg11.R;

import java.util.Objects;

public final class DialogBuilder {
  public final Context context;
  /**
   * Nullable resource ids: null leaves the matching part of the layout as inflated, except the
   * icon, which is hidden.
   */
  public Integer iconRes;
  public Integer titleRes;
  public String titleText;
  public Integer buttonTextRes;
  public String messageText;
  public Spannable messageSpannable;
  public DialogParams.ActionListener buttonListener;

  public DialogBuilder(final Context context) {
    this.context = context;
  }

  public final DialogParams build() {
    final DialogParams dialogParams = new DialogParams(this.context);
    dialogParams.iconRes = this.iconRes;
    dialogParams.titleRes = this.titleRes;
    dialogParams.titleText = this.titleText;
    dialogParams.messageRes = null;
    dialogParams.buttonTextRes = this.buttonTextRes;
    dialogParams.buttonText = null;
    dialogParams.messageText = this.messageText;
    dialogParams.messageSpannable = this.messageSpannable;
    dialogParams.listener = this.buttonListener;
    final Context context = this.context;
    // Inflated with no parent, so the layout's root parameters are not applied here; the view is
    // attached later through setView.
    final View inflate = LayoutInflater.from(context).inflate(R.layout.dialog, null);
    if (inflate != null) {
      if (dialogParams.iconRes != null) {
        final ImageView imageView = (ImageView) inflate.findViewById(R.id.img_icon);
        if (imageView != null) {
          final Integer n = dialogParams.iconRes;
          Objects.requireNonNull(n);
          imageView.setImageResource((int) n);
        }
      } else {
        // With no icon resource the icon view is removed from the layout, not just left empty.
        inflate.findViewById(R.id.img_icon).setVisibility(View.GONE);
      }
      if (dialogParams.titleRes != null) {
        final TextView textView = (TextView) inflate.findViewById(R.id.tv_title);
        if (textView != null) {
          final Integer n2 = dialogParams.titleRes;
          Objects.requireNonNull(n2);
          textView.setText((int) n2);
        }
      }
      // Runs after the titleRes branch, so when both are set the literal text overwrites the
      // resource text.
      if (dialogParams.titleText != null) {
        final TextView textView2 = (TextView) inflate.findViewById(R.id.tv_title);
        if (textView2 != null) {
          textView2.setText(dialogParams.titleText);
        }
      }
      if (dialogParams.messageRes != null) {
        final TextView textView3 = (TextView) inflate.findViewById(R.id.tv_message);
        if (textView3 != null) {
          final Integer n3 = dialogParams.messageRes;
          Objects.requireNonNull(n3);
          textView3.setText((int) n3);
        }
      }
      if (dialogParams.messageText != null) {
        final TextView textView4 = (TextView) inflate.findViewById(R.id.tv_message);
        if (textView4 != null) {
          final CharSequence messageText = dialogParams.messageText;
          Objects.requireNonNull(messageText);
          textView4.setText(messageText);
        }
      }
      // Applied after messageText, so a spannable wins over plain text when both are set; e.g.
      // messageText "Hi" with a spannable "Hello" shows "Hello".
      if (dialogParams.messageSpannable != null) {
        final TextView textView5 = (TextView) inflate.findViewById(R.id.tv_message);
        if (textView5 != null) {
          textView5.setText(dialogParams.messageSpannable);
        }
      }
      if (dialogParams.buttonTextRes != null) {
        final TextView textView6 = (TextView) inflate.findViewById(R.id.btn_action);
        if (textView6 != null) {
          final Integer n4 = dialogParams.buttonTextRes;
          Objects.requireNonNull(n4);
          textView6.setText((int) n4);
        }
      }
      if (dialogParams.buttonText != null) {
        final TextView textView7 = (TextView) inflate.findViewById(R.id.btn_action);
        if (textView7 != null) {
          textView7.setText(dialogParams.buttonText);
        }
      }
      // The click handler is attached even when no button text is set, so the button keeps its
      // layout text but still runs the callback and dismisses.
      final View viewById = inflate.findViewById(R.id.btn_action);
      if (viewById != null) {
        viewById.setOnClickListener(v -> {
          // The positive callback runs before the dismiss, and either one is skipped when null.
          if (dialogParams.listener != null) {
            dialogParams.listener.onClick();
          }
          if (dialogParams.dialog != null) {
            dialogParams.dialog.dismiss();
          }
        });
      }
    }
    // dialogParams.dialog is assigned here, before any click can happen, which the click handler
    // needs in order to dismiss.
    final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
    builder.setView(inflate);
    // Back presses and outside taps do not close the dialog, so the action button or the caller
    // must dismiss it.
    builder.setCancelable(false);
    dialogParams.dialog = builder.create();
    return dialogParams;
  }
}
