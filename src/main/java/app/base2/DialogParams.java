/*
 * Holds one dialog's content, its button callback and the AlertDialog that DialogBuilder creates
 * from it.
 */
package app.base2;

import android.content.Context;
import android.text.Spannable;

import androidx.appcompat.app.AlertDialog;

public final class DialogParams {
  public Integer buttonTextRes;
  public String buttonText;
  public Integer iconRes;
  public DialogParams.ActionListener listener;
  public String messageText;
  public Spannable messageSpannable;
  public Integer messageRes;
  public Integer titleRes;
  public String titleText;
  public AlertDialog dialog;

  /**
   * The context argument is not stored.
   */
  public DialogParams(final Context context) {}

  public static interface ActionListener {
    public void onClick();
  }
}
