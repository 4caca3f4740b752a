/*
 * Holds the views of the team filter picker; the dialog finds them and passes them to the
 * constructor. The class has no getRoot and does not implement ViewBinding, so the root is reached
 * only through the public rootView field. Each of the both, team A and team B choices has its own
 * layout, icon and title, and the two team choices also have a subtitle.
 */
package app.binding.profile;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of dialog_team_filter_picker (the both / team A / team B filter), as TeamFilterDialog
 * finds them.
 */
public final class DialogTeamFilterPickerBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final ImageView btnClose;
  @NonNull
  public final ConstraintLayout clBoth;
  @NonNull
  public final ConstraintLayout clTeamA;
  @NonNull
  public final ConstraintLayout clTeamB;
  @NonNull
  public final TextView teamASubtitle;
  @NonNull
  public final TextView teamBSubtitle;
  @NonNull
  public final ImageView iconBoth;
  @NonNull
  public final ImageView iconTeamA;
  @NonNull
  public final ImageView iconTeamB;
  @NonNull
  public final TextView titleBoth;
  @NonNull
  public final TextView teamATitle;
  @NonNull
  public final TextView teamBTitle;
  @NonNull
  public final TextView tvTeamFilter;

  /**
   * Parameter names differ from the fields: descriptionTeamA and descriptionTeamB fill
   * teamASubtitle and teamBSubtitle, and titleTeamA and titleTeamB fill teamATitle and teamBTitle.
   * Order alone decides which view goes where.
   */
  public DialogTeamFilterPickerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull ConstraintLayout clBoth, @NonNull ConstraintLayout clTeamA, @NonNull ConstraintLayout clTeamB,
      @NonNull TextView descriptionTeamA, @NonNull TextView descriptionTeamB, @NonNull ImageView iconBoth,
      @NonNull ImageView iconTeamA, @NonNull ImageView iconTeamB, @NonNull TextView titleBoth,
      @NonNull TextView titleTeamA, @NonNull TextView titleTeamB, @NonNull TextView tvTeamFilter) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.clBoth = clBoth;
    this.clTeamA = clTeamA;
    this.clTeamB = clTeamB;
    this.teamASubtitle = descriptionTeamA;
    this.teamBSubtitle = descriptionTeamB;
    this.iconBoth = iconBoth;
    this.iconTeamA = iconTeamA;
    this.iconTeamB = iconTeamB;
    this.titleBoth = titleBoth;
    this.teamATitle = titleTeamA;
    this.teamBTitle = titleTeamB;
    this.tvTeamFilter = tvTeamFilter;
  }
}
