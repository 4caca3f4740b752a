/*
 * Holds fixed references to an item card's views: an avatar image, several grouping views and
 * seven text views. Two constructors accept different widget types for the same fields, and each
 * field's type is broad enough to hold both, so readers can rely only on the declared field type.
 */
package app.binding.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.tornera.fantasy.helper.custom.CircularImageView;

public final class ItemCardBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final ImageView avatarImage;

  /**
   * A LinearLayout from the first constructor, an AppCompatImageView from the second.
   */
  @NonNull
  public final View badgeView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView creditsText;

  /**
   * A MaterialTextView from the first constructor, a ConstraintLayout from the second.
   */
  @NonNull
  public final View divider;

  /**
   * A LinearLayout from the first constructor, a CircularImageView from the second.
   */
  @NonNull
  public final View footerView;

  /**
   * A LinearLayout or a MaterialCardView, depending on the constructor.
   */
  @NonNull
  public final ViewGroup infoGroup;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView pointsText;

  /**
   * Typed AppCompatTextView because both constructors supply that class.
   */
  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView statusText;

  /**
   * Variant with a LinearLayoutCompat root; container is a separate ConstraintLayout argument, and
   * the root is stored as a ViewGroup.
   */
  public ItemCardBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView avatarImage,
      @NonNull MaterialTextView divider, @NonNull ConstraintLayout container,
      @NonNull LinearLayout infoGroup, @NonNull LinearLayout badgeView, @NonNull LinearLayout footerView,
      @NonNull TextView nameText, @NonNull TextView scoreText, @NonNull TextView rankText,
      @NonNull AppCompatTextView priceText, @NonNull TextView creditsText,
      @NonNull TextView pointsText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.badgeView = badgeView;
    this.container = container;
    this.creditsText = creditsText;
    this.divider = divider;
    this.footerView = footerView;
    this.infoGroup = infoGroup;
    this.nameText = nameText;
    this.pointsText = pointsText;
    this.priceText = priceText;
    this.rankText = rankText;
    this.scoreText = scoreText;
    this.statusText = statusText;
  }

  /**
   * Variant whose root and container are both ConstraintLayout arguments passed separately;
   * infoGroup is a MaterialCardView here, and the credits, points, price and status texts are
   * AppCompatTextView.
   */
  public ItemCardBinding(@NonNull ConstraintLayout container, @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout divider, @NonNull MaterialCardView infoGroup,
      @NonNull AppCompatImageView badgeView, @NonNull CircularImageView footerView,
      @NonNull ImageView avatarImage, @NonNull TextView nameText, @NonNull TextView scoreText,
      @NonNull AppCompatTextView creditsText, @NonNull AppCompatTextView pointsText,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView statusText,
      @NonNull TextView rankText) {
    this.container = container;
    this.rootView = rootView;
    this.divider = divider;
    this.infoGroup = infoGroup;
    this.badgeView = badgeView;
    this.footerView = footerView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.scoreText = scoreText;
    this.creditsText = creditsText;
    this.pointsText = pointsText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.rankText = rankText;
  }
}
