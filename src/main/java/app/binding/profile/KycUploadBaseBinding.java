/*
 * Abstract binding base holding a root layout, a content frame, five text views and a nullable
 * KycVerificationViewModel. The 3 passed to the superclass equals the LiveData slots
 * KycUploadBinding registers for loading, reject reason and document type.
 */
package app.binding.profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.complaint.KycVerificationViewModel;

public abstract class KycUploadBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final TextView uploadFrontLabel;

  @NonNull
  public final TextView uploadLabel;

  /**
   * Written by setViewModel and read once per bind; null makes every observed value count as
   * absent.
   */
  public KycVerificationViewModel mViewModel;

  public KycUploadBaseBinding(View _root,
      ConstraintLayout rootLayout, FrameLayout contentFrame, TextView primaryText,
      TextView secondaryText, TextView tertiaryText, TextView uploadFrontLabel,
      TextView uploadLabel) {
    super(3, _root);
    this.rootLayout = rootLayout;
    this.contentFrame = contentFrame;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.uploadFrontLabel = uploadFrontLabel;
    this.uploadLabel = uploadLabel;
  }

  /**
   * The implementation marks bit 0x8 so all three binding sections re-read from the new model.
   */
  public abstract void setViewModel(@Nullable KycVerificationViewModel viewModel);
}
