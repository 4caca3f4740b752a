/*
 * Shows a transaction history in a RecyclerView as one flat list that mixes date separator rows
 * and transaction rows. getItemViewType maps each item's class to a view type, and
 * onCreateViewHolder inflates the matching layout and binding for it. onBindViewHolder then fills
 * the holder from the same items entry at that position. Each transaction row gets a time, a
 * description, an optional id, the amount, an optional cash and bonus line, and an icon and
 * colours chosen by its transaction type string.
 */
package app.profile2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fantasy.sg11.R
import common.RowDateBinding
import app.binding.profile.DialogPredictionOrderPlacedBinding
import app.util.FormatUtils
import java.util.TimeZone
import app.analytics.AnalyticsHelper

/**
 * The adapter keeps the list it was given, and every lookup indexes into it by position, so that
 * list's order and size define the rows on screen.
 */
class TransactionAdapter(val items: ArrayList<TransactionListItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These two constants link getItemViewType to onCreateViewHolder; their values only need to
     * differ from each other.
     */
    private val TYPE_DATE = 0
    private val TYPE_TRANSACTION = 1
    /**
     * Any item that is neither a DateSeparator nor a TransactionElement throws here instead of
     * falling back to a default row type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is TransactionListItem.DateSeparator -> TYPE_DATE
            is TransactionListItem.TransactionElement -> TYPE_TRANSACTION
            // TransactionListItem is a Java class, not a sealed one: these two are its only kinds.
            else -> throw IllegalArgumentException("Unknown transaction row " + items[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val context = parent.context
        // The else branch is reached only if some view type other than TYPE_DATE or
        // TYPE_TRANSACTION arrives.
        return when (viewType) {

            TYPE_DATE -> {
                // The row is inflated with attachToRoot false because the RecyclerView adds the
                // view to the parent itself.
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.row_transaction_date, parent, false)
                DateViewHolder(RowDateBinding.bind(view))
            }

            TYPE_TRANSACTION -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.row_transaction, parent, false)
                // The transaction row uses DialogPredictionOrderPlacedBinding bound onto
                // row_transaction, so that layout must contain every view that binding requires,
                // or bind throws.
                TransactionViewHolder(DialogPredictionOrderPlacedBinding.bind(view))
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The casts in each branch depend on getItemViewType having sent that same position to the
        // matching holder type.
        when (holder) {

            is DateViewHolder -> {
                val dateItem = items[position] as TransactionListItem.DateSeparator
                holder.binding.tvTransactionDate.text = dateItem.date
            }

            is TransactionViewHolder -> {
                val transactionItem = items[position] as TransactionListItem.TransactionElement
                val transaction = transactionItem.transaction
                holder.binding.apply {
                    // The time comes from date if it is present, otherwise from createdAt. Both
                    // are read with the ISO pattern ending in a literal Z, in the UTC zone, and
                    // are formatted with the 12-hour pattern "hh:mm a".
                    if (transaction.date != null) {
                        tvTime.text = transaction.date?.let {
                            AnalyticsHelper.formatDate(
                                it,
                                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                "hh:mm a",
                                null,
                                TimeZone.getTimeZone("UTC")
                            )
                        }
                    } else if (transaction.createdAt != null) {
                        tvTime.text = transaction.createdAt?.let {
                            AnalyticsHelper.formatDate(
                                it,
                                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                "hh:mm a",
                                null,
                                TimeZone.getTimeZone("UTC")
                            )
                        }
                    } else {
                        // Holders are recycled, so the text must be cleared here or a previous
                        // row's time would stay visible.
                        tvTime.text = null
                    }
                    tvTransDesc.text = transaction.remarks
                    val id = transaction.id
                    tvTransId.text = id
                    // The id value and its label are shown or hidden together, and both are hidden
                    // when the id is null or blank.
                    tvTransId.isVisible = !transaction.id.isNullOrBlank()
                    lableTransId.isVisible = !transaction.id.isNullOrBlank()
                    val isCredit = transaction.isCredit
                    // The activated state follows isCredit; for known types, setImageResource
                    // further down replaces the icon image.
                    icTransactionCrDb.isActivated = isCredit
                    val type: String? = transaction.transactionType
                    // The selected value is not used; the balance always shows the amount
                    when (type) {
                        "Deposit" -> transaction.cash
                        "Withdraw" -> transaction.amount
                        "OT-Refund" -> transaction.amount
                        "Win" -> transaction.amount
                        "Bonus" -> transaction.bonus
                        "Refer-Bonus" -> transaction.bonus
                        "Play" -> transaction.cash
                        "KYC-Bonus" -> transaction.amount
                        "Play-Return" -> transaction.cash
                        "Opening" -> transaction.cash
                        else -> transaction.amount
                    }
                    // The balance always formats amount with FormatUtils.formatDecimal and shows
                    // "0" when amount is null.
                    tvMoney.text = root.context.getString(
                        R.string.balance_text,
                        transaction.amount?.let { FormatUtils.formatDecimal(it) } ?: "0"
                    )
                    // The cash and bonus line shows only for these five types when bonus is above
                    // zero. For example, "Play" with a bonus of 5 shows it, while "Play" with a
                    // bonus of 0, or "Win" with any bonus, hides it.
                    val isShow =
                        listOf<String>("Play", "Play-Return", "Opening", "Deposit", "Refer-Bonus")
                            .contains(transaction.transactionType) && transaction.bonus != null && transaction.bonus!! > 0

                    if (isShow) {
                        tvBonus.isVisible = true
                        // A null cash shows as "0", like a null amount in the balance.
                        tvBonus.text = root.context.getString(
                            R.string.cash_bonus_text,
                            transaction.cash?.let { FormatUtils.formatDecimal(it, 2) } ?: "0",
                            FormatUtils.formatDecimal(transaction.bonus!!, 2)
                        )
                    } else {
                        // isGone sets the visibility to GONE, so the hidden bonus line takes up no
                        // space in the row.
                        tvBonus.isGone = true
                    }
                    // icon, amount colour and optional bonus colour per transaction type
                    when (transaction.transactionType) {
                        "Win" -> Triple(
                            R.drawable.ic_winning,
                            R.color.success,
                            R.color.success
                        )

                        "OT-Win" -> Triple(
                            R.drawable.ic_winning,
                            R.color.success,
                            null
                        )

                        "Deposit" -> Triple(
                            R.drawable.ic_new_deposit,
                            R.color.success,
                            R.color.success
                        )

                        "Bonus", "Refer-Bonus",
                        "KYC-Bonus", "Loyalty-Point", "GST-RePay-Cash",
                        "PromoCash", "Creator-Bonus" -> Triple(
                            R.drawable.ic_bonus_credit,
                            R.color.success,
                            R.color.success
                        )

                        "Withdraw", "GST", "TDS",
                        "Play", "Opening",
                        "Win-Return", "Cashback-Return",
                        "Bonus-Expire", "Loyalty-Point-Return",
                        "Creator-Bonus-Return" -> Triple(
                            R.drawable.ic_new_withdraw,
                            R.color.icon_red,
                            R.color.icon_red
                        )
                        "Cashback-Contest" -> Triple(
                            R.drawable.ic_cashback_contest,
                            R.color.success,
                            null
                        )

                        "Withdraw-Return" -> Triple(
                            R.drawable.ic_withdraw_cancel,
                            R.color.text_inactive,
                            R.color.text_inactive
                        )

                        "Play-Return", "OT-Refund", "OT-Refund-Cancel" -> Triple(
                            R.drawable.ic_play_return,
                            R.color.success,
                            null
                        )

                        "OT-Joined" -> Triple(
                            R.drawable.ic_deduct,
                            R.color.icon_red,
                            null
                        )

                        else -> null
                    }?.also { style ->
                        icTransactionCrDb.setImageResource(style.first)
                        // Here the name context refers to the root view, which is why the Context
                        // is read through context.context.
                        val context = root
                        tvMoney.setTextColor(
                            ContextCompat.getColor(
                                context.context,
                                style.second
                            )
                        )
                        // A null third value in the triple leaves the bonus text colour as it
                        // already is.
                        style.third?.let {
                            tvBonus.setTextColor(
                                ContextCompat.getColor(
                                    context.context,
                                    it
                                )
                            )
                        }
                    } ?: run {
                        // A type missing from the table hides the bonus line even if isShow made
                        // it visible above. It also leaves the icon image and the amount colour
                        // unchanged.
                        tvBonus.isGone = true
                    }
                }
            }
        }
    }

    /**
     * Each holder only carries its binding; all the content is set in onBindViewHolder.
     */
    inner class DateViewHolder(val binding: RowDateBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class TransactionViewHolder(val binding: DialogPredictionOrderPlacedBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The count includes the date separator rows as well as the transactions.
     */
    override fun getItemCount(): Int {
        return items.size
    }
}
