package com.tornera.fantasy.main.dashboard.more.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ScreenNames
import app.base2.BaseFragment2
import app.base2.ListAdapter
import app.callbacks2.LiveDataObserver
import app.complaint.ComplaintFaqViewModel
import app.complaint.ComplaintListLoader
import app.matchdetails.ClickDispatcher
import app.more.ComplaintListActionListener
import app.more.ComplaintListFragArgs
import app.more.StatusFilterClickListener
import com.fantasy.sg11.R
import com.tornera.fantasy.api.model.more.response.Complaint
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The user's tickets ("Your tickets" on the complaints screen), with a status filter: "A" all,
 * "P" pending, "I" in progress, "R" resolved. The whole list is fetched once and kept in
 * allComplaints; a filter only changes what the adapter shows.
 */
class ComplaintListFrag : BaseFragment2() {

    private val viewCache = mutableMapOf<Int, View>()
    private val tag = ScreenNames.findScreenName(ComplaintListFrag::class.java)

    private val viewModel2 by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(clazz = ComplaintFaqViewModel::class)
    }

    /** The status code the list shows; the "status" argument gives the first one ("A" when absent). */
    @JvmField
    var statusFilter = "A"

    /** Every ticket the last load returned, whatever the filter. */
    val allComplaints = ArrayList<Complaint>()

    /** The tickets shown, the adapter's own list. */
    private val shownComplaints = ArrayList<Complaint>()

    val adapter = lazy {
        ListAdapter(R.layout.row_complaint_list, shownComplaints, { holder: RecyclerView.ViewHolder, _: Int, complaint: Complaint ->
            bindComplaint(holder.itemView, complaint)
        }, R.id.cl_ticket, { _: View, complaint: Complaint, _: Int ->
            // The detail screen reads the ticket under "recentComplaint".
            NavHostFragment.findNavController(this).navigate(R.id.complaintDetailFragment,
                Bundle().apply { putSerializable("recentComplaint", complaint) })
        })
    }

    companion object {
        const val INITIAL_INDEX = 0
        /** Tickets asked for in one page. */
        const val PAGE_SIZE = 50
    }

    override val screenName: String
        get() = tag

    override val layoutId: Int
        get() = R.layout.frag_complaint_list

    override val cacheKey: String
        get() = ComplaintListFrag::class.java.simpleName

    override fun initTasks() {
        statusFilter = ComplaintListFragArgs.fromBundle(arguments ?: Bundle()).status
        (findCachedView(R.id.txt_title) as TextView).text = getString(R.string.label_your_tickets)
        (findCachedView(R.id.rv_complaints) as RecyclerView).adapter = adapter.value
        findCachedView(R.id.iv_back)?.setOnClickListener(ComplaintListActionListener(this, 0))
        findCachedView(R.id.tv_filter_pending)?.setOnClickListener(StatusFilterClickListener(this, 0))
        findCachedView(R.id.tv_filter_all)?.setOnClickListener(StatusFilterClickListener(this, 1))
        findCachedView(R.id.tv_filter_resolved)?.setOnClickListener(ComplaintListActionListener(this, 1))
        findCachedView(R.id.tv_filter_in_progress)?.setOnClickListener(ClickDispatcher(this, 8))
        viewModel2.complaints.observe(viewLifecycleOwner, LiveDataObserver(this, 11))
        viewModel2.viewModelScope.launch { ComplaintListLoader(viewModel2, PAGE_SIZE, 0)() }
    }

    /** Shows the tickets with the status code ("A": every ticket). */
    fun filterComplaints(status: String) {
        val list = allComplaints.filter { status == "A" || it.eStatus == status }
        adapter.value.replaceItems(ArrayList(list))
        updateNoDataView(list)
    }

    /** The no-data view stands in for the list while there is no ticket to show. */
    fun updateNoDataView(list: List<Complaint>?) {
        val empty = list.isNullOrEmpty()
        findCachedView(R.id.frg_no_data)?.visibility = if (empty) View.VISIBLE else View.GONE
        findCachedView(R.id.rv_complaints)?.visibility = if (empty) View.GONE else View.VISIBLE
    }

    private fun bindComplaint(row: View, complaint: Complaint) {
        row.findViewById<TextView>(R.id.tv_ticket_subject).text = complaint.sTitle
        row.findViewById<TextView>(R.id.tv_ticket_category).text = getString(R.string.category, complaint.sCategory)
        row.findViewById<TextView>(R.id.tv_ticket_status).text = getString(
            when (complaint.eStatus) {
                "P" -> R.string.pending
                "I" -> R.string.ticket_status_in_progress
                "R" -> R.string.ticket_status_resolved
                "D" -> R.string.ticket_status_declined
                else -> R.string.pending
            }
        )
    }

    /** Views found under the fragment's view, cached until it is destroyed; misses are not cached. */
    fun findCachedView(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    override fun clearCache() {
        viewCache.clear()
    }
}
