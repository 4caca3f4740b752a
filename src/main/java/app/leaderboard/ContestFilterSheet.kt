/*
 * Bottom sheet where the user chooses contest filters and applies them to the contest list. Chip
 * groups cover entry fee, prize pool and team count, and recycler lists cover contest type and
 * league type. Their listeners, binders and click handlers write the chosen options into the item
 * lists that the sheet exposes as public fields. Apply wraps those lists in five Filtered objects,
 * writes them into the caller's selection list, calls the listener and closes the sheet. The
 * contest-type and league-type filters exist only after onActivityCreated, and their getters throw
 * before then.
 */
package app.leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.ListAdapter
import app.matchdetails.ContestRefreshListener
import app.dispatch.CheckedChangeDispatcher
import app.game.BooleanFlags
import com.fantasy.sg11.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.ChipGroup
import com.google.android.material.divider.MaterialDivider
import com.tornera.fantasy.api.model.enums.FilterListTypes
import com.tornera.fantasy.api.model.home.FilterOptions
import com.tornera.fantasy.api.model.home.Filtered

/**
 * The option lists and selectedFilterList are the caller's own lists: Clear all resets the
 * options' selected flags, and both Clear all and Apply rewrite the selection list in place.
 */
class ContestFilterSheet(
    private val entryFeeFilterList: ArrayList<FilterOptions>,
    private val noOfTeamsFilterList: ArrayList<FilterOptions>,
    private val prizePoolFilterOptions: ArrayList<FilterOptions>,
    private val contestTypeFilterList: ArrayList<FilterOptions>,
    private val leagueTypefilterList: ArrayList<FilterOptions>,
    private val selectedFilterList: ArrayList<Filtered>,
    val listener: ContestRefreshListener
) : BottomSheetDialogFragment() {

    /** For the system re-creating the sheet, which onCreate then closes (see there). */
    constructor() : this(ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ContestRefreshListener(null))

    /**
     * Each stays null until it is assigned, so the non-null getters below throw if they are read
     * first.
     */
    private var entryFeeFiltered: Filtered? = null
    private var noOfTeamsFiltered: Filtered? = null
    private var prizePoolFiltered: Filtered? = null
    private var contestTypeFiltered: Filtered? = null
    private var leagueTypeFiltered: Filtered? = null

    /**
     * Copy of the caller's selection, taken each time the sheet's activity is created.
     */
    private val _localFilterList: MutableList<Filtered> = ArrayList()
    private val contestTypeFilterOptions: ArrayList<Any> = ArrayList()
    private val leagueTypeFilterOptions: ArrayList<Any> = ArrayList()
    private val _localEntryFeeFilterOptions: MutableList<Any> = ArrayList()
    private val _localNoOfTeamsFilterOptions: MutableList<Any> = ArrayList()
    private val _localPrizePoolFilterOptions: MutableList<Any> = ArrayList()

    // The shared click listeners and the row binders reach the sheet's lists and filters under
    // these names.
    @JvmField val contestTypeItems = contestTypeFilterOptions
    @JvmField val leagueTypeItems = leagueTypeFilterOptions
    /**
     * The cast holds only because the backing field is created as an ArrayList; a different
     * MutableList would fail here with a ClassCastException.
     */
    @JvmField val entryFeeItems = _localEntryFeeFilterOptions as ArrayList<Any>
    @JvmField val noOfTeamsItems = _localNoOfTeamsFilterOptions as ArrayList<Any>
    @JvmField val prizePoolItems = _localPrizePoolFilterOptions as ArrayList<Any>
    val selectedFilters get() = selectedFilterList
    val selectedFiltersCopy get() = _localFilterList
    /**
     * Apply assigns this setter before reading the getter, so the !! cannot fail on that path.
     */
    var entryFilter: Filtered
        get() = entryFeeFiltered!!
        set(value) { entryFeeFiltered = value }
    var noOfTeamsFilter: Filtered
        get() = noOfTeamsFiltered!!
        set(value) { noOfTeamsFiltered = value }
    var prizePoolFilter: Filtered
        get() = prizePoolFiltered!!
        set(value) { prizePoolFiltered = value }
    /**
     * Assigned only in onActivityCreated, so it can be read only after that point.
     */
    val contestTypeFilter: Filtered get() = contestTypeFiltered!!
    val leagueTypeFilter: Filtered get() = leagueTypeFiltered!!

    /**
     * Returns null before the view exists or after it is destroyed.
     */
    fun getCachedView(id: Int): View? = view?.findViewById(id)

    interface FilterApplyListener {
        fun apply()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Avoid adding the sheet twice
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // Clearing first keeps a repeated call from adding the same filters twice.
        _localFilterList.clear()
        _localFilterList.addAll(selectedFilterList)
        (dialog as BottomSheetDialog).setOnShowListener(BottomSheetShowListener(this))
        // Without real-money mode the entry fee filters are hidden and the free prize pool chips are shown
        if (!BooleanFlags.IS_RMG_ENABLED) {
            requireView().findViewById<TextView>(R.id.tv_entry).visibility = View.GONE
            requireView().findViewById<ChipGroup>(R.id.cg_entry_fee).visibility = View.GONE
            requireView().findViewById<MaterialDivider>(R.id.md_top_section).visibility = View.GONE
            requireView().findViewById<ChipGroup>(R.id.cg_prize_pool).visibility = View.GONE
            requireView().findViewById<ChipGroup>(R.id.cg_prize_pool_free).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_prize_pool).setCompoundDrawablesWithIntrinsicBounds(
                null, null, ContextCompat.getDrawable(requireContext(), R.drawable.iv_coin_symbol), null
            )
        }
        // The filter is built around the same list that the contest-type click handler fills.
        contestTypeFiltered = Filtered(FilterListTypes.CONTEST_TYPE, contestTypeFilterOptions)
        requireView().findViewById<RecyclerView>(R.id.rv_contest_type).adapter = ListAdapter(
            R.layout.item_filter, contestTypeFilterList,
            FilterBinder(this), R.id.root_ll,
            FilterClickListener(this)
        )
        leagueTypeFiltered = Filtered(FilterListTypes.LEAGUE_TYPE, leagueTypeFilterOptions)
        requireView().findViewById<RecyclerView>(R.id.rv_filter).adapter =
            ListAdapter(R.layout.item_filter, leagueTypefilterList, FilterItemBinder(this), R.id.root_ll, FilterItemClickHandler(this))
        if (dialog != null) {
            val fragmentView: View? = view
            if (fragmentView != null) {
                // Posting to the view delays the expand until after the pending layout pass, so
                // the sheet opens fully expanded rather than at its peek height.
                fragmentView.post { (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED }
            }
        }
        requireView().findViewById<ImageView>(R.id.btn_close).setOnClickListener { dismiss() }
        requireView().findViewById<TextView>(R.id.btn_clear_all).setOnClickListener {
            // Clears every chosen filter: the chip groups and the selection lists together, then
            // each option's selected flag, and redraws the option lists.
            selectedFilters.clear()
            requireView().findViewById<ChipGroup>(R.id.cg_entry_fee).clearCheck()
            requireView().findViewById<ChipGroup>(R.id.cg_prize_pool).clearCheck()
            requireView().findViewById<ChipGroup>(R.id.cg_prize_pool_free).clearCheck()
            requireView().findViewById<ChipGroup>(R.id.cg_no_of_teams).clearCheck()
            // Emptying the item lists means that a later Apply builds filters with no options.
            entryFeeItems.clear()
            prizePoolItems.clear()
            noOfTeamsItems.clear()
            contestTypeItems.clear()
            leagueTypeItems.clear()
            selectedFiltersCopy.clear()
            // Resetting the flags on the caller's lists keeps the rows from showing as checked the
            // next time the lists are bound.
            for (list in listOf(entryFeeFilterList, prizePoolFilterOptions, noOfTeamsFilterList, contestTypeFilterList, leagueTypefilterList)) {
                list.forEach { it.isSelected = false }
            }
            // getCachedView returns null for an id that is not in the layout, and the cast skips
            // any view that is not a RecyclerView, so missing lists are passed over.
            for (id in intArrayOf(R.id.rv_no_of_teams, R.id.rv_prize_pool, R.id.rv_contest_type, R.id.rv_filter)) {
                (getCachedView(id) as? RecyclerView)?.adapter?.notifyDataSetChanged()
            }
        }
        requireView().findViewById<TextView>(R.id.btn_apply).setOnClickListener {
            // Entry fee, prize pool and team-count filters are rebuilt from their item lists; both
            // filter lists are refilled with the five filters before the listener reads them.
            entryFilter = Filtered(FilterListTypes.ENTRY, entryFeeItems)
            prizePoolFilter = Filtered(FilterListTypes.PRIZE_POOL, prizePoolItems)
            noOfTeamsFilter = Filtered(FilterListTypes.NUMBER_OF_TEAMS, noOfTeamsItems)
            // The caller's list is cleared before the copy is added. After Apply, both lists hold
            // exactly five entries in the order entry fee, team count, prize pool, contest type,
            // league type.
            selectedFilters.clear()
            selectedFiltersCopy.clear()
            selectedFiltersCopy.addAll(listOf(entryFilter, noOfTeamsFilter, prizePoolFilter, contestTypeFilter, leagueTypeFilter))
            selectedFilters.addAll(selectedFiltersCopy)
            // The listener runs only after both lists are refilled, and the sheet closes
            // afterwards.
            listener.apply()
            dismiss()
        }
        // Entry fee and team count share ChipSelectionListener, which takes 0 for entry fee and 1
        // for team count.
        requireView().findViewById<ChipGroup>(R.id.cg_entry_fee)
            .setOnCheckedChangeListener(ChipSelectionListener(this, 0))
        // Only the prize pool chip group that is shown for the current mode gets a listener,
        // matching the visibility that was set above.
        if (BooleanFlags.IS_RMG_ENABLED) {
            requireView().findViewById<ChipGroup>(R.id.cg_prize_pool)
                .setOnCheckedChangeListener(CheckedChangeDispatcher(this, 21))
        } else {
            requireView().findViewById<ChipGroup>(R.id.cg_prize_pool_free)
                .setOnCheckedChangeListener(CheckedChangeDispatcher(this, 22))
        }
        requireView().findViewById<ChipGroup>(R.id.cg_no_of_teams)
            .setOnCheckedChangeListener(ChipSelectionListener(this, 1))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // A style of 0 is DialogFragment.STYLE_NORMAL; the theme supplies the bottom-sheet look.
        setStyle(0, R.style.CustomBottomSheetDialogTheme)
        // A re-created sheet has neither the contest list's options and filters nor the list to
        // refresh (Apply would fail on the missing fragment), so it closes.
        if (listener.fragment == null) dismiss()
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        // The view is not attached to the parent here because the dialog attaches it.
        return layoutInflater.inflate(R.layout.frg_filter_contest, viewGroup, false)
    }

    companion object {
        const val NO_SELECTION = 0
    }
}
