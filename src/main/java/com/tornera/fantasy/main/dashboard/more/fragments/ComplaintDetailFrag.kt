package com.tornera.fantasy.main.dashboard.more.fragments

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.ScreenNames
import app.base2.BaseFragment2
import app.base2.CallbackObserver
import app.callbacks2.LiveDataObserver
import app.complaint.ComplaintStatusViewModel
import app.matchdetails.ClickDispatcher2
import com.fantasy.sg11.R
import com.tornera.fantasy.api.model.more.response.Complaint
import com.tornera.fantasy.main.dashboard.matchdetails.adapter.ClickActionListener
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ComplaintDetailFrag : BaseFragment2() {

    var complaint: Complaint? = null
    private val viewCache = mutableMapOf<Int, View>()
    private val tag = ScreenNames.findScreenName(this::class.java)
    private val simpleName = ComplaintDetailFrag::class.java.simpleName
    /**
     * NONE skips locking; the view model is only reached from initTasks, on the main thread.
     */
    val viewModel2 by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(clazz = ComplaintStatusViewModel::class)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun initTasks() {
        // The cast is non-null, so this screen needs a Complaint under "recentComplaint"; a
        // missing argument throws here.
        complaint = arguments?.getSerializable("recentComplaint") as Complaint
        with(getCachedView(R.id.txt_title) as AppCompatTextView) {
            text = getString(R.string.label_your_ticket)
        }
        (getCachedView(R.id.cl_ticket_details) as ConstraintLayout).visibility = View.GONE

        with(viewModel2) {
            loadComplaintDetails(complaint?.id)

            // Observers are tied to viewLifecycleOwner, so they are dropped with the view and
            // added again on the next initTasks.
            errorEvent.observe(viewLifecycleOwner, CallbackObserver(this@ComplaintDetailFrag, 8))

            loadingState.observe(viewLifecycleOwner, LiveDataObserver(this@ComplaintDetailFrag, 10))
        }

        (getCachedView(R.id.iv_back) as AppCompatImageView).setOnClickListener(ClickDispatcher2(this@ComplaintDetailFrag, 9))

        (getCachedView(R.id.btn_reopen_ticket) as TextView).setOnClickListener(ClickActionListener(this@ComplaintDetailFrag, 12))

    }


    override val screenName: String
        get() = tag

    override val layoutId: Int
        get() = R.layout.frag_complaints_detail

    // Only views that were found are cached
    fun getCachedView(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            // A failed lookup, or one made while view is null, is not cached, so a later call
            // tries again.
            cached = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    /** The typed form CallbackObserver's detail binding uses (getCachedView<TextView>(id)). */
    @JvmName("getCachedViewAs")
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getCachedView(id: Int): T = getCachedView(id) as T

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the destroyed hierarchy; clearing keeps a recreated view from
        // getting stale references.
        clearCache()
    }

    override fun clearCache() {
        viewCache.clear()
    }

    override val cacheKey: String
        get() = simpleName
}
