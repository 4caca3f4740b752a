/*
 * Groups the points popup's views in one holder. It has no inflate or bind method and does not
 * implement ViewBinding, so the dialog finds each view itself and passes them in. getRoot is a
 * plain method returning the public rootView field. The labels and points come as three numbered
 * text pairs.
 */
package app.binding.profile;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * The views of dialog_rules_pop_up (the points-system popup), as RulesPopupDialog finds them.
 */
public final class DialogRulesPopUpBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final MaterialButton btnContinue;
  @NonNull
  public final ConstraintLayout btnViewFullPointSystem;
  @NonNull
  public final ImageView ivPopUpMascot;
  @NonNull
  public final TextView tvLabel1;
  @NonNull
  public final TextView tvLabel2;
  @NonNull
  public final TextView tvLabel3;
  @NonNull
  public final TextView tvPoint1;
  @NonNull
  public final TextView tvPoint2;
  @NonNull
  public final TextView tvPoint3;

  /**
   * Arguments must follow this order: the six TextView parameters share one type, so two swapped
   * ones still compile and fill the wrong text.
   */
  public DialogRulesPopUpBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnContinue,
      @NonNull ConstraintLayout btnViewFullPointSystem, @NonNull ImageView ivPopUpMascot,
      @NonNull TextView tvLabel1, @NonNull TextView tvLabel2, @NonNull TextView tvLabel3,
      @NonNull TextView tvPoint1, @NonNull TextView tvPoint2, @NonNull TextView tvPoint3) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnViewFullPointSystem = btnViewFullPointSystem;
    this.ivPopUpMascot = ivPopUpMascot;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvPoint1 = tvPoint1;
    this.tvPoint2 = tvPoint2;
    this.tvPoint3 = tvPoint3;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
