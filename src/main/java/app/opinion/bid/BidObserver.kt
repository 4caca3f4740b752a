/*
 * Turns values emitted to this observer into view updates on the prediction confirmation dialog,
 * and caseId picks which kind of value an instance handles: 0 a submit result, 1 the bid type, 2
 * the classic total, 3 the Yes/No side, and any other number the order book. Every branch reaches
 * the dialog's binding and view model through the fragment it was given, so the binding must be
 * non-null whenever a value arrives. Each value comes in as Any? and is cast inside its case, so
 * pairing a caseId with a value of another type throws ClassCastException. The order-book branch
 * seeds price, quantity and stake and attaches the input listeners that feed the view model from
 * then on; the other branches keep the labels, visibility and colours in step.
 */
package app.opinion.bid

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.listeners.PredictionOrderPlacedDialog
import app.presenter.ProfilePresenter
import com.fantasy.sg11.R
import com.tornera.fantasy.api.model.opinion.order_book.OrderBookRes
import com.tornera.fantasy.main.opinion.viewmodels.BidMatchType

/**
 * Holds only the case selector and the dialog and keeps nothing between emissions, so each call
 * reads current values from the view model.
 */
class BidObserver(private val caseId: Int, private val fragment: PredictionConfirmDialog) : Observer<Any?> {

