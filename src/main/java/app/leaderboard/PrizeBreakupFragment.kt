/*
 * Shows a league's prize breakup: it reads the league and match from the fragment arguments, sorts
 * the prize rows by starting rank and binds them into a RecyclerView, with medal icons for ranks 1
 * to 3 and amounts formatted by rank type. When the installed adapter holds exactly one row, a
 * separate single-item layout takes the list's place; this check runs after setup and again each
 * time the adapter reports a whole-data change. When BooleanFlags.IS_RMG_ENABLED is set, a
 * disclaimer chosen by league type is shown. For flexible leagues in upcoming matches, two chips
 * swap the adapter's rows between current-fill and max-fill. The parent fragment must be a
 * ContestDetailFragment: gadget prizes call it to show a first-prize card, and chip clicks are run
 * with it as receiver.
 */
package app.leaderboard

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseFragment2
import app.base2.ListAdapter
import app.game.BooleanFlags
import app.util.FormatUtils
import app.util.formatPrize
import app.util.formatPrize as url1
import network.BonusCalculator
import app.image.loadDrawable
import app.image.loadImage
import com.fantasy.sg11.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.tornera.fantasy.api.model.enums.MatchStatus
import com.tornera.fantasy.api.model.enums.RankType
import com.tornera.fantasy.api.model.home.MatchModel
import com.tornera.fantasy.api.model.match_details.LeaguePrice
import com.tornera.fantasy.api.model.match_details.LeaguesModel

class PrizeBreakupFragment : BaseFragment2() {
    /** The view of that id in this fragment's view (the name the Java listeners use). */
    fun findCachedView(id: Int): View? = view?.findViewById(id)


    companion object {
        const val initialIndex = 0
    }

    private val TAG = this::class.java.simpleName
    /**
     * Starts empty, and loadArguments replaces it with a sorted copy of the league's rows.
     * setupPrizeList hands the list to each adapter it builds, and bindSingleItem reads its first
     * row.
     */
    var leaguePrizes = ArrayList<LeaguePrice>()
    /**
     * Assigned anew on every setupPrizeList call. The chip listeners replace its items.
     */
    lateinit var prizeAdapter: ListAdapter<LeaguePrice>
    /**
     * Set only when argument "18" holds a LeaguesModel. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var leagueModel: LeaguesModel
    /**
     * Resolved on first use from argument "14" cast to MatchModel, then kept. requireArguments
     * throws if the fragment has no arguments.
     */
    private val matchStatus by lazy {
        (requireArguments().getSerializable("14") as MatchModel).matchStatus
    }


    /**
     * Builds an adapter whose binder fills each row, installs it, registers a change observer on
     * it and binds the single-item layout once. Each call creates a new adapter and a new
     * observer.
     */
    private fun setupPrizeList() {
        prizeAdapter =
            ListAdapter(R.layout.row_prize_breakup, leaguePrizes, { holder, _, data ->
                holder.itemView.apply {
                    val tvWiningAmount = findViewById<AppCompatTextView>(R.id.tv_winning_amount)
                    // The coin icon goes at the start of the amount only when the flag is off.
                    // Passing null when it is on clears an icon a recycled row may still carry.
                    tvWiningAmount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        if (!BooleanFlags.IS_RMG_ENABLED)ContextCompat.getDrawable(context, R.drawable.iv_coin_symbol) else null,
                        null,
                        null,
                        null
                    )
                    //winning: a crore (10,000,000) or more is shown in crores, a lakh (100,000) or more in lakh format
                    val winningPrize = if (!leagueModel.isPercentageLeague && data.rankType != RankType.Extra) {
                        // The prize text is parsed as Float, truncated to Int and divided as
                        // integers. "25000000" gives 2, shown as "2 Crore". "250000" gives 0 here,
                        // then 250000 / 100000 = 2, so formatLakh formats it. "5000" gives 0 both
                        // times and is shown as "5000".
                        val price = data.prize?.toFloat()?.toInt()!! / 10000000
                        if (price >= 1) {
                            "${(data.prize!!.toFloat().toInt() / 10000000)} Crore"
                        } else {
                            val price1 = data.prize!!.toFloat().toInt() / 100000
                            if (price1 >= 1) {
                                BonusCalculator.formatLakh(data.prize!!.toFloat().toInt())
                            } else {
                                "${data.prize!!.toFloat().toInt()}"
                            }
                        }
                    } else {
                        // Percentage leagues and Extra rows derive their amount from the league's
                        // total payout for the current matchStatus. If that payout is null,
                        // winningPrize is null.
                        val amount = leagueModel.getTotalPayoutAmount(matchStatus)
                        amount?.let { data.getDisplayPrize(amount.toDouble()) }
                    }

                    //from-to rank
                    if (data.fromToRankString == "1") {
                        // Only the exact strings "1", "2" and "3" get a medal icon and a tinted
                        // background. Any other value reaches the last branch and is shown as text
                        // after the hash string.
                        findViewById<AppCompatTextView>(R.id.tv_winner_ranks).visibility = View.GONE
                        findViewById<FrameLayout>(R.id.fl_winner_ranks).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.iv_winner_ranks).loadDrawable(R.drawable.ic_global_leaderboard_first)
                        findViewById<LinearLayout>(R.id.ll_container).setBackgroundResource(
                            R.drawable.bg_global_leaderboard_first
                        )
                    } else if (data.fromToRankString == "2") {
                        findViewById<AppCompatTextView>(R.id.tv_winner_ranks).visibility = View.GONE
                        findViewById<FrameLayout>(R.id.fl_winner_ranks).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.iv_winner_ranks).loadDrawable(R.drawable.ic_global_leaderboard_second)
                        findViewById<LinearLayout>(R.id.ll_container).setBackgroundResource(
                            R.drawable.bg_global_leaderboard_second
                        )
                    } else if (data.fromToRankString == "3") {
                        findViewById<AppCompatTextView>(R.id.tv_winner_ranks).visibility = View.GONE
                        findViewById<FrameLayout>(R.id.fl_winner_ranks).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.iv_winner_ranks).loadDrawable(R.drawable.ic_global_leaderboard_third)
                        findViewById<LinearLayout>(R.id.ll_container).setBackgroundResource(
                            R.drawable.bg_global_leaderboard_third
                        )
                    } else {
                        // Restores the text and hides the medal frame, undoing the visibility a
                        // recycled medal row had set.
                        findViewById<AppCompatTextView>(R.id.tv_winner_ranks).visibility = View.VISIBLE
                        findViewById<FrameLayout>(R.id.fl_winner_ranks).visibility = View.GONE
                        findViewById<AppCompatTextView>(R.id.tv_winner_ranks).text =
                            (getString(R.string.hash) + data.fromToRankString)
                    }

