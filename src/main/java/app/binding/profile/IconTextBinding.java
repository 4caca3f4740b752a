/*
 * Keeps the icon and label views of a LinearLayoutCompat row.
 */
package app.binding.profile;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;

public final class IconTextBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MaterialTextView labelText;

  /**
   * The root argument is not stored, so only the icon and label stay reachable.
   */
  public IconTextBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView iconView,
      @NonNull MaterialTextView labelText) {
    this.iconView = iconView;
    this.labelText = labelText;
  }
}
