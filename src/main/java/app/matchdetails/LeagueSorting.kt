/*
 * Holds small comparators and function objects for ordering and laying out contest lists. Each
 * comparator reads one field of LeaguesModel and delegates to ComparatorUtils.compareValues. The
 * descending ones pass the two leagues in swapped order instead of negating the result. The
 * remaining classes are plain function objects: one maps a row position to a contest layout, one
 * maps every Int to 0, and one forwards a no-argument call.
 */
package app.matchdetails

import app.util.ComparatorUtils
import com.fantasy.sg11.R
import com.tornera.fantasy.api.model.match_details.LeaguesModel

object LeagueSorting {

    class LeaguesByPriceAsc<T> : Comparator<LeaguesModel> {
        override fun compare(p0: LeaguesModel, p1: LeaguesModel): Int {
            return ComparatorUtils.compareValues(p0.price, p1.price)
        }
    }


    /**
     * Swapping p0 and p1 gives, for any pair, the reverse of LeaguesByPriceAsc.
     */
    class LeaguesByPriceDesc<T> : Comparator<LeaguesModel> {
        override fun compare(p0: LeaguesModel, p1: LeaguesModel): Int {
            return ComparatorUtils.compareValues(p1.price, p0.price)
        }
    }

    class LeaguesByWinnerPercentageAsc<T> : Comparator<LeaguesModel> {
        override fun compare(p0: LeaguesModel, p1: LeaguesModel): Int {
            return ComparatorUtils.compareValues(p0.winnerPercentageInNumber, p1.winnerPercentageInNumber)
        }
    }

    class LeaguesByWinnerPercentageDesc<T> : Comparator<LeaguesModel> {
        override fun compare(p0: LeaguesModel, p1: LeaguesModel): Int {
            return ComparatorUtils.compareValues(p1.winnerPercentageInNumber, p0.winnerPercentageInNumber)
        }
    }

    class LeaguesByRemainingEntriesAsc<T> : Comparator<LeaguesModel> {
        override fun compare(p0: LeaguesModel, p1: LeaguesModel): Int {
            return ComparatorUtils.compareValues(p0.remainingEntries, p1.remainingEntries)
        }
    }


    class LeaguesByRemainingEntriesDesc<T> : Comparator<LeaguesModel> {
        override fun compare(p0: LeaguesModel, p1: LeaguesModel): Int {
            return ComparatorUtils.compareValues(p1.remainingEntries, p0.remainingEntries)
        }
    }


    class LeaguesByPosition<T> : Comparator<LeaguesModel> {
        override fun compare(p0: LeaguesModel, p1: LeaguesModel): Int {
            return ComparatorUtils.compareValues(p0.position, p1.position)
        }

    }

    /**
     * Compares leagueCategory?.nPosition, so a league with no category passes null, and how null
     * ranks is left to ComparatorUtils.compareValues.
     */
    class LeaguesByCategoryPosition<T> : Comparator<LeaguesModel> {
        override fun compare(p0: LeaguesModel, p1: LeaguesModel): Int {
            return ComparatorUtils.compareValues(p0.leagueCategory?.nPosition, p1.leagueCategory?.nPosition)
        }
    }

    /**
     * The Int argument is ignored. Every row gets the popular layout when isPopular is true and
     * the regular row layout otherwise.
     */
    class ContestLayoutSelector(private val isPopular: Boolean) : (Int) -> Int {
        override fun invoke(p1: Int): Int {
            return if (isPopular) R.layout.row_contest_list_popular else R.layout.row_contest_list
        }
    }

    /**
     * Returns 0 for any input, and INSTANCE lets callers share one object instead of creating a
     * new one each time.
     */
    class ZeroIntMapper : (Int) -> Int {
        companion object {
            val INSTANCE = ZeroIntMapper()
        }

        override fun invoke(p1: Int): Int {
            return 0
        }
    }

    /**
     * Adapts a lambda to a named () -> Unit class, and invoke just runs the wrapped action.
     */
    class UnitActionWrapper(private val action: () -> Unit) : () -> Unit {
        override fun invoke() {
            action()
        }
    }
}
