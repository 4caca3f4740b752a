/*
 * Shows order book rows as GuidedCardBinding cards in a RecyclerView, each with a yes and a no
 * price and quantity. ListAdapter diffs submitted lists with OrderBookDiffCallback, then calls
 * onCreateViewHolder and onBindViewHolder. Binding writes the four numbers as text and places two
 * guidelines from the yes and no progress percentages. setItems only forwards to submitList.
 */
package app.bookui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.opinion.binding.GuidedCardBinding
import app.opinion.model.OrderBookItem

class OrderBookAdapter :
    ListAdapter<OrderBookItem, RecyclerView.ViewHolder>(OrderBookDiffCallback()) {

    class OrderBookViewHolder(val binding: GuidedCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    class OrderBookDiffCallback : DiffUtil.ItemCallback<OrderBookItem>() {

        /**
         * Matching uses the item's equals; for matched rows, areContentsTheSame then compares just
         * the two prices.
         */
        override fun areItemsTheSame(
            oldItem: OrderBookItem,
            newItem: OrderBookItem
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: OrderBookItem,
            newItem: OrderBookItem
        ): Boolean =
            oldItem.yesPrice == newItem.yesPrice &&
                    oldItem.noPrice == newItem.noPrice
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = GuidedCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OrderBookViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds since onCreateViewHolder creates only OrderBookViewHolder.
        val vh = holder as OrderBookViewHolder

        vh.binding.apply {
            tvYesPrice.text =item.yesPrice.toString()
            tvYesQuantity.text = item.yesQuantity.toString()
            tvNoPrice.text = item.noPrice.toString()
            tvNoQuantity.text = item.noQuantity.toString()

            // Yes guideline: within the left half, shifted by the yes percentage
            val leftPercent = 0.5f * (1f - item.progressPercentYes / 100f)

            // No guideline: within the right half, shifted by the no percentage
            val rightPercent = 0.5f + (0.5f * item.progressPercentNo / 100f)

            // With progressPercentYes 40, leftPercent is 0.5 × 0.6 = 0.3, and with
            // progressPercentNo 40, rightPercent is 0.5 + 0.2 = 0.7, so each guideline sits 40% of
            // a half away from the centre; 0 leaves both at 0.5. Each run block only scopes its
            // params, which are assigned back so the guideline lays out again.
            run {
                val params =  guidelinePercentYes.layoutParams as ConstraintLayout.LayoutParams
                params.guidePercent = leftPercent
                guidelinePercentYes.layoutParams = params
            }

            run {
                val params = guidelinePercentNo.layoutParams as ConstraintLayout.LayoutParams
                params.guidePercent = rightPercent
                guidelinePercentNo.layoutParams = params
            }
        }
    }

    /** The bid dialog's name for submitList: the five rows of the book. */
    fun setItems(items: List<OrderBookItem>) = submitList(items)
}
