/*
 * Lists the predictions returned by the my-trades request for one match and reloads them each time
 * the fragment resumes, with no periodic refresh. initTasks reads the match, issues the first
 * request and wires the adapter. Every onPredictionList response replaces the adapter's rows
 * wholesale. Row and Yes/No taps record the mode and option, show progress and request the
 * question's details, which onQuestionDetails turns into the confirm dialog or navigation to the
 * details screen. The other OpinionView callbacks are empty.
 */
package app.opinion.screens

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiCallback
import app.api.ApiClient
import app.base2.BaseFragment2
import app.bookui.PredictionListAdapter
import app.opinion.OpinionPresenter
import app.opinion.bid.PredictionConfirmDialog
import app.opinion.callback.OpinionView
import com.fantasy.sg11.R
import com.tornera.fantasy.api.model.home.MatchModel
import com.tornera.fantasy.api.model.opinion.MyTradesCountRes
import com.tornera.fantasy.api.model.opinion.PredictionListingItemDTO
import com.tornera.fantasy.api.model.opinion.PredictionListingResponseDTO
import com.tornera.fantasy.api.model.opinion.QuestionDetailsRes
import com.tornera.fantasy.api.model.opinion.activity_book.ActivityBookRes
import com.tornera.fantasy.api.model.opinion.order_book.OrderBookRes
import com.tornera.fantasy.api.model.opinion.place_bid.PlaceBidRes
import com.tornera.fantasy.api.model.opinion.portfolio.MyPortfolioRes
import com.tornera.fantasy.api.model.opinion.portfolio.PredictionDetailsRes
import com.tornera.fantasy.main.opinion.screens.prediction_listing.PredictionListingType
import kotlinx.android.synthetic.main.fragment_my_trades.*

class MyTradesFragment(val listener: () -> Unit = {}) : BaseFragment2(),
    OpinionView {

    // Class simple name, returned as the cache key.
    private val tag = MyTradesFragment::class.java.simpleName
    override fun getLayoutId(): Int {
        return R.layout.fragment_my_trades
    }

    // Assigned first in initTasks, before loadMyTrades needs it.
    lateinit var opinionModel: OpinionPresenter

    // Null when there are no arguments, so loadMyTrades then requests nothing.
    var match: MatchModel? = null
    lateinit var adapter: PredictionListAdapter
    // Set by the adapter's click lambdas just before a details request; onQuestionDetails reads
    // both fields to decide between the dialog and navigation.
    var isBidMode: Boolean = false
    var selectedOption: PredictionListingItemDTO.Option? = null

    override fun initTasks() {
        opinionModel = OpinionPresenter(this@MyTradesFragment)

        arguments?.let {
            // With arguments present, "14" must hold a MatchModel or the non-null cast fails.
            match =
                it.getSerializable("14") as MatchModel
            it.getString("15")
        }

        // Runs after opinionModel and match are set, both of which the request needs.
        loadMyTrades()

        // First lambda: plain question tap; second: Yes/No option tap carrying the chosen option.
        adapter = PredictionListAdapter(
            { prediction ->
                isBidMode = false
                loadQuestionDetails(prediction)
            },
            { response, prediction ->
                isBidMode = true
                selectedOption = response
                loadQuestionDetails(prediction)
            },
            PredictionListingType.MY_TRADES
        )
        rv_my_trades.adapter = adapter
        rv_my_trades.layoutManager = LinearLayoutManager(context)
    }

    // Nothing is requested without a match id. 116 (onPredictionList) is the request code handed to ApiCallback, and
    // the call is registered under the class name.
    fun loadMyTrades() {
        match?.matchId?.let { matchId ->
            val call = opinionModel.getService().getServices().getOpinionModule()!!
                .getPredictionMyTrades(matchId)
            call.enqueue(ApiCallback(opinionModel, 116))
            ApiClient.addCall(MyTradesFragment::class.java.simpleName, call)
        }
    }

    override fun onError(message: String) {
        hideProgress2()
        showErrorMessage(message)
    }

    override fun onPredictionList(resPredictionListingRes: PredictionListingResponseDTO) {
        // Clears before adding, so trades the server no longer returns disappear on reload.
        hideProgress2()
        val newPredictions = resPredictionListingRes.result
        adapter.predictions.clear()
        adapter.predictions.addAll(newPredictions)
        adapter.notifyDataSetChanged()
    }

    override fun onPredictionListUpdate(resPredictionListingRes: PredictionListingResponseDTO) {

    }

    override fun onQuestionDetails(resQuestionDetailsRes: QuestionDetailsRes) {
        hideProgress2()
        if (isBidMode) {
            // No dialog is shown when no option was stored; isYes is true only for the exact text
            // "Yes".
            resQuestionDetailsRes.questionDetailsDTO?.let { questionDetailsDTO ->
                val dialog = selectedOption?.let {
                    PredictionConfirmDialog(
                        questionDetailsDTO = questionDetailsDTO,
                        isYes = it.option == "Yes",
                        somethingListener = {
                        }
                    )
                }
                dialog?.show(
                    childFragmentManager,
                    PredictionConfirmDialog::class.java.simpleName
                )
            }
        } else {
            // A null questionDetailsDTO ends both branches silently after progress is hidden.
            resQuestionDetailsRes.questionDetailsDTO?.let {
                val bundle = QuestionDetailsArgs(
                    it
                ).toBundle()
                findNavController().navigate(
                    R.id.action_predictionListFragment_to_eventDetailsFragment,
                    bundle
                )
            }

        }
    }

    override fun onOrderBook(resOrderBookRes: OrderBookRes) {

    }

    override fun onActivityBook(resActivityBookRes: ActivityBookRes) {

    }

    override fun onPredictionDetails(resPredictionDetailsRes: PredictionDetailsRes) {
    }


    override fun onPortfolio(resMyPortfolioRes: MyPortfolioRes) {

    }

    override fun onTradesCount(resMyTradesCountRes: MyTradesCountRes) {

    }

    override fun onBidPlaced(resPlaceBidRes: PlaceBidRes) {

    }

    // Each resume requests the list again, so it reflects the server whenever the fragment comes
    // back.
    override fun onResume() {
        super.onResume()
        loadMyTrades()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getScreenName(): String? {
        return null
    }

    override fun getCacheKey(): String {
        return this.tag
    }

    /** A tapped question or Yes/No: its details come back in onQuestionDetails, which opens the screen or the dialog. */
    private fun loadQuestionDetails(prediction: PredictionListingItemDTO) {
        showProgress()
        // A null id is sent as "0".
        opinionModel.loadQuestionDetails(MyTradesFragment::class.java, (prediction.id ?: 0).toString())
    }
}
