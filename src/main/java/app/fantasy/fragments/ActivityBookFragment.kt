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
import app.bookui.ActivityBookAdapter
import app.opinion.viewmodel.TradeViewModel
import app.opinion.viewmodel.EventActivityLoop
import app.base2.CallbackObserver
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.fantasy.sg11.R
import org.koin.androidx.viewmodel.ext.android.getViewModel
import viewbinding.ActivityBookBinding

/**
 * The question id is fixed at construction, kept in the arguments (so a page the system re-creates
 * with the no-argument constructor shows the same question), and is the only input to the activity
 * loop started in onViewCreated.
 */
class ActivityBookFragment(questionId: String = "") : Fragment() {

    init {
        arguments = bundleOf("questionId" to questionId)
    }

    var binding: ActivityBookBinding? = null
    /**
     * NONE skips locking, so the view model must only be first read from the main thread, as
     * lifecycle callbacks are.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel(clazz = TradeViewModel::class) }
    lateinit var activityBookAdapter: ActivityBookAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityBookBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy; the observer uses safe calls because
        // binding is null after this.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        binding!!.recyclerView.post {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val questionId = requireArguments().getString("questionId")!!
        viewModel.viewModelScope.launch { EventActivityLoop(viewModel, questionId)(this) }
        binding!!.recyclerView.isNestedScrollingEnabled = false
        binding!!.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        activityBookAdapter = ActivityBookAdapter()
        binding!!.recyclerView.apply {
            adapter = activityBookAdapter
            layoutManager = LinearLayoutManager(context)
            // The cast needs layoutManager assigned on the line above; the divider follows its
            // vertical orientation.
            val dividerItemDecoration = DividerItemDecoration(context, (layoutManager as LinearLayoutManager).orientation)
            ContextCompat.getDrawable(requireContext(), R.drawable.divider_drawable)
                ?.let { dividerItemDecoration.setDrawable(it) }
            addItemDecoration(dividerItemDecoration)
        }

        viewModel.activityData.observe(viewLifecycleOwner, CallbackObserver(this, 13))
        /* TradeViewModel posts the rows themselves, and CallbackObserver 13 shows them; this observer
           was written for a looping response the view model does not give.
        viewModel.activityData.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                val loopResponse = result.getOrThrow()

                // A break response leaves every view as it was, including the loading indicator.
                if (loopResponse.mBreakLoop) {
                    // Activity loop break
                } else {
                    binding?.llNoActivity?.visibility =
                        if (loopResponse.mActivityModelList.isNullOrEmpty()) View.VISIBLE else View.GONE
                    binding?.llLoadingActivityBook?.visibility = View.GONE

                    // A null list leaves the adapter untouched, while an empty list is still
                    // passed through.
                    loopResponse.mActivityModelList?.let {
                        activityBookAdapter.doUpdate(
                            it, loopResponse.mTotalActivities
                        )
                    }
                }
            } else {
                Log.d("ExBookFragment", "onViewCreated: $result")
            }
        }
        */
    }



}
