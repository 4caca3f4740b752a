package app.opinion.bid

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fantasy.sg11.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.ncorti.slidetoact.SlideToActView
import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.opinion.QuestionDetailsDTO
import com.tornera.fantasy.api.model.pointsdata.pop_up.ScorePointDTO
import com.tornera.fantasy.api.model.profile.affiliate.AffiliateResponseDTO
import com.tornera.fantasy.api.model.profile.response.ResDownloadTDSCertificate
import com.tornera.fantasy.api.model.profile.response.ResLeaderShipBoard
import com.tornera.fantasy.api.model.profile.response.ResPendingWithdrawal
import com.tornera.fantasy.api.model.profile.response.ResProfile
import com.tornera.fantasy.helper.custom.CircularImageView
import com.tornera.fantasy.helper.tooltip.Tooltip
import com.tornera.fantasy.main.opinion.viewmodels.BidMatchType
import app.api.ApiClient
import app.binding.profile.BidFlowBinding
import app.bookui.OrderBookAdapter
import app.listeners.PredictionOrderPlacedDialog
import app.image.ImageLoader
import app.main.BaseUrlHolder
import app.opinion.viewmodel.PredictionTradeViewModel
import app.presenter.ProfilePresenter
import app.view.ProfileView
import app.tooltip.ClosePolicy
import app.ui.form.NavigationState
import network.AppPreferences
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Bottom dialog for confirming a bid on a prediction question. onDialogDismiss runs only from
 * onCancel (back press or touch outside), never when the dialog closes through dismiss() or
 * dismissAllowingStateLoss().
 */
