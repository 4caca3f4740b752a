/*
 * Keeps a title and a subtitle text view from a ConstraintLayout row; the root passed to the
 * constructor is not stored, so only these two views are reachable.
 */
package app.binding.profile;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class TitleSubtitleBinding {
  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  public TitleSubtitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView titleText, @NonNull AppCompatTextView subtitleText) {
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
