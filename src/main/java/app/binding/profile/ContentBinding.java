/*
 * Holds fixed references to six views of one layout: a root ViewGroup, two plain views and three
 * text views.
 */
package app.binding.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ContentBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  public ContentBinding(@NonNull ViewGroup rootView, @NonNull View divider, @NonNull View separator,
      @NonNull TextView statusText, @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.divider = divider;
    this.separator = separator;
    this.statusText = statusText;
    this.titleText = titleText;
    this.valueText = valueText;
  }
}