    override fun onChanged(result: Any?) {
        when (caseId) {
            0 -> {
                // The cast is non-null, so a null submit result throws here instead of reaching
                // the failure branch.
                val success = result as Boolean
                // Handle observer for submit result
                if (success) {
                    // On success, getProfileInfo is called with this dialog's class, and then a
                    // placed-order dialog is shown on the parent fragment manager with
                    // ResetFormAction for this dialog as its dismiss listener.
                    fragment.adapterFactory.getProfileInfo(PredictionConfirmDialog::class.java)
                    PredictionOrderPlacedDialog().apply {
                        onDismissListener = ResetFormAction(fragment)
                        show(fragment.parentFragmentManager, "PredictionOrderPlacedDialog")
                    }

                } else {
                    // On failure the tooltip, which may be absent, is hidden before this dialog is
                    // dismissed.
                    fragment.tooltip?.hide()
                    fragment.dismiss()
                }
            }
            1 -> {

                // A null bid type leaves all three containers as they are, but it still selects
                // the stake below, because only CLASSIC selects the total.
                val bidType = result as BidMatchType?
                fragment.apply {
                    // CLASSIC shows the slider and earnings and hides instant match; any other
                    // non-null type shows the reverse.
                    if (bidType == BidMatchType.CLASSIC) {
                        binding!!.clInstantMatchContainer.visibility = View.GONE
                        binding!!.clSliderContainer.visibility = View.VISIBLE
                        binding!!.clInvestmentEarning.visibility = View.VISIBLE
                    } else if (bidType != null) {
                        binding!!.clInstantMatchContainer.visibility = View.VISIBLE
                        binding!!.clSliderContainer.visibility = View.GONE
                        binding!!.clInvestmentEarning.visibility = View.GONE
                    }

// Set the text with the appropriate investment amount
                    val investmentValue =
                        if (bidType == BidMatchType.CLASSIC)
                            viewModel.totalState.value
                        else
                            viewModel.stake.value

                    // The label takes its side from isEnabledState, which reads Yes when true, and
                    // takes the amount as text, so a null amount is printed as "null".
                    binding!!.slideToInvest.text = getString(
                        R.string.slide_to_invest,
                        if (viewModel.isEnabledState.value == true) "Yes" else "No",
                        investmentValue.toString()
                    )
                    // The balance state is refreshed only when there is an amount.
                    investmentValue?.let {
                        fragment.updateBalanceState(
                            it
                        )
                    }
                }

            }
            2 -> {
                // Handle FLOAT observer
                val totalState = result as Float?
                fragment.apply {
                    // Total updates are ignored unless the bid type is CLASSIC, so the stake that
                    // case 1 shows for other types is not overwritten.
                    if (viewModel.bidTypeState.value == BidMatchType.CLASSIC) {
                        binding!!.tvInvestment.text =
                            getString(R.string.rs_amount, totalState.toString())
                        binding!!.slideToInvest.text = getString(
                            R.string.slide_to_invest,
                            if (viewModel.isEnabledState.value == true) "Yes" else "No",
                            totalState.toString()
                        )
                        // The non-null assertion requires a total whenever CLASSIC is selected.
                        updateBalanceState(totalState!!)
                    }

                }

            }
            3 -> {
                // Handle BOOLEAN observer
                val isEnabled = result as Boolean
                fragment.apply {
                    // Price and quantity are reset from the book only once bookSent is true;
                    // before that, a side change only restyles the buttons below.
                    if (viewModel.bookSent) {

                        if (isEnabled) {
                            // The Yes side reads the first filled primary book entry. Quantity is
                            // capped at 10, with 10 when there is no entry, and price falls back
                            // to 5. For example, an entry of quantity 4 at 7.5 gives 4 and 7.5,
                            // and quantity 30 gives 10.
                            val maxQty = viewModel.firstFilledPrimaryBook()?.quantity ?: 10
                            val quantity = minOf(maxQty, 10)
                            val xiVal = viewModel.firstFilledPrimaryBook()?.price ?: 5f

                            fragment.setSliderProgress(xiVal)
                            viewModel.updateQuantity(quantity)

                            // Progress is quantity - 1 because the quantity seek bar counts from 0
                            // while quantities start at 1, as the order-book branch sets up.
                            binding!!.seekbarQuantity.progress = quantity - 1

                            binding!!.etQuantity.setText(quantity.toString())

                            // tvAmount shows the price per unit, not quantity times price.
                            binding!!.tvAmount.text =
                                fragment.getString(R.string.rs_amount, xiVal.formatAmount())

                        } else {
                            // The No side mirrors the Yes side using the first filled secondary
                            // book entry, with the same cap of 10 and fallback price of 5.
                            val maxQty = viewModel.firstFilledSecondaryBook()?.quantity ?: 10
                            val quantity = minOf(maxQty, 10)
                            val xiVal = viewModel.firstFilledSecondaryBook()?.price ?: 5f
                            fragment.setSliderProgress(xiVal)
                            viewModel.updateQuantity(quantity)

                            binding!!.seekbarQuantity.progress = quantity - 1
                            binding!!.etQuantity.setText(quantity.toString())

                            binding!!.tvAmount.text =
                                fragment.getString(R.string.rs_amount, xiVal.formatAmount())

                        }
                    }
                    // The selected side gets its highlighted drawable and white texts, and the
                    // slide control's outer colour matches it; the other side loses its background
                    // and uses the card text colour.
                    if (isEnabled) {
                        binding!!.btnYes.setBackgroundDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.bg_yes_option_selected
                            )
                        )
                        binding!!.btnNo.background = null
                        binding!!.tvYes.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                        binding!!.tvYesAmount.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                        binding!!.tvNo.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.text_match_card
                            )
                        )
                        binding!!.tvNoAmount.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.text_match_card
                            )
                        )
                        binding!!.slideToInvest.outerColor = (
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.yes_bid
                            )
                        )
                    } else {
                        // Apply background and text colors
                        binding!!.btnNo.setBackgroundDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.bg_no_option_selected
                            )
                        )
                        binding!!.btnYes.background = null
                        binding!!.tvNo.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                        binding!!.tvNoAmount.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                        binding!!.tvYes.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.text_match_card
                            )
                        )
                        binding!!.tvYesAmount.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.text_match_card
                            )
                        )

                        binding!!.slideToInvest.outerColor = (
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.no_bid
                            )
                        )
                    }
                }


            }
            else -> {
                // Handle default observer for ORDER_BOOK
                val orderBook = result as OrderBookRes.OrderBookDTO?
                fragment.apply {
                    // The question's maxQty bounds every quantity control below, and is 50 when
                    // unset.
                    val maxQuantity = viewModel.questionDetails.maxQty ?: 50
                    // Defaults follow the selected side: Yes uses the primary book and No the
                    // secondary, capped at 10 with fallbacks of quantity 10 and price 5. The label
                    // shows finalQty * price, so an entry of quantity 25 at 6.5 gives quantity 10
                    // and a label amount of 65.0.
                    val (defaultPrice, defaultQuantity) = if (viewModel.isEnabledState.value == true) {
                        val price = viewModel.firstFilledPrimaryBook()?.price ?: 5f
                        val qty = viewModel.firstFilledPrimaryBook()?.quantity ?: 10
                        val finalQty = minOf(qty, 10)
                        // Set slide text inside the same block
                        binding!!.slideToInvest.text = getString(
                            R.string.slide_to_invest, "Yes",
                            (finalQty * price).toString()
                        )

                        Pair(price, finalQty)
                    } else {
                        // For the "No" option, use the first filled secondary book.
                        val price = viewModel.firstFilledSecondaryBook()?.price ?: 5f
                        val qty = viewModel.firstFilledSecondaryBook()?.quantity ?: 10
                        val finalQty = minOf(qty, 10)
                        // Set slide text inside the same block
                        binding!!.slideToInvest.text = getString(
                            R.string.slide_to_invest, "No",
                            (finalQty * price).toString()
                        )

                        Pair(price, finalQty)
                    }

                    // Use the defaults: investment amount, quantity, and price
                    binding!!.tvAmount.text =
                        fragment.getString(R.string.rs_amount, defaultPrice.formatAmount())

                    // Both defaults go into the view model so that the listeners attached below
                    // start from the values on screen.
                    viewModel.updateQuantity(defaultQuantity)
                    viewModel.updatePrice(defaultPrice)

                    // Update max quantity text and price slider
                    binding!!.tvStepMaxQuantity.text = maxQuantity.toString()
                    // Price progress is the integer part of the price, so a price of 6.5 places
                    // the bar at 6.
                    binding!!.seekBarPrice.progress = defaultPrice.toInt()
                    binding!!.seekBarPrice.setOnSeekBarChangeListener(PriceSeekBarListener(fragment))
                    binding!!.ivBidMinus.setOnClickListener(
                        BalanceClickListener(
                            2,
                            fragment
                        )
                    )
                    binding!!.ivBidPlus.setOnClickListener(CounterClickListener(2, fragment))

                    // Set up quantity slider and input with defaultQuantity
                    binding!!.seekbarQuantity.apply {
                        // Max is maxQuantity - 1 so that progress runs from 0 to 49 and maps to
                        // quantities 1 to 50 when maxQuantity is the default 50.
                        max = maxQuantity - 1
                        progress = defaultQuantity - 1
                        setOnSeekBarChangeListener(QuantitySeekBarListener(fragment))
                    }
                    binding!!.etQuantity.apply {
                        // The text is set before the watcher below is added, so that watcher does
                        // not receive this default value.
                        setText(defaultQuantity.toString())
                        addTextChangedListener(
                            QuantityTextWatcher(
                                fragment,
                                this,
                                maxQuantity
                            )
                        )
                        setOnEditorActionListener(EditorActionListener(this, fragment))
                        onFocusChangeListener = EditTextFocusListener(this, fragment)
                        setOnKeyListener(EditTextKeyListener(this, fragment))
                    }
                    // The keyboard listener watches every global layout pass of the root, together
                    // with the quantity field.
                    binding!!.root.viewTreeObserver.addOnGlobalLayoutListener(
                        KeyboardVisibilityListener(
                            binding!!.root,
                            fragment,
                            binding!!.etQuantity
                        )
                    )
                    binding!!.ivBidPlusQuantity.setOnClickListener {
                        // Steps the quantity up by 5, clamped to maxQuantity; typed text wins
                        // over the stored quantity, and 0 when neither is set.
                        val current = binding!!.etQuantity.text.toString().toIntOrNull() ?: viewModel.quantity.value ?: 0
                        // With maxQuantity 50, a quantity of 44 steps to 49, and 45 or more goes
                        // straight to 50.
                        val newValue = if (current < maxQuantity - 5) current + 5 else maxQuantity
                        if (newValue <= maxQuantity) {
                            binding!!.etQuantity.setText(newValue.toString())
                            // The seek bar and the view model are updated along with the text so
                            // that all three show the same quantity.
                            binding!!.seekbarQuantity.progress = newValue - 1
                            viewModel.updateQuantity(newValue)
                        }
                    }
                    binding!!.ivBidMinusQuantity.setOnClickListener(
                        BalanceClickListener(
                            3,
                            fragment
                        )
                    )

                    with(viewModel.questionDetails) {
                        // The stake moves in whole steps of instantMatchStepSize, starting at one
                        // step, and maximum falls back to 1000.
                        var selectedAmount = instantMatchStepSize
                        val maximumAmount = maximum ?: 1000

                        // The starting stake of one step matches progress 0, which is set below.
                        viewModel.stakeInput.setValue(selectedAmount.toFloat())

                        // Progress p stands for a stake of (p + 1) steps, so the bar needs
                        // (maximum - step) / step positions. With step 50 and maximum 1000 that is
                        // 19, and p = 19 gives 1000. Integer division drops any remainder: step 30
                        // gives 32 positions and a top stake of 990.
                        val range = (maximumAmount - instantMatchStepSize) / instantMatchStepSize
                        binding!!.seekbarInvestment.max = range

                        this@with.apply {
                            binding!!.tvStepMaxInvestment.text = maximumAmount.toString()
                            binding!!.tvStepMinInvestment.text = instantMatchStepSize.toString()
                            binding!!.tvAmountInstantMatch.text =
                                getString(
                                    R.string.rs_amount,
                                    selectedAmount.toFloat().formatAmount()
                                )
                            // The bar is reset to its first position on every order-book emission,
                            // in step with the stake set above.
                            binding!!.seekbarInvestment.progress = 0
                        }

                        // The seek bar listener gets the same step size, so dragging and the
                        // buttons below map progress to the stake in the same way.
                        binding!!.seekbarInvestment.setOnSeekBarChangeListener(
                            PriceStepSeekBarListener(
                                instantMatchStepSize, fragment
                            )
                        )
                        binding!!.ivBidMinusInvestment.setOnClickListener {
                            // One step down (not below progress 0); the stake is (progress + 1)
                            // steps.
                            val progress = binding!!.seekbarInvestment.progress
                            if (progress > 0) {
                                binding!!.seekbarInvestment.progress = progress - 1
                                // (p - 1) * step + step is p steps, so going down from progress 3
                                // with step 50 sets the stake to 150.
                                viewModel.stakeInput.setValue(((progress - 1) * selectedAmount + selectedAmount).toFloat())
                            }
                        }
                        binding!!.ivBidPlusInvestment.setOnClickListener {
                            // One step up (not past the slider's maximum).
                            val progress = binding!!.seekbarInvestment.progress
                            if (progress < binding!!.seekbarInvestment.max) {
                                binding!!.seekbarInvestment.progress = progress + 1
                                // Going up from progress 3 with step 50 moves the bar to 4 and
                                // sets the stake to 250.
                                viewModel.stakeInput.setValue(((progress + 1) * selectedAmount + selectedAmount).toFloat())
                            }
                        }
                        // Show slider initially
                        binding!!.tvInvestmentInstantMatch.visibility = View.GONE
                        // The price slider shows unless the bid type is instant match, as case 1
                        // sets it; the progress indicator shows regardless of bid type.
                        binding!!.clSliderContainer.visibility =
                            if (viewModel.bidTypeState.value == BidMatchType.INSTANT) View.GONE else View.VISIBLE
                        // The progress indicator is shown for every bid type.
                        binding!!.clProgressIndicatorSlider.visibility = View.VISIBLE
                    }
                }
            }

        }

    }
}
