/*
 * Shows a dialog anchored at the screen's bottom where the user picks a transaction date filter,
 * either one of three preset checkboxes (week, month, year) or a from/to range chosen through date
 * pickers. The two kinds exclude each other: setting a date unchecks every preset, and checking a
 * preset clears both dates. onActivityCreated wires the listeners and then replays selectedFilter
 * into the controls; Apply turns the current state into a DateFilter, passes it to
 * onFilterSelected and dismisses. Views are read through viewCache, filled on demand and emptied
 * in onDestroyView.
 */
package app.wallet

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.iterator
import androidx.fragment.app.FragmentManager
import app.analytics.ScreenNames
import app.base2.BaseFragment
import com.fantasy.sg11.R
import com.google.android.material.button.MaterialButton
import java.util.Calendar

/**
 * selectedFilter only seeds the initial controls; onFilterSelected receives the new choice and is
 * not called when nothing is chosen.
 */
class TransactionFilterDialog(
    val selectedFilter: DateFilter,
    @JvmField val onFilterSelected: (DateFilter) -> Unit
) : BaseFragment() {

    private val logTag = ScreenNames.findScreenName(TransactionFilterDialog::class.java)

    /**
     * Maps view ids to views of the current hierarchy; cleared in onDestroyView so a recreated
     * view never reuses views from the destroyed one.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Inclusive range ends set by setFromDate and setToDate; null means that end is open, and both
     * null means no range at all.
     */
    @JvmField var fromDate: Calendar? = null
    @JvmField var toDate: Calendar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.frg_filter_transaction, container, false)
    }

    fun clearDates() {
        fromDate = null
        toDate = null

        getCachedView<TextView>(R.id.tv_from).run {
            text = null
            isSelected = false
        }

        getCachedView<TextView>(R.id.tv_to).run {
            text = null
            isSelected = false
        }
    }

    fun uncheckRadioButtons() {
        // Every child of radio_group must be a CompoundButton or the cast throws; unchecking fires
        // filterChangeListener with false, which it ignores.
        for (view in getCachedView<LinearLayout>(R.id.radio_group)) {
            (view as CompoundButton).isChecked = false
        }
    }

    fun createDatePickerDialog(
        source: Calendar?,
        onDateSet: (Int, Int, Int) -> Unit
    ): DatePickerDialog {
        // The picker opens on the current end of the range, or on today when that end is unset;
        // month is zero-based as in Calendar.
        val calendar = source ?: Calendar.getInstance()
        return DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth -> onDateSet(year, month, dayOfMonth) },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    /**
     * Normalised to 00:00:00.000 so the range includes the whole first day.
     */
    fun setFromDate(year: Int, month: Int, dayOfMonth: Int) = Calendar.getInstance().run {
        set(year, month, dayOfMonth, 0, 0, 0)
        set(Calendar.MILLISECOND, 0)
        fromDate = this
        getCachedView<TextView>(R.id.tv_from).text = time.format("dd/MM/yyyy")
        getCachedView<TextView>(R.id.tv_from).isSelected = true
        uncheckRadioButtons()
    }

    /**
     * Normalised to 23:59:59.999 so the whole last day counts; picking the same day for both ends
     * gives a span of 86,399,999 ms.
     */
    fun setToDate(year: Int, month: Int, dayOfMonth: Int) = Calendar.getInstance().run {
        set(year, month, dayOfMonth, 23, 59, 59)
        set(Calendar.MILLISECOND, 999)
        toDate = this
        getCachedView<TextView>(R.id.tv_to).text = time.format("dd/MM/yyyy")
        getCachedView<TextView>(R.id.tv_to).isSelected = true
        uncheckRadioButtons()
    }

    private val filterChangeListener = { buttonView: CompoundButton, isChecked: Boolean ->
        if (isChecked) {
            // The when only checks that the id is one of the three presets; the resulting
            // DateFilter is not used beyond triggering clearDates.
            when (buttonView.id) {
                R.id.rb_this_week -> DateFilter.ThisWeek
                R.id.rb_this_month -> DateFilter.ThisMonth
                R.id.rb_this_year -> DateFilter.ThisYear
                else -> null
            }?.let {
                clearDates()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        getCachedView<ImageView>(R.id.btn_close).setOnClickListener { dismiss() }

        getCachedView<CheckBox>(R.id.rb_this_week).setOnCheckedChangeListener(filterChangeListener)
        getCachedView<CheckBox>(R.id.rb_this_month).setOnCheckedChangeListener(filterChangeListener)
        getCachedView<CheckBox>(R.id.rb_this_year).setOnCheckedChangeListener(filterChangeListener)

        getCachedView<ConstraintLayout>(R.id.cl_from_date).setOnClickListener {
            createDatePickerDialog(fromDate) { year, month, day ->
                setFromDate(year, month, day)
                uncheckRadioButtons()
            }.show()
        }

        getCachedView<ConstraintLayout>(R.id.cl_to_date).setOnClickListener {
            createDatePickerDialog(toDate) { year, month, day ->
                setToDate(year, month, day)
                uncheckRadioButtons()
            }.show()
        }

        getCachedView<MaterialButton>(R.id.btn_clear_all_filter).setOnClickListener {
            // The clear button's own visibility is left unchanged here; it is only computed at the
            // end of onActivityCreated.
            clearDates()
            // Clear all radio buttons
            uncheckRadioButtons()
            getCachedView<TextView>(R.id.tv_from).text = ""
            getCachedView<TextView>(R.id.tv_to).text = ""
        }

        getCachedView<TextView>(R.id.btn_apply).setOnClickListener {
            when {
                // A date range takes precedence over any checked preset, and either end may be
                // null for an open range.
                fromDate != null || toDate != null -> DateFilter.DateRange(
                    timeRange = Pair(fromDate?.timeInMillis, toDate?.timeInMillis)
                )
                else -> checkedPreset()
            }?.let { dateFilter ->
                onFilterSelected(dateFilter)
                dismiss()
            }
        }
        when (selectedFilter) {
            is DateFilter.DateRange -> {
                // Each stored end goes back through setFromDate or setToDate, so it is
                // re-normalised to its day's start or end and the texts and selection are filled
                // in.
                with(selectedFilter.timeRange) {
                    first?.let {
                        Calendar.getInstance().apply {
                            timeInMillis = it
                            setFromDate(
                                get(Calendar.YEAR),
                                get(Calendar.MONTH),
                                get(Calendar.DAY_OF_MONTH)
                            )
                        }
                    }
                    second?.let {
                        Calendar.getInstance().apply {
                            timeInMillis = it
                            setToDate(
                                get(Calendar.YEAR),
                                get(Calendar.MONTH),
                                get(Calendar.DAY_OF_MONTH)
                            )
                        }
                    }
                }
            }
            DateFilter.ThisMonth -> {
                // performClick toggles the box and runs filterChangeListener as a tap would, which
                // clears any dates.
                getCachedView<CheckBox>(R.id.rb_this_month).performClick()
            }
            DateFilter.ThisWeek -> {
                getCachedView<CheckBox>(R.id.rb_this_week).performClick()
            }

            DateFilter.ThisYear -> {
                getCachedView<CheckBox>(R.id.rb_this_year).performClick()
            }

            DateFilter.Today -> {
                // No radio button for this filter
            }
        }
        // These locals shadow the fields; the clear button is shown only when a restored range
        // filled a date text, so a preset or Today leaves it hidden.
        val fromDate = getCachedView<TextView>(R.id.tv_from).text.toString()
        val toDate = getCachedView<TextView>(R.id.tv_to).text.toString()
        getCachedView<MaterialButton>(R.id.btn_clear_all_filter).visibility = if (
            fromDate.isEmpty() && toDate.isEmpty()
        ) View.GONE else View.VISIBLE
    }


    /** The preset whose box is checked (a chosen range unchecks them all), or null. */
    private fun checkedPreset(): DateFilter? = when {
        // The boxes can be checked together, so this order decides: week before month before year.
        getCachedView<CheckBox>(R.id.rb_this_week).isChecked -> DateFilter.ThisWeek
        getCachedView<CheckBox>(R.id.rb_this_month).isChecked -> DateFilter.ThisMonth
        getCachedView<CheckBox>(R.id.rb_this_year).isChecked -> DateFilter.ThisYear
        else -> null
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A second show call while the fragment is already added does nothing.
        if (!isAdded) super.show(manager, tag)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            val layout = RelativeLayout(activity).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            // The window is made full width, content height and bottom gravity, so the dialog sits
            // along the screen's bottom edge.
            val dialogWindow = window
            setContentView(layout)
            val attributes = dialogWindow?.attributes
            attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialogWindow?.attributes = attributes
            dialogWindow!!.attributes = dialogWindow.attributes
            dialogWindow.setGravity(Gravity.BOTTOM)
        }

    override fun clearCache() = viewCache.clear()

    override fun getScreenName() = logTag

    /** getCachedView for the Java listeners of this dialog. */
    fun findCachedView(id: Int): View? = getCachedView(id)

    // Looks a view up once and keeps it in the cache until the view is destroyed
    private fun <T : View?> getCachedView(
        id: Int,
        deferredViewProvider: View.() -> View? = { findViewById(id) }
    ): T {
        // Before the view exists or after it is destroyed, nothing is looked up or cached and null
        // is returned; the cast to T is unchecked, so a wrong type fails at the caller.
        return (viewCache[id] ?: view?.run { deferredViewProvider()?.also { viewCache[id] = it } }) as T
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
