/*
 * Listens for a dialog being shown and looks up the design_bottom_sheet frame inside the
 * fragment's BottomSheetDialog.
 */
package app.leaderboard

import android.content.DialogInterface
import android.widget.FrameLayout
import com.fantasy.sg11.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(
    private val fragment: ContestFilterSheet
) : DialogInterface.OnShowListener {
    
    override fun onShow(d: DialogInterface?) {
        val sheet = (fragment.dialog as BottomSheetDialog)
            .findViewById<FrameLayout>(R.id.design_bottom_sheet)
    }
}
