/*
 * Abstract binding base holding a success icon, a confirm text, a title text and a nullable
 * NotifyViewModel. The 0 passed to the superclass matches that SuccessDialogBinding observes no
 * LiveData.
 */
package app.binding.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.complaint.NotifyViewModel;

public abstract class SuccessDialogBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final TextView titleText;

  /**
   * Read only when a click arrives, not during binding.
   */
  public NotifyViewModel mViewModel;

  public SuccessDialogBaseBinding(View _root, ImageView successIcon, TextView confirmButton,
      TextView titleText) {
    super(0, _root);
    this.successIcon = successIcon;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable NotifyViewModel viewModel);
}
