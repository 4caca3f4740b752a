/*
 * Abstract binding base holding an icon, an action text, title and subtitle texts, and a nullable
 * LoginStateViewModel that subclasses bind from. The 1 passed to the superclass equals the number
 * of LiveData slots KycPendingBinding registers.
 */
package app.binding.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.complaint.LoginStateViewModel;

public abstract class KycStatusBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Written by setViewModel and read at bind time and at click time.
   */
  public LoginStateViewModel mViewModel;

  public KycStatusBaseBinding(View _root, ImageView statusIcon, TextView actionButton,
      TextView subtitleText, TextView titleText) {
    super(1, _root);
    this.statusIcon = statusIcon;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable LoginStateViewModel viewModel);
}
