package com.tornera.fantasy.main.opinion.screens

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.binding.profile.EventDetailsBinding
import app.bookui.PredictionPagerAdapter
import app.image.ImageLoader
import app.main.BaseUrlHolder
import app.matchdetails.ViewHeightAnimatorListener
import app.opinion.bid.DescriptionLayoutListener
import app.opinion.bid.EventDetailsClickListener
import app.opinion.bid.EventDetailsFragmentArgs
import app.opinion.bid.PredictionConfirmDialog
import com.fantasy.sg11.R
import com.google.android.material.tabs.TabLayoutMediator
import com.tornera.fantasy.api.model.opinion.QuestionDetailsDTO

/**
 * The question detail screen of the opinion-trading graph (opened from the question list with the
 * "eventDetails" argument): the question, its description with "See More", the collapsible source
 * of truth, the Activity and Orders pages that refresh themselves, and Yes/No, which open the bid
 * dialog on that side.
 */
class EventDetailsFragment : Fragment() {

    lateinit var binding: EventDetailsBinding

    @JvmField
    var eventDetails: QuestionDetailsDTO? = null

    companion object {
        /** The page shown first: 0 is Activity, 1 is Orders. */
        const val DEFAULT_POSITION = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EventDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val details = EventDetailsFragmentArgs.fromBundle(requireArguments()).eventDetails
        eventDetails = details

        binding.ivBack.setOnClickListener { findNavController().navigateUp() }
        binding.tvTitle.text = details.questionHeading.ifEmpty { details.subCategoryName ?: "" }
        binding.tvQuestion.text = details.question
        if (details.image.isNullOrEmpty()) {
            binding.ivEventImage.visibility = View.GONE
        } else {
            ImageLoader.loadImage(binding.ivEventImage, BaseUrlHolder.mediaBaseUrl + details.image, R.drawable.ic_right_team_placeholder)
        }
        binding.tvTrades.text = getString(R.string.num_trades, (details.trades ?: 0).toString())
        binding.tvVolume.text = getString(R.string.rs_amount, formatPrice(details.volume))

        // The full description first; once laid out, a description longer than one line is cut
        // to its first line with "See More".
        binding.tvDescriptionPreview.text = details.description
        binding.tvDescriptionPreview.viewTreeObserver.addOnGlobalLayoutListener(DescriptionLayoutListener(this, details))

        binding.tvSourceOfTruth.text = details.sourceOfTruth
        binding.clSourceOfTruthDetails.visibility = View.GONE
        binding.clSourceOfTruth.setOnClickListener(EventDetailsClickListener(this, 0))

        val yes = details.options?.firstOrNull { it.option == "Yes" }
        val no = details.options?.firstOrNull { it.option == "No" }
        binding.tvYesPrice.text = getString(R.string.rs_amount, formatPrice(yes?.price))
        binding.tvNoPrice.text = getString(R.string.rs_amount, formatPrice(no?.price))
        binding.btnYes.setOnClickListener(EventDetailsClickListener(this, 1))
        binding.btnNo.setOnClickListener {
            PredictionConfirmDialog(details, false) {}.show(childFragmentManager, PredictionConfirmDialog::class.java.simpleName)
        }

        binding.viewPager.adapter = PredictionPagerAdapter(this, (details.id ?: 0).toString())
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> "Activity"
                1 -> getString(R.string.orders)
                else -> ""
            }
        }.attach()
        binding.viewPager.setCurrentItem(DEFAULT_POSITION, false)
    }

    /**
     * Opens a collapsed section to its full height, or collapses an open one, over 200 ms; the
     * arrow turns to point up while the section is open.
     */
    fun toggleExpandable(view: View, arrow: ImageView) {
        val section = view as ConstraintLayout
        val animator = if (section.visibility == View.VISIBLE) {
            ValueAnimator.ofInt(section.measuredHeight, 0).apply {
                addListener(object : android.animation.AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: android.animation.Animator) {
                        section.visibility = View.GONE
                    }
                })
            }.also { arrow.rotation = 0f }
        } else {
            val width = View.MeasureSpec.makeMeasureSpec((section.parent as View).width, View.MeasureSpec.EXACTLY)
            section.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val target = section.measuredHeight
            section.layoutParams.height = 0
            section.visibility = View.VISIBLE
            ValueAnimator.ofInt(0, target).apply {
                addListener(object : android.animation.AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: android.animation.Animator) {
                        section.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        section.requestLayout()
                    }
                })
            }.also { arrow.rotation = 180f }
        }
        animator.duration = 200L
        animator.addUpdateListener(ViewHeightAnimatorListener(section, 0))
        animator.start()
    }

    /** Whole prices without a decimal part: 5.0 shows "5", 5.5 shows "5.5", null shows "0". */
    private fun formatPrice(value: Float?): String {
        val v = value ?: 0f
        return if (v % 1 == 0f) v.toInt().toString() else v.toString()
    }
}
