package app.callbacks2

import android.content.DialogInterface

/**
 * A dialog button's action; [kind] picks it and must match the target (2: the leaderboard's
 * "download teams" confirmation, which closes the dialog; the tree holds no download call for it).
 */
class HomeDialogClickListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            2 -> dialog.dismiss()
        }
    }
}