                    // price setup
                    when (data.rankType) {
                        // With the flag set, the formatted amount goes into the rs_amount string;
                        // otherwise it is shown alone. Bonus appends the literal " Bonus". Rank
                        // types outside these three leave the text as the row last had it.
                        RankType.Money -> {
                            tvWiningAmount.text = if (BooleanFlags.IS_RMG_ENABLED) getString(
                                R.string.rs_amount,
                                winningPrize?.url1()
                            ) else
                                (winningPrize?.url1())
                        }
                        RankType.Bonus -> {
                            tvWiningAmount.text =
                                (if (BooleanFlags.IS_RMG_ENABLED) getString(
                                    R.string.rs_amount,
                                    winningPrize?.url1()
                                ) else
                                    winningPrize?.url1()) + " Bonus"
                        }
                        // Extra amounts come from the payout branch above and are trimmed before
                        // formatting.
                        RankType.Extra -> {
                            tvWiningAmount.text = winningPrize?.toString()?.trim()
                                ?.url1()
                        }
                        else -> {}
                    }
                    // Only Extra rows show the gadget image. Other rows hide it, so a recycled row
                    // never keeps a stale image.
                    if (data.rankType == RankType.Extra) {
                        findViewById<AppCompatImageView>(R.id.iv_wining_prize).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.iv_wining_prize)
                            .loadImage(data.gadgetImage, R.color.transparent, false, 10)
                        // Only an Extra row with rank "1" and a non-empty gadgetImage asks the
                        // parent to show the first-prize card. Any parent other than a
                        // ContestDetailFragment makes the cast throw.
                        if (data.fromToRankString == "1") {
                            (parentFragment as ContestDetailFragment).apply {
                                if (!data.gadgetImage.isNullOrEmpty()) this.showFirstPriceCard(data.gadgetImage, true, winningPrize)
                            }
                        }
                    } else {
                        findViewById<AppCompatImageView>(R.id.iv_wining_prize).visibility = View.GONE
                    }

                }
            }, R.id.root) { _, _, _ -> }
        requireView().findViewById<RecyclerView>(R.id.rv_prize_breakup).adapter = prizeAdapter
        // Only onChanged is overridden, so only whole-data-set notifications re-run
        // bindSingleItem. The item-range callbacks of RecyclerView.AdapterDataObserver do nothing
        // by default.
        requireView().findViewById<RecyclerView>(R.id.rv_prize_breakup).adapter?.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    bindSingleItem()
                }
            })
        // Registering an observer does not call it, so the single-item check runs once here for
        // the initial rows.
        bindSingleItem()
    }

    /**
     * Orders rows by rankFrom ascending; for example rankFrom 4, 1, 2 becomes 1, 2, 4. sortedWith
     * is stable, so rows with equal rankFrom keep their input order. T plays no part, and any
     * element that is not a LeaguePrice makes the cast throw.
     */
    class PrizeRankComparator<T> : Comparator<Any> {
        override fun compare(element1: Any, element2: Any): Int {
            return compareValues((element1 as LeaguePrice).rankFrom, (element2 as LeaguePrice).rankFrom)
        }
    }

    /**
     * loadArguments must run first, because setupPrizeList hands the adapter leaguePrizes as it
     * stands at that moment.
     */
    override fun initTasks() {
        try {
            loadArguments()
            setupPrizeList()
            if (BooleanFlags.IS_RMG_ENABLED) {
                requireView().findViewById<TextView>(R.id.tv_disclaimer).visibility = View.VISIBLE
                bindDisclaimerAndChips()
            }
            requireView().findViewById<AppCompatTextView>(R.id.tv_prize_breakup_header_title).text =
                if (BooleanFlags.IS_RMG_ENABLED) getString(R.string.winning_prize)
                else getString(R.string.winning_pool)
        } catch (e: Exception) {
            // An exception from any step above is printed and the remaining steps are skipped. For
            // example, the header title then stays unset.
            e.printStackTrace()
        }
    }

    /**
     * If argument "18" is missing or is not a LeaguesModel, both leagueModel and leaguePrizes are
     * left as they were.
     */
    private fun loadArguments() {
        arguments?.getSerializable("18")?.let { it ->
            if (it is LeaguesModel) {
                leagueModel = it
                leagueModel.apply {
                    // The rows are sorted by rankFrom so that leaguePrizes.first() is the lowest
                    // rank. A league without a prize list gets an empty one.
                    leaguePrizes =
                        this.resLeaguePrize.orEmpty().sortedWith(PrizeRankComparator<LeaguePrice>()).toMutableList() as ArrayList<LeaguePrice>
                }
            }
        }

    }

    /**
     * Called after each chip click. isFlexible is nullable, and null counts as not flexible, which
     * hides both fill texts.
     */
    fun bindLeagueHeader(model: LeaguesModel) {
        requireView().findViewById<TextView>(R.id.tv_curr_fill).text = model.currFillText
        requireView().findViewById<TextView>(R.id.tv_curr_fill_single).text = model.currFillText

        requireView().findViewById<TextView>(R.id.tv_curr_fill).visibility =
            if (model.isFlexible == true && model.currFillText.isNotEmpty()) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.tv_curr_fill_single).visibility =
            if (model.isFlexible == true && model.currFillText.isNotEmpty()) View.VISIBLE else View.GONE

        // With 0 or 1 entries the list is hidden and the no-data image shown. From 2 entries up,
        // setupPrizeList builds and installs a new adapter over leaguePrizes with its own
        // observer, then the list is shown.
        if (model.totalEntries >= 2) {
            setupPrizeList()
            requireView().findViewById<RecyclerView>(R.id.rv_prize_breakup).visibility =
                View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_rank_wp).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.iv_no_data).visibility = View.GONE
        } else {
            requireView().findViewById<RecyclerView>(R.id.rv_prize_breakup).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_rank_wp).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iv_no_data).visibility = View.VISIBLE
        }
    }

    /**
     * Called only from initTasks, and only with the flag set. Pool is checked before flexible, so
     * a league that is both gets the pool text. Both disclaimer views receive the same text, so it
     * is present whichever layout bindSingleItem shows.
     */
    private fun bindDisclaimerAndChips() {
        leagueModel.apply {
            when {
                isPoolLeague -> {
                    requireView().findViewById<TextView>(R.id.tv_disclaimer)
                        .setText(R.string.disclaimer_text_price_breakup_pool_league)
                    requireView().findViewById<TextView>(R.id.tv_disclaimer_single_item)
                        .setText(R.string.disclaimer_text_price_breakup_pool_league)
                }

                this.isFlexible == true -> {
                    requireView().findViewById<TextView>(R.id.tv_disclaimer)
                        .setText(R.string.disclaimer_text_price_flexible_league)
                    requireView().findViewById<TextView>(R.id.tv_disclaimer_single_item)
                        .setText(R.string.disclaimer_text_price_flexible_league)
                }

                else -> {
                    requireView().findViewById<TextView>(R.id.tv_disclaimer)
                        .setText(R.string.disclaimer_prize_breakup_condition)
                    requireView().findViewById<TextView>(R.id.tv_disclaimer_single_item)
                        .setText(R.string.disclaimer_prize_breakup_condition)
                }
            }
            // The chip group is visible only for a flexible league whose match is Upcoming.
            requireView().findViewById<ChipGroup>(R.id.cg_flexible).visibility =
                if (this.isFlexible == true && matchStatus == MatchStatus.Upcoming) View.VISIBLE else View.GONE
            // Takes the first totalEntries rows of resLeaguePrize in the order received, not the
            // sorted leaguePrizes. For example, totalEntries 3 out of 10 rows keeps rows 1 to 3.
            // take returns every row when totalEntries is at least the size, and throws when it is
            // negative. The block runs with the cast parent as receiver.
            requireView().findViewById<Chip>(R.id.chip_current_fill).setOnClickListener {
                //change to current fill
                (parentFragment as ContestDetailFragment).apply {
                    leagueModel.let { model ->
                        this@PrizeBreakupFragment.prizeAdapter.replaceItems(ArrayList(model.resLeaguePrize.orEmpty().take(model.totalEntries)))
                        bindLeagueHeader(model)
                    }
                }
            }
            // Puts back every row of resLeaguePrize, in the order received.
            requireView().findViewById<Chip>(R.id.chip_max_fill).setOnClickListener {
                //change to max fill
                (parentFragment as ContestDetailFragment).apply {
                    leagueModel.let { model ->
                        this@PrizeBreakupFragment.prizeAdapter.replaceItems(ArrayList(model.resLeaguePrize.orEmpty()))
                        bindLeagueHeader(model)
                    }
                }
            }
        }
    }

    /**
     * Counts items on the installed adapter but fills the layout from leaguePrizes.first(). A null
     * adapter, or any count other than 1, takes the else branch.
     */
    private fun bindSingleItem() {
        if (requireView().findViewById<RecyclerView>(R.id.rv_prize_breakup).adapter?.itemCount == 1) {
            requireView().findViewById<TextView>(R.id.tv_rank).text =
                (getString(R.string.hash) + leaguePrizes.first().fromToRankString)

            // Unlike the row binder, the non-percentage, non-Extra amount here is the raw prize
            // string. It goes to formatPrize without the crore or lakh step.
            val winningPrize = if (!leagueModel.isPercentageLeague && leaguePrizes.first().rankType != RankType.Extra) {
                leaguePrizes.first().prize
            } else {
                val amount = leagueModel.getTotalPayoutAmount(matchStatus)
                amount?.let { leaguePrizes.first().getDisplayPrize(amount.toDouble()) }
            }

            when (leaguePrizes.first().rankType) {
                RankType.Money -> {
                    requireView().findViewById<TextView>(R.id.tv_wins).text =
                        (if (BooleanFlags.IS_RMG_ENABLED) getString(
                            R.string.rs_amount_no_space,
                            winningPrize?.formatPrize()
                        ) else
                            winningPrize?.formatPrize())
                }

                RankType.Bonus -> {
                    // Unlike the row binder, which appends a literal " Bonus", this appends a
                    // space plus the bonus string resource.
                    requireView().findViewById<TextView>(R.id.tv_wins).text =
                        ((if (BooleanFlags.IS_RMG_ENABLED) getString(
                            R.string.rs_amount_no_space,
                            winningPrize?.formatPrize()
                        ) else {
                            winningPrize?.formatPrize()
                        }) + " " + getString(R.string.bonus))
                }

                // Extra amounts are shown as returned, without formatPrize.
                RankType.Extra -> {
                    requireView().findViewById<TextView>(R.id.tv_wins).text =
                        (winningPrize)
                }

                else -> {}
            }
            // Shows the single-item layout in place of the list layout; the else branch below
            // swaps them back.
            requireView().findViewById<ConstraintLayout>(R.id.single_item_layout).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.non_empty_layout).visibility = View.GONE

            when (leaguePrizes.first().rankType) {
                RankType.Money -> {
                    requireView().findViewById<ImageView>(R.id.img_prophy)
                        .setImageResource(R.drawable.ic_trophy_yellow)
                }

                RankType.Bonus -> {
                    requireView().findViewById<ImageView>(R.id.img_prophy)
                        .setImageResource(R.drawable.ic_trophy_yellow)
                }

                // The yellow trophy is passed alongside the gadget image. Unlike the row binder,
                // the first-prize card is requested for any rank, as long as gadgetImage is
                // non-empty.
                RankType.Extra -> {
                    requireView().findViewById<ImageView>(R.id.img_prophy).loadImage(
                        leaguePrizes.first().gadgetImage,
                        R.drawable.ic_trophy_yellow,
                        false,
                        10
                    )

                    (parentFragment as ContestDetailFragment).apply {
                        if (!leaguePrizes.first().gadgetImage.isNullOrEmpty()) this.showFirstPriceCard(leaguePrizes.first().gadgetImage, true, winningPrize)
                    }
                }

                else -> {}
            }
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.single_item_layout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.non_empty_layout).visibility = View.VISIBLE
        }
    }

    override fun getScreenName(): String? = null
    override fun getLayoutId(): Int = R.layout.frag_prize_breakup
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The key is the class's simple name, so every instance of this fragment returns the same key.
     */
    override fun getCacheKey(): String {
        return TAG
    }
}
