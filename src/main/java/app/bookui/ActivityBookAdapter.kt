/*
 * Binds ActivityBookItem rows into inflated ActivityBookBinding views for a RecyclerView.
 * ListAdapter diffs each submitted list with ActivityBookDiffCallback, creates holders in
 * onCreateViewHolder and fills them in onBindViewHolder. Binding writes both prices through the
 * rs_amount string, loads each side's picture or initial through ImageLoader, and moves a
 * guideline according to the yes price.
 */
package app.bookui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.profile.ActivityBookBinding
import app.image.ImageLoader
import app.opinion.model.ActivityBookItem
import com.fantasy.sg11.R

class ActivityBookAdapter :
    ListAdapter<ActivityBookItem, RecyclerView.ViewHolder>(ActivityBookDiffCallback()) {

    class ActivityBookViewHolder(val binding: ActivityBookBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Drops a zero fraction so whole prices show without a decimal: 5.0f gives "5", 5.5f gives
         * "5.5", and null gives an empty string.
         */
        fun formatAmount(amount: Float?): String {
            if (amount == null) return ""
            return if (amount % 1 == 0f) amount.toInt().toString() else amount.toString()
        }
    }

    class ActivityBookDiffCallback : DiffUtil.ItemCallback<ActivityBookItem>() {
        /**
         * Rows match by ==, so changing any field that the item's equals compares makes DiffUtil
         * treat the row as a removal plus an insertion; areContentsTheSame below is consulted only
         * for rows that match.
         */
        override fun areItemsTheSame(
            old: ActivityBookItem,
            new: ActivityBookItem
        ): Boolean = old == new

        override fun areContentsTheSame(
            old: ActivityBookItem,
            new: ActivityBookItem
        ): Boolean = old.yesPrice == new.yesPrice && old.noPrice == new.noPrice
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ActivityBookBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ActivityBookViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder builds only ActivityBookViewHolder, whatever
        // the view type.
        val vh = holder as ActivityBookViewHolder
        vh.binding.apply {

            vh.binding.tvYesPrice.text = root.context.getString(R.string.rs_amount, vh.formatAmount(item.yesPrice))
            vh.binding.tvNoPrice.text = root.context.getString(R.string.rs_amount, vh.formatAmount(item.noPrice))

            // Yes side image
            ImageLoader.loadProfile(
                ivYesProfilePicture,
                item.yesImageUrl,
                tvYesPlayerInitial,
                item.yesName
            )
            // No side image
            ImageLoader.loadProfile(
                ivNoProfilePicture,
                item.noImageUrl,
                tvNoPlayerInitial,
                item.noName
            )

            tvYesName.text = item.yesName
            tvNoName.text = item.noName
            tvTime.text = item.timeString

            // The yes price divided by 10 becomes the guideline's fraction of the width, so a yes
            // price of 6.5 puts it at 0.65; assigning the params back lets the view lay out again.
            val params = guideline.layoutParams as ConstraintLayout.LayoutParams
            params.guidePercent = item.yesPrice / 10

            guideline.layoutParams = params
        }
    }
}
