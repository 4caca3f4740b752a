/*
 * Shows every prediction question for one match and keeps the list current. It posts a
 * FragmentRefreshRunnable on a main-thread Handler at setup and on resume, and removes it on pause
 * and when the view is destroyed. Each list response replaces the adapter's rows wholesale. A tap
 * on a row or on a Yes/No option records the mode and option, shows progress and asks the
 * presenter for the question's details; onQuestionDetails then opens the confirm dialog or
 * navigates to the details screen. The remaining OpinionView callbacks do nothing here.
 */
package app.opinion.screens

import android.os.Handler
import android.os.Looper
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
import kotlinx.android.synthetic.main.fragment_all_predictions.*

class AllPredictionsFragment(val listener: () -> Unit = {}) : BaseFragment2(),
    OpinionView {


    // Class simple name, returned as the cache key.
    private val tag = AllPredictionsFragment::class.java.simpleName
    override fun getLayoutId(): Int {
        return R.layout.fragment_all_predictions
    }

    // Assigned first in initTasks; loadPredictions and loadQuestionDetails need it set.
    lateinit var opinionModel: OpinionPresenter

    // Stays null when the fragment has no arguments, and then loadPredictions requests nothing.
    var match: MatchModel? = null
    val mainHandler = Handler(Looper.getMainLooper())
    // A single instance, so removeCallbacks cancels exactly the runnable that was posted.
    private val refreshRunnable = FragmentRefreshRunnable(this)
    lateinit var adapter: PredictionListAdapter
    // Written by the adapter's click lambdas just before each details request and read back in
    // onQuestionDetails to pick between the dialog and navigation.
    var isBidMode: Boolean = false
    var selectedOption: PredictionListingItemDTO.Option? = null

    override fun initTasks() {
        showProgress()
        opinionModel = OpinionPresenter(this@AllPredictionsFragment)

        // When arguments exist they must hold a MatchModel under "14"; the non-null cast fails
        // otherwise.
        arguments?.let {
            match =
                it.getSerializable("14") as MatchModel
            it.getString("15")
        }
        // The first lambda is a plain question tap, the second a Yes/No option tap carrying the
        // chosen option.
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
            PredictionListingType.ALL
        )
        rv_predictions_list.adapter = adapter
        rv_predictions_list.layoutManager = LinearLayoutManager(context)
        // Posted rather than run, so the first refresh happens after initTasks has set up the
        // adapter and returned.
        mainHandler.post(refreshRunnable)
    }

    override fun onError(message: String) {
        hideProgress2()
        showErrorMessage(message)
    }

    override fun onPredictionList(resPredictionListingRes: PredictionListingResponseDTO) {

    }

    // Clears before adding, so rows the server no longer returns vanish on the next refresh.
    override fun onPredictionListUpdate(resPredictionListingRes: PredictionListingResponseDTO) {
        hideProgress2()
        val newPredictions = resPredictionListingRes.result
        adapter.predictions.clear()
        adapter.predictions.addAll(newPredictions)
        adapter.notifyDataSetChanged()
    }

    override fun onQuestionDetails(resQuestionDetailsRes: QuestionDetailsRes) {
        hideProgress2()
        if (isBidMode) {
            // No dialog is shown when no option was stored; isYes is true only for option text
            // exactly "Yes", and any other text gives false.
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
            // A null questionDetailsDTO does nothing in either branch, after progress has already
            // been hidden.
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

    override fun onDestroyView() {
        super.onDestroyView()
        mainHandler.removeCallbacks(refreshRunnable)
    }

    // Cancels pending refreshes while the fragment is not resumed; onResume posts the runnable
    // again.
    override fun onPause() {
        super.onPause()
        mainHandler.removeCallbacks(refreshRunnable)
    }

    override fun onResume() {
        super.onResume()
        mainHandler.post(refreshRunnable)
    }

    // Nothing is requested without a match id. The call is registered with ApiClient under the
    // class name, and 1161 (the list update, onPredictionListUpdate) is the request code handed to ApiCallback.
    fun loadPredictions() {
        match?.matchId?.let { matchId ->
            val call = opinionModel.getService().getServices().getOpinionModule()!!
                .getPredictionQuestionsListing(matchId)
            call.enqueue(ApiCallback(opinionModel, 1161))
            ApiClient.addCall(AllPredictionsFragment::class.java.simpleName, call)
        }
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
        opinionModel.loadQuestionDetails(AllPredictionsFragment::class.java, (prediction.id ?: 0).toString())
    }
}
