/*
 * Keeps the bid dialog's views in one object. Unlike bindings that inflate a layout and search it
 * by id, this one receives every view already found through its public constructor and only stores
 * it. It extends BidFormBinding and hands that class the quantity field and quantity seek bar
 * first. Code written against BidFormBinding therefore drives the same two views this class
 * exposes. getRoot narrows the ViewBinding return type to the LinearLayoutCompat root. The views
 * cover the Yes and No choice, the instant-match tabs, three seek bars with their steppers and
 * bounds, the investment and earning lines, the order book and the slide control.
 */
package app.binding.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import binding.BidFormBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.ncorti.slidetoact.SlideToActView;
import com.tornera.fantasy.helper.custom.CircularImageView;

/**
 * View binding of res/layout/fragment_bid_flow.xml, the bid dialog (PredictionConfirmDialog builds it
 * from its looked-up views, in this order): Yes/No with their amounts, the Set Price / Instant Match
 * tabs, the price, quantity and investment seek bars with their steppers and bounds, the investment
 * and earning, the collapsible order book, and the slide to place the bid.
 */
public final class BidFlowBinding extends BidFormBinding implements ViewBinding {
    /**
     * Private; reached through getRoot.
     */
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final ImageView btnClose;
    /**
     * Yes and No are LinearLayouts, not buttons, so click listeners go on the layout itself.
     */
    @NonNull
    public final LinearLayout btnNo;
    @NonNull
    public final LinearLayout btnYes;
    @NonNull
    public final LinearLayout clExpandableOrderBook;
    @NonNull
    public final ConstraintLayout clInstantMatchContainer;
    @NonNull
    public final ConstraintLayout clInvestmentEarning;
    @NonNull
    public final ConstraintLayout clOrderBookContainer;
    @NonNull
    public final ConstraintLayout clProgressIndicatorSlider;
    @NonNull
    public final ConstraintLayout clSliderContainer;
    /**
     * The same EditText the superclass received, so edits through either reference reach one view.
     */
    @NonNull
    public final EditText etQuantity;
    @NonNull
    public final ImageView ivBidMinus;
    @NonNull
    public final ImageView ivBidMinusInvestment;
    @NonNull
    public final ImageView ivBidMinusQuantity;
    @NonNull
    public final ImageView ivBidPlus;
    @NonNull
    public final ImageView ivBidPlusInvestment;
    @NonNull
    public final ImageView ivBidPlusQuantity;
    @NonNull
    public final ImageView ivExpandableButton;
    @NonNull
    public final ImageView ivInfoCommission;
    @NonNull
    public final ImageView ivInfoPriceInstantMatch;
    /**
     * Typed as the app's CircularImageView, so its own methods need no cast.
     */
    @NonNull
    public final CircularImageView ivPredictionImage;
    @NonNull
    public final LinearLayout llInstantMatchTabContainer;
    @NonNull
    public final MaterialButton mbInsufficientBalance;
    @NonNull
    public final RecyclerView rvOrderBook;
    /**
     * Written seekBarPrice with a capital B, unlike seekbarInvestment and seekbarQuantity; a
     * search for the field must use this spelling.
     */
    @NonNull
    public final SeekBar seekBarPrice;
    @NonNull
    public final SeekBar seekbarInvestment;
    /**
     * Also given to BidFormBinding, so one SeekBar object stands behind both references.
     */
    @NonNull
    public final SeekBar seekbarQuantity;
    /**
     * Typed as the library's SlideToActView, so its slide-complete listener can be set without a
     * cast.
     */
    @NonNull
    public final SlideToActView slideToInvest;
    @NonNull
    public final TabLayout tlInstantMatch;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvAmountInstantMatch;
    @NonNull
    public final TextView tvAvailableQuantity;
    @NonNull
    public final TextView tvBidQuestion;
    /**
     * The only AppCompatTextView field; the other text fields are plain TextView.
     */
    @NonNull
    public final AppCompatTextView tvCommissionMessage;
    @NonNull
    public final TextView tvEarning;
    @NonNull
    public final TextView tvInvestment;
    @NonNull
    public final TextView tvInvestmentInstantMatch;
    @NonNull
    public final TextView tvNo;
    @NonNull
    public final TextView tvNoAmount;
    @NonNull
    public final TextView tvStepMaxInvestment;
    @NonNull
    public final TextView tvStepMaxQuantity;
    @NonNull
    public final TextView tvStepMinInvestment;
    @NonNull
    public final TextView tvYes;
    @NonNull
    public final TextView tvYesAmount;

