/*
 * Holds references to a ConstraintLayout root, four text views and two generic views. Two
 * constructors fill the same fields from different widget types, so contentLayout and leadingView
 * are typed only as View.
 */
package app.binding.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class GuidedCardBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View contentLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View leadingView;

  @NonNull
  public final TextView titleText;

  /**
   * Variant where contentLayout and leadingView are Guideline widgets; any cast back from View
   * must check the runtime type.
   */
  public GuidedCardBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline contentLayout,
      @NonNull Guideline leadingView, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView footerText, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
    this.leadingView = leadingView;
    this.titleText = titleText;
  }

  /**
   * Variant where leadingView is an ImageView and contentLayout a LinearLayout; it assigns the
   * same seven fields as the first constructor.
   */
  public GuidedCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageView leadingView,
      @NonNull LinearLayout contentLayout, @NonNull TextView footerText,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leadingView = leadingView;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
    this.actionText = actionText;
  }
}