class PredictionConfirmDialog(
    questionDetailsDTO: QuestionDetailsDTO,
    isYes: Boolean,
    somethingListener: () -> Unit,
) : DialogFragment(), ProfileView {
    /** For the system re-creating the dialog: the question and the side come back from the arguments. */
    constructor() : this(QuestionDetailsDTO(), false, {})

    init {
        // Kept in the arguments, so a dialog the system re-creates shows the same question and side.
        arguments = Bundle().apply {
            putSerializable("questionDetails", questionDetailsDTO)
            putBoolean("isYes", isYes)
        }
    }

    // The names the question list, the detail screen and the body use for the same three values.
    private val dto get() = requireArguments().getSerializable("questionDetails") as QuestionDetailsDTO
    private val isPrimary get() = requireArguments().getBoolean("isYes")
    val onDialogDismiss = somethingListener

    val userSession: ApiClient by inject()
    val configProvider: AppPreferences by inject()
    val adapterFactory: ProfilePresenter by lazy { ProfilePresenter(this) }
    /**
     * isPrimary and dto are handed to the view model as Koin parameters when the view model is
     * first created.
     */
    private val bidViewModel: PredictionTradeViewModel by viewModel { parametersOf(isPrimary, dto) }
    /**
     * Non-null only between onCreateView and onDestroyView. Every binding!! access must stay
     * inside that window, which the viewLifecycleOwner observers do.
     */
    @JvmField
    var binding: BidFlowBinding? = null
    lateinit var orderBookAdapter: OrderBookAdapter
    var tooltip: Tooltip? = null

    /**
     * Clears focus and hides the soft keyboard from the quantity input field.
     *
     * This function ensures that any active focus on the EditText is removed,
     * hiding the on-screen keyboard and disabling cursor visibility.
     * It then applies any input adjustments to the quantity field.
     *
     * @param editText The EditText representing the quantity input field.
     */
    fun commitEditText(editText: EditText) {
        // Focus is cleared first so the field stops editing before its text is normalized below.
        editText.clearFocus()
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
        editText.isCursorVisible = false
        validateEditText(editText)
    }

    /**
     * Validates and normalizes the quantity input entered by the user.
     *
     * Falls back to `1` if the input is invalid or less than 1, then updates the
     * EditText text and cursor position accordingly.
     *
     * Also syncs the quantity SeekBar and the ViewModel state to keep UI and data in sync.
     *
     * @param editText The EditText representing the quantity input field.
     */
    fun validateEditText(editText: EditText) {
        val text = editText.text.toString()
        // Empty, non-numeric, overflowing or below-one input all become 1. For example "abc", ""
        // and "-5" give 1, "99999999999" gives 1, and "7" gives 7.
        val enteredQty = text.toIntOrNull()?.coerceAtLeast(1) ?: 1

        // Text is rewritten only when it doesn't already parse to the normalized value, so valid
        // typing keeps its cursor. "007" parses to 7 and is left as typed.
        if (text.toIntOrNull() != enteredQty) {
            editText.setText(enteredQty.toString())
            // The cursor moves to the end after setText, so further typing appends.
            editText.setSelection(editText.text.length)
        }

        // SeekBar progress is zero-based against quantity. Quantity 1 is progress 0 and quantity 5
        // is progress 4.
        if (binding!!.seekbarQuantity.progress != enteredQty - 1) {
            binding!!.seekbarQuantity.progress = (enteredQty - 1)
        }

        bidViewModel.updateQuantity(enteredQty)
    }

    /** The view model under the name the dialog's listeners and observers use (`getViewModel()` in Java). */
    val viewModel: PredictionTradeViewModel get() = bidViewModel

    // --- Helper Extensions ---

    /**
     * Formats a nullable Float into a string.
     * Displays as an integer if it is a whole number, otherwise uses the default float text.
     *
     * @receiver The value to format (can be null).
     * @return String representation of the formatted float, or empty string if null.
     */
    fun Float?.formatAmount(): String {
        return when {
            this == null -> ""
            // A whole value drops the fraction, so 5.0f shows "5" and 5.5f shows "5.5".
            this % 1 == 0f -> this.toInt().toString()
            else -> this.toString()
        }
    }

    /**
     * Updates the UI state of the “Slide to Invest” button and “Insufficient Balance” button
     * based on the user’s total balance and the required balance amount.
     *
     * @param totalAmount Float The total amount required for the investment.
     */

    fun updateBalanceState(totalAmount: Float) {
        // A missing user or balance counts as 0, so any positive total shows the
        // insufficient-balance button.
        val userBalance = configProvider.getUser()?.nCurrentTotalBalance?.toFloat() ?: 0f

        // The comparison is strict, so a balance equal to the total still allows investing. A
        // balance of 50 against a total of 50 shows the slider.
        if(userBalance < totalAmount){
            binding!!.slideToInvest.visibility = View.GONE
            binding!!.mbInsufficientBalance.visibility = View.VISIBLE
        } else {
            binding!!.slideToInvest.visibility = View.VISIBLE
            binding!!.mbInsufficientBalance.visibility = View.GONE
        }
    }


    /**
     * Displays a tooltip anchored to the specified view with given text.
     * If a tooltip is already visible, it will be dismissed before showing a new one.
     *
     * @param view The anchor view to which the tooltip will be attached.
     * @param text The message to show inside the tooltip bubble.
     */
    fun showTooltip(view: View, text: String) {
        val displayMetrics = resources.displayMetrics
        // Only one tooltip is kept. The previous one is hidden before the next is built.
        tooltip?.hide()

        val builder = Tooltip.Builder(requireContext())
        builder.anchor(view)
        builder.text = text
        builder.styleId(R.style.ToolTipAltStyle)
        // Width is capped at screen width / 1.3. On a 1080px screen that is 830px.
        builder.maxWidth((displayMetrics.widthPixels / 1.3).toInt())
        builder.overlay = true
        builder.animation = Tooltip.Animation.DEFAULT
        builder.closePolicy = ClosePolicy(12)
        val newTooltip = builder.build()
        // The field is assigned before show(), so a second tap arriving right away can still hide
        // this tooltip.
        tooltip = newTooltip
        newTooltip.apply {
            // Clearing the field on hide stops a later call from hiding a tooltip that is already
            // gone.
            onHidden = { tooltip = null }
            onShown = NoOpTooltipListener
            onFailed = NoOpTooltipAction
        }.show(view, Tooltip.Gravity.BOTTOM)
    }

    /**
     * Progress is an Int, so the bar truncates (5.7 moves it to 5) while the view model receives
     * the unrounded 5.7.
     */
    fun setSliderProgress(value: Float) {
            binding!!.seekBarPrice.progress = value.toInt()
            bidViewModel.updatePrice(value)
    }

    /**
     * Handles callback when leadership board data is loaded.
     *
     * @param resLeaderShipBoard Response object containing leadership board details.
     */
    override fun onLeaderboardLoaded(resLeaderShipBoard: ResLeaderShipBoard) {
    }
    /**
     * Called when a base response is received from the API.
     *
     * @param baseResponse The standard API response object.
     */
    override fun onBaseResponse(baseResponse: BaseResponse) {
    }

    /**
     * Called when the logged-in user's profile data is successfully loaded.
     *
     * @param resProfile The response object containing user profile details.
     */
    override fun onProfileLoaded(resProfile: ResProfile) {
        // The user is stored in configProvider, the same store updateBalanceState reads the
        // balance from.
        configProvider.saveUser(resProfile.user)
        EventBus.getDefault().post(NavigationState.HiddenState.INSTANCE)
    }

    /**
     * Called when pending withdrawal details are fetched.
     *
     * @param response The pending withdrawal data from the server.
     */
    override fun onPendingWithdrawal(response: ResPendingWithdrawal) {
    }

    /**
     * Called when the TDS certificate download response is received.
     *
     * @param response The server response containing the certificate details.
     */
    override fun onTdsCertificate(response: ResDownloadTDSCertificate) {
    }

    /**
     * Called when the user’s score points data is fetched from the server.
     *
     * @param scorePointDTO The object containing user’s score and points info.
     */
    override fun onScorePoints(scorePointDTO: ScorePointDTO) {
    }

    /**
     * Called when affiliate data is received.
     *
     * @param affiliateResponseDTO The affiliate response.
     */
    override fun onAffiliateLoaded(affiliateResponseDTO: AffiliateResponseDTO) {
    }

    /**
     * Errors are ignored here. No state changes on failure.
     */
    override fun onApiError(code: Int, requestCode: Int, message: String?) {}

    /**
     * Called when dialog is cancelled/skipped.
     *
     * @param dialog Represents dialog object of DialogFragment.
     */
    override fun onCancel(dialog: DialogInterface) {
        onDialogDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog)
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog attaches the returned view itself. The layout
        // root must be a LinearLayoutCompat, or the cast below throws ClassCastException.
        val view = inflater.inflate(R.layout.fragment_bid_flow, container, false)

        // Looks up a required view and fails with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnClose = requireChild<ImageView>(R.id.btn_close)
        val btnNo = requireChild<LinearLayout>(R.id.btn_no)
        val btnYes = requireChild<LinearLayout>(R.id.btn_yes)
        // Views looked up without keeping a reference still have to exist. A missing one throws
        // with its resource name when the view is created.
        requireChild<ConstraintLayout>(R.id.cl_commission)
        val clExpandableOrderBook = requireChild<LinearLayout>(R.id.cl_expandable_order_book)
        val clInstantMatchContainer = requireChild<ConstraintLayout>(R.id.cl_instant_match_container)
        val clInvestmentEarning = requireChild<ConstraintLayout>(R.id.cl_investment_earning)
        val clOrderBookContainer = requireChild<ConstraintLayout>(R.id.cl_order_book_container)
        requireChild<ConstraintLayout>(R.id.cl_order_book_header)
        val clProgressIndicatorSlider = requireChild<ConstraintLayout>(R.id.cl_progress_indicator_slider)
        val clSliderContainer = requireChild<ConstraintLayout>(R.id.cl_slider_container)
        requireChild<ConstraintLayout>(R.id.cl_sticky_footer)
        requireChild<View>(R.id.divider)
        requireChild<View>(R.id.divider_header)
        requireChild<View>(R.id.divider_instant_match)
        requireChild<View>(R.id.divider_vertical)
        val etQuantity = requireChild<EditText>(R.id.et_quantity)
        val ivBidMinus = requireChild<ImageView>(R.id.iv_bid_minus)
        val ivBidMinusInvestment = requireChild<ImageView>(R.id.iv_bid_minus_investment)
        val ivBidMinusQuantity = requireChild<ImageView>(R.id.iv_bid_minus_quantity)
        val ivBidPlus = requireChild<ImageView>(R.id.iv_bid_plus)
        val ivBidPlusInvestment = requireChild<ImageView>(R.id.iv_bid_plus_investment)
        val ivBidPlusQuantity = requireChild<ImageView>(R.id.iv_bid_plus_quantity)
        val ivExpandableButton = requireChild<ImageView>(R.id.iv_expandable_button)
        val ivInfoCommission = requireChild<ImageView>(R.id.iv_info_commission)
        val ivInfoPriceInstantMatch = requireChild<ImageView>(R.id.iv_info_price_instant_match)
        requireChild<ImageView>(R.id.iv_order_book)
        val ivPredictionImage = requireChild<CircularImageView>(R.id.iv_prediction_image)
        requireChild<LinearLayout>(R.id.ll_bid_flow_header)
        requireChild<LinearLayout>(R.id.ll_bid_question)
        val llInstantMatchTabContainer = requireChild<LinearLayout>(R.id.ll_instant_match_tab_container)
        val mbInsufficientBalance = requireChild<MaterialButton>(R.id.mb_insufficient_balance)
        requireChild<NestedScrollView>(R.id.nsv_main_container)
        val rvOrderBook = requireChild<RecyclerView>(R.id.rv_order_book)
        val seekBarPrice = requireChild<SeekBar>(R.id.seekBar_price)
        val seekbarInvestment = requireChild<SeekBar>(R.id.seekbar_investment)
        val seekbarQuantity = requireChild<SeekBar>(R.id.seekbar_quantity)
        val slideToInvest = requireChild<SlideToActView>(R.id.slideToInvest)
        val tlInstantMatch = requireChild<TabLayout>(R.id.tl_instant_match)
        val tvAmount = requireChild<TextView>(R.id.tv_amount)
        val tvAmountInstantMatch = requireChild<TextView>(R.id.tv_amount_instant_match)
        val tvAvailableQuantity = requireChild<TextView>(R.id.tv_available_quantity)
        val tvBidQuestion = requireChild<TextView>(R.id.tv_bid_question)
        val tvCommissionMessage = requireChild<AppCompatTextView>(R.id.tv_commission_message)
        val tvEarning = requireChild<TextView>(R.id.tv_earning)
        requireChild<TextView>(R.id.tv_instant_match_price)
        val tvInvestment = requireChild<TextView>(R.id.tv_investment)
        val tvInvestmentInstantMatch = requireChild<TextView>(R.id.tv_investment_instant_match)
        val tvNo = requireChild<TextView>(R.id.tv_no)
        val tvNoAmount = requireChild<TextView>(R.id.tv_no_amount)
        requireChild<TextView>(R.id.tv_order_book)
        requireChild<TextView>(R.id.tv_select_investment_instant_match)
        requireChild<TextView>(R.id.tv_select_price)
        requireChild<TextView>(R.id.tv_select_quantity)
        requireChild<TextView>(R.id.tv_step_max_amount)
        val tvStepMaxInvestment = requireChild<TextView>(R.id.tv_step_max_investment)
        val tvStepMaxQuantity = requireChild<TextView>(R.id.tv_step_max_quantity)
        requireChild<TextView>(R.id.tv_step_min_amount)
        val tvStepMinInvestment = requireChild<TextView>(R.id.tv_step_min_investment)
        requireChild<TextView>(R.id.tv_step_min_quantity)
        val tvYes = requireChild<TextView>(R.id.tv_yes)
        val tvYesAmount = requireChild<TextView>(R.id.tv_yes_amount)

        val root = view as LinearLayoutCompat
        // Arguments are positional. Many neighbours share a type (TextView, ImageView, SeekBar),
        // so a reorder would compile and silently swap views.
        binding = BidFlowBinding(
            root,
            btnClose,
            btnNo,
            btnYes,
            clExpandableOrderBook,
            clInstantMatchContainer,
            clInvestmentEarning,
            clOrderBookContainer,
            clProgressIndicatorSlider,
            clSliderContainer,
            etQuantity,
            ivBidMinus,
            ivBidMinusInvestment,
            ivBidMinusQuantity,
            ivBidPlus,
            ivBidPlusInvestment,
            ivBidPlusQuantity,
            ivExpandableButton,
            ivInfoCommission,
            ivInfoPriceInstantMatch,
            ivPredictionImage,
            llInstantMatchTabContainer,
            mbInsufficientBalance,
            rvOrderBook,
            seekBarPrice,
            seekbarInvestment,
            seekbarQuantity,
            slideToInvest,
            tlInstantMatch,
            tvAmount,
            tvAmountInstantMatch,
            tvAvailableQuantity,
            tvBidQuestion,
            tvCommissionMessage,
            tvEarning,
            tvInvestment,
            tvInvestmentInstantMatch,
            tvNo,
            tvNoAmount,
            tvStepMaxInvestment,
            tvStepMaxQuantity,
            tvStepMinInvestment,
            tvYes,
            tvYesAmount
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The views are released with the view lifecycle. Any binding!! after this throws.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The balance check reruns on return to the foreground against the stored user balance. It
        // is skipped while no total has been computed.
        bidViewModel.totalState.value?.let { updateBalanceState(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        orderBookAdapter = OrderBookAdapter()

        with(binding!!) {
            tvBidQuestion.text = dto.question
            // The image view is hidden when the path is null or empty. Otherwise the path is
            // appended to the media base URL.
            if (!dto.image.isNullOrEmpty()) {
                ImageLoader.loadImage(
                    ivPredictionImage,
                    BaseUrlHolder.mediaBaseUrl + dto.image,
                    R.drawable.ic_right_team_placeholder
                )
            } else {
                ivPredictionImage.visibility = View.GONE
            }
            tvCommissionMessage.text = getString(R.string.understand_how_commission_works)

            rvOrderBook.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = orderBookAdapter
                addItemDecoration(
                    DividerItemDecoration(
                        context,
                        (layoutManager as LinearLayoutManager).orientation
                    ).also { divider ->
                        ContextCompat.getDrawable(requireContext(), R.drawable.divider_drawable)?.let {
                            divider.setDrawable(it)
                        }
                    }
                )
            }

            bidViewModel.isSubmitting.value = isPrimary
            bidViewModel.bidType.value = BidMatchType.CLASSIC

            // Tabs exist only when the flag is exactly 1. Their add order fixes the positions
            // passed to TabSelectionListener: 0 is "Set Price" and 1 is "Instant Match".
            if (dto.instantMatchIsActive == 1) {
                with(llInstantMatchTabContainer) {
                    visibility = View.VISIBLE
                    with(tlInstantMatch) {
                        addTab(newTab().setText("Set Price"))
                        addTab(newTab().setText("Instant Match"))
                    }
                }
            } else {
                llInstantMatchTabContainer.visibility = View.GONE
            }

            bidViewModel.price.observe(viewLifecycleOwner) {
                with(binding!!) {
                    tvAmount.text = it.formatAmount()
                }
            }

            bidViewModel.quantity.observe(viewLifecycleOwner) {
                with(binding!!) {
                    // setText is skipped when the text already matches, so a quantity pushed back
                    // from the view model doesn't reset the cursor while the user types.
                    if (etQuantity.text.toString() != it.toString()) {
                        etQuantity.setText(it.toString())
                    }
                }
            }

            bidViewModel.stake.observe(viewLifecycleOwner) {
                with(binding!!) {
                    tvInvestment.text = it.formatAmount()
                    // A stake change rechecks the balance against the current total. Nothing
                    // happens while the total is null.
                    bidViewModel.totalState.value?.let { it1 -> updateBalanceState(it1) }
                }
            }

            bidViewModel.totalState.observe(viewLifecycleOwner) {
                with(binding!!) {
                    // Yes/No amounts are written only when isSubmittingState is false. A null
                    // state also skips the write, but the balance check below always runs.
                    bidViewModel.isSubmittingState.value?.let { isSubmitting ->
                        if (!isSubmitting) {
                            tvNoAmount.text = "${it.formatAmount()}"
                            tvYesAmount.text = "${it.formatAmount()}"
                        }
                    }
                }
                updateBalanceState(it)
            }

            bidViewModel.isEnabledState.observe(viewLifecycleOwner) {
                with(binding!!) {
                    slideToInvest.isEnabled = it
                }
            }

            bidViewModel.orderBookRows.observe(viewLifecycleOwner) {
                with(orderBookAdapter) {
                    setItems(it)
                }
            }

            bidViewModel.isSubmittingState.observe(viewLifecycleOwner) { isSet ->
                with(binding!!) {
                    // True marks Yes as selected and false marks No, so exactly one of the two is
                    // selected.
                    btnYes.isSelected = isSet
                    btnNo.isSelected = !isSet
                }
            }

            bidViewModel.yesOptionState.observe(viewLifecycleOwner) {
                with(binding!!) {
                    ivBidMinus.isEnabled = it != null
                }
            }
            bidViewModel.noOptionState.observe(viewLifecycleOwner) {
                with(binding!!) {
                    ivBidMinus.isEnabled = it == null
                }
            }

            bidViewModel.orderBookEvent.observe(viewLifecycleOwner) {
                // A null event is ignored, and only the Yes entries are loaded into the list.
                val ob = it ?: return@observe
                /* The rows come through orderBookRows; the adapter has no Yes-only mode.
                rvOrderBook.adapter = orderBookAdapter.apply {
                    setYesSelected(bidViewModel.yesOptionState.value == true)
                    setItems(ob.yesEntries)
                }
                */
                // The first book gives the starting price and quantity of the chosen side: its
                // first level with a quantity, the quantity capped at 10; 5 and 10 without one.
                val level = if (bidViewModel.isSubmittingState.value == true) bidViewModel.firstFilledPrimaryBook() else bidViewModel.firstFilledSecondaryBook()
                val startQuantity = minOf(level?.quantity ?: 10, 10)
                bidViewModel.updateQuantity(startQuantity)
                seekbarQuantity.progress = startQuantity - 1
                setSliderProgress(level?.price ?: 5f)
            }

            bidViewModel.bidSuccessEvent.observe(viewLifecycleOwner) {
                // Only a true event closes the dialog. dismissAllowingStateLoss still works after
                // the state has been saved, where dismiss() would throw.
                if (!it) return@observe
                // The balance is fetched again, and the order-placed sheet tells the user.
                adapterFactory.getProfileInfo(PredictionConfirmDialog::class.java)
                PredictionOrderPlacedDialog().show(parentFragmentManager, "PredictionOrderPlacedDialog")
                dismissAllowingStateLoss()
            }

            bidViewModel.bidErrorEvent.observe(viewLifecycleOwner) {
                // The order book list is enabled only for error code 1 while Yes is selected.
                rvOrderBook.isEnabled = (it && bidViewModel.yesOptionState.value != null)
            }

            bidViewModel.errorMessage.observe(viewLifecycleOwner) {
            }

            bidViewModel.bidTypeState.observe(viewLifecycleOwner) {
                with(binding!!) {
                    when (it) {
                        BidMatchType.CLASSIC -> {
                            clSliderContainer.visibility = View.VISIBLE
                            clInstantMatchContainer.visibility = View.GONE
                        }

                        BidMatchType.INSTANT -> {
                            clSliderContainer.visibility = View.GONE
                            clInstantMatchContainer.visibility = View.VISIBLE
                        }
                    }
                }
            }

            // The listener is attached after the tabs are added, so TabLayout's automatic
            // selection of the first tab never reaches TabSelectionListener. The initial type comes from
            // the CLASSIC value set above.
            tlInstantMatch.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    TabSelectionListener(this@PredictionConfirmDialog).onTabSelected(tab)
                    // After the type switch, the price slider is resynced to the view model's
                    // price.
                    bidViewModel.price.value?.let { it1 -> setSliderProgress(it1) }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })

            with(binding!!) {
                ivExpandableButton.setOnClickListener {
                    clExpandableOrderBook.visibility =
                        if (clExpandableOrderBook.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
                // Both buttons pass it.id == btnYes.id, which is true for Yes and false for No.
                btnYes.setOnClickListener { bidViewModel.switchYesNoOption(it.id == btnYes.id) }
                btnNo.setOnClickListener { bidViewModel.switchYesNoOption(it.id == btnYes.id) }
                btnClose.setOnClickListener { dismiss() }
                // Price (1 to 9), quantity (seek bar and typed, 1 to the question's maximum) and
                // the instant-match amount (in steps) go to the view model as they change.
                val maxQuantity = dto.maxQty ?: 50
                seekbarQuantity.max = maxQuantity - 1
                tvStepMaxQuantity.text = maxQuantity.toString()
                seekBarPrice.setOnSeekBarChangeListener(PriceSeekBarListener(this@PredictionConfirmDialog))
                seekbarQuantity.setOnSeekBarChangeListener(QuantitySeekBarListener(this@PredictionConfirmDialog))
                etQuantity.addTextChangedListener(QuantityTextWatcher(this@PredictionConfirmDialog, etQuantity, maxQuantity))
                etQuantity.setOnEditorActionListener(EditorActionListener(etQuantity, this@PredictionConfirmDialog))
                etQuantity.onFocusChangeListener = EditTextFocusListener(etQuantity, this@PredictionConfirmDialog)
                etQuantity.setOnKeyListener(EditTextKeyListener(etQuantity, this@PredictionConfirmDialog))
                seekbarInvestment.setOnSeekBarChangeListener(PriceStepSeekBarListener(dto.instantMatchStepSize, this@PredictionConfirmDialog))
                slideToInvest.onSlideCompleteListener = object : SlideToActView.OnSlideCompleteListener {
                    override fun onSlideComplete(view: SlideToActView) {
                        // The dialog stays open here. It closes only when bidSuccessEvent emits
                        // true.
                        PlaceBidSlideListener(this@PredictionConfirmDialog).onSlideComplete(view)
                    }
                }
                // This closes the dialog without calling onDialogDismiss, because dismiss()
                // doesn't go through onCancel.
                mbInsufficientBalance.setOnClickListener { dismiss() }
                ivInfoPriceInstantMatch.setOnClickListener {
                    showTooltip(
                        it,
                        "Set your buying price per Yes.\n\nIf the current last buyer price is lower than your price, the trade will execute immediately at the market’s seller price. Any unmatched quantity will be placed as a limit bid.\n\nIf your set price is lower than the market’s last buyer price, your order will go directly into the order book at your fixed limit price."
                    )
                }
                ivInfoCommission.setOnClickListener { showTooltip(it, getString(R.string.how_commission_calculated)) }
            }
        }
    }

}