    public BidFlowBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ImageView btnClose,
            @NonNull LinearLayout btnNo,
            @NonNull LinearLayout btnYes,
            @NonNull LinearLayout clExpandableOrderBook,
            @NonNull ConstraintLayout clInstantMatchContainer,
            @NonNull ConstraintLayout clInvestmentEarning,
            @NonNull ConstraintLayout clOrderBookContainer,
            @NonNull ConstraintLayout clProgressIndicatorSlider,
            @NonNull ConstraintLayout clSliderContainer,
            @NonNull EditText etQuantity,
            @NonNull ImageView ivBidMinus,
            @NonNull ImageView ivBidMinusInvestment,
            @NonNull ImageView ivBidMinusQuantity,
            @NonNull ImageView ivBidPlus,
            @NonNull ImageView ivBidPlusInvestment,
            @NonNull ImageView ivBidPlusQuantity,
            @NonNull ImageView ivExpandableButton,
            @NonNull ImageView ivInfoCommission,
            @NonNull ImageView ivInfoPriceInstantMatch,
            @NonNull CircularImageView ivPredictionImage,
            @NonNull LinearLayout llInstantMatchTabContainer,
            @NonNull MaterialButton mbInsufficientBalance,
            @NonNull RecyclerView rvOrderBook,
            @NonNull SeekBar seekBarPrice,
            @NonNull SeekBar seekbarInvestment,
            @NonNull SeekBar seekbarQuantity,
            @NonNull SlideToActView slideToInvest,
            @NonNull TabLayout tlInstantMatch,
            @NonNull TextView tvAmount,
            @NonNull TextView tvAmountInstantMatch,
            @NonNull TextView tvAvailableQuantity,
            @NonNull TextView tvBidQuestion,
            @NonNull AppCompatTextView tvCommissionMessage,
            @NonNull TextView tvEarning,
            @NonNull TextView tvInvestment,
            @NonNull TextView tvInvestmentInstantMatch,
            @NonNull TextView tvNo,
            @NonNull TextView tvNoAmount,
            @NonNull TextView tvStepMaxInvestment,
            @NonNull TextView tvStepMaxQuantity,
            @NonNull TextView tvStepMinInvestment,
            @NonNull TextView tvYes,
            @NonNull TextView tvYesAmount) {
        // Java requires the super call first. It gets the same quantity views that are stored
        // below.
        super(etQuantity, seekbarQuantity);
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.clExpandableOrderBook = clExpandableOrderBook;
        this.clInstantMatchContainer = clInstantMatchContainer;
        this.clInvestmentEarning = clInvestmentEarning;
        this.clOrderBookContainer = clOrderBookContainer;
        this.clProgressIndicatorSlider = clProgressIndicatorSlider;
        this.clSliderContainer = clSliderContainer;
        this.etQuantity = etQuantity;
        this.ivBidMinus = ivBidMinus;
        this.ivBidMinusInvestment = ivBidMinusInvestment;
        this.ivBidMinusQuantity = ivBidMinusQuantity;
        this.ivBidPlus = ivBidPlus;
        this.ivBidPlusInvestment = ivBidPlusInvestment;
        this.ivBidPlusQuantity = ivBidPlusQuantity;
        this.ivExpandableButton = ivExpandableButton;
        this.ivInfoCommission = ivInfoCommission;
        this.ivInfoPriceInstantMatch = ivInfoPriceInstantMatch;
        this.ivPredictionImage = ivPredictionImage;
        this.llInstantMatchTabContainer = llInstantMatchTabContainer;
        this.mbInsufficientBalance = mbInsufficientBalance;
        this.rvOrderBook = rvOrderBook;
        this.seekBarPrice = seekBarPrice;
        this.seekbarInvestment = seekbarInvestment;
        this.seekbarQuantity = seekbarQuantity;
        this.slideToInvest = slideToInvest;
        this.tlInstantMatch = tlInstantMatch;
        this.tvAmount = tvAmount;
        this.tvAmountInstantMatch = tvAmountInstantMatch;
        this.tvAvailableQuantity = tvAvailableQuantity;
        this.tvBidQuestion = tvBidQuestion;
        this.tvCommissionMessage = tvCommissionMessage;
        this.tvEarning = tvEarning;
        this.tvInvestment = tvInvestment;
        this.tvInvestmentInstantMatch = tvInvestmentInstantMatch;
        this.tvNo = tvNo;
        this.tvNoAmount = tvNoAmount;
        this.tvStepMaxInvestment = tvStepMaxInvestment;
        this.tvStepMaxQuantity = tvStepMaxQuantity;
        this.tvStepMinInvestment = tvStepMinInvestment;
        this.tvYes = tvYes;
        this.tvYesAmount = tvYesAmount;
    }

    /**
     * Returns the LinearLayoutCompat itself, a narrower type than ViewBinding's View, so callers
     * need no cast.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
