package app.leaderboard

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fantasy.sg11.R

/**
 * The rules nudge of a sport's match list opens this: how to play that sport ("15" holds the
 * game category).
 */
class RulesDlg : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val category = arguments?.getString("15").orEmpty()
        return AlertDialog.Builder(requireContext(), R.style.DialogLogout)
            .setTitle(getString(R.string.rules_nudge_title, category))
            .setMessage(R.string.rules_nudge_message)
            .setPositiveButton(R.string.got_it) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    companion object {
        fun newInstance(gameCategory: String) = RulesDlg().apply {
            arguments = Bundle().apply { putString("15", gameCategory) }
        }
    }
}

/** Shows [dialog] on [manager], tagged with its class name. */
fun launchDialog(manager: FragmentManager, dialog: DialogFragment) {
    dialog.show(manager, dialog.javaClass.simpleName)
}
