package app.dispatch

import app.leaderboard.ContestFilterSheet
import com.fantasy.sg11.R
import com.google.android.material.chip.ChipGroup

/**
 * Chip-group listener of the contest filter sheet; [kind] picks the group: 21 the prize-pool chips
 * of real-money builds, 22 those of free builds. Each chip is a closed range, and the list holds
 * exactly the checked chip's range (1-1000, 1001-5000, 5001-10000, 10001-15000, 15001-25000; an
 * unknown id stores 0-0).
 */
class CheckedChangeDispatcher(private val sheet: ContestFilterSheet, private val kind: Int) :
    ChipGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        when (kind) {
            21, 22 -> {
                val range = when (checkedId) {
                    R.id.chip_pp_1 -> Pair(1.0, 1000.0)
                    R.id.chip_pp_2 -> Pair(1001.0, 5000.0)
                    R.id.chip_pp_3 -> Pair(5001.0, 10000.0)
                    R.id.chip_pp_4 -> Pair(10001.0, 15000.0)
                    R.id.chip_pp_5 -> Pair(15001.0, 25000.0)
                    else -> Pair(0.0, 0.0)
                }
                sheet.prizePoolItems.clear()
                sheet.prizePoolItems.add(range)
            }
        }
    }
}
