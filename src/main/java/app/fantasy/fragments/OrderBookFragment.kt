package app.fantasy.fragments
import androidx.core.content.ContextCompat

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.bookui.OrderBookAdapter
import app.opinion.viewmodel.TradeViewModel
import app.opinion.viewmodel.EventOrderBookLoop
import app.base2.CallbackObserver
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.fantasy.sg11.R
import common.OrderBookBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Fragment to display the order book
 */
class OrderBookFragment(questionId: String = "") : Fragment() {

    init {
        // Kept in the arguments, so a page the system re-creates (no-argument constructor) shows
        // the same question's book.
        arguments = bundleOf("questionId" to questionId)
    }

    var binding: OrderBookBinding? = null
    /**
     * NONE skips locking; first access must come from the main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel(clazz = TradeViewModel::class) }
    lateinit var orderBookAdapter: OrderBookAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OrderBookBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; later observer updates reach a null binding and are skipped
        // by safe calls.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        binding!!.recyclerView.post {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order book loop is keyed by the question id given at construction (from the arguments).
        val questionId = requireArguments().getString("questionId")!!
        viewModel.viewModelScope.launch { EventOrderBookLoop(viewModel, questionId)(this) }
        binding!!.recyclerView.isNestedScrollingEnabled = false
        binding!!.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        orderBookAdapter = OrderBookAdapter()
        binding!!.recyclerView.apply {
            // Set before the divider reads the layout manager's orientation below.
            layoutManager = LinearLayoutManager(context)
            adapter = orderBookAdapter
            val dividerItemDecoration = DividerItemDecoration(context, (layoutManager as LinearLayoutManager).orientation)
            // The drawable is applied only when the lookup is non-null; otherwise the decoration
            // keeps its default divider.
            ContextCompat.getDrawable(requireContext(), R.drawable.divider_drawable)
                ?.let { dividerItemDecoration.setDrawable(it) }
            addItemDecoration(dividerItemDecoration)
        }

        // Observe ViewModel data and update UI accordingly
        viewModel.orderBookData.observe(viewLifecycleOwner, CallbackObserver(this, 16))
        /* TradeViewModel posts the rows themselves, and CallbackObserver 16 shows them; this observer
           was written for a looping response the view model does not give.
        viewModel.orderBookData.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                val loopResponse = result.getOrThrow()

                if (loopResponse.breakLoop) {
                    // Order book loop break
                } else {
                    binding?.llLoadingOrderBook?.visibility = View.GONE
                    // Loading hides on every non-break response, but the header appears only when
                    // there is at least one order.
                    binding?.cvHeaderOrderBook?.visibility = if (loopResponse.orderModelList.isNullOrEmpty()) View.GONE else View.VISIBLE


                    // A null list leaves the adapter's current rows in place.
                    loopResponse.orderModelList?.let {
                        orderBookAdapter.doUpdate(it, loopResponse.mTotalOrders)
                    }
                }
            } else {
                Log.d("OrderBookFragment", "onViewCreated: $result")
            }
        }
        */
    }



}
