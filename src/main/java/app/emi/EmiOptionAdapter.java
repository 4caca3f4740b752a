/*
 * Drives a list of EMI rows built from EmiDetailInfo entries, where each entry is either a plan
 * row or the card entry row. Plan rows show a scheme's amounts next to a radio button. A click on
 * that button (OptionClickListener code 0) records selectedPosition and rebinds the old and new
 * plan rows. The card row stays collapsed until a plan is selected. After that it shows its card
 * body and gives its pay button the selected scheme's total and an ActionClickListener that starts
 * the payment. paymentCallback is not set by the constructor and must be assigned before any plan
 * or pay click, because both listeners cast it.
 */
package app.emi;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;
import com.cashfree.pg.core.hidden.network.response.models.config.Scheme;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EMIViewType;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiDetailInfo;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiPlan;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.IEmiInfo;
import com.cashfree.pg.core.hidden.utils.CardType;
import com.cashfree.pg.core.hidden.utils.CardUtil;
import com.fantasy.sg11.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import network.ApiCaller;
import compat.CompoundButtonTint;
import app.checkout.payment.EmiPaymentMode;
import styling.ButtonStyler;

public final class EmiOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Currency passed along with the amount each time the pay button is styled, whether on full
     * bind or on a payload update.
     */
    public final String currencyCode;
    /**
     * Rows in display order; each entry's EMIViewType decides the holder kind and how the row
     * binds.
     */
    public final List<EmiDetailInfo> details;
    /**
     * Supplies the bank nick used for the payment and the schemes that are looked up by
     * selectedPosition.
     */
    public final EmiOption emiOption;
    public EmiPaymentMode.EmiCallbacks.PaymentCallback paymentCallback;
    /**
     * Index of the chosen plan, or -1 while none is chosen. It is used both as a row index in
     * details and as an index into emiOption's schemes. So plan rows are expected to come first,
     * in the same order as the schemes.
     */
    public int selectedPosition = -1;
    public final CFTheme theme;

    /**
     * Holds the card entry form. The constructor looks up the views, starts with the pay button
     * disabled, the type icon hidden and all field errors off, then tints the fields from the
     * theme and attaches focus listeners and text watchers.
     */
    public static final class CardViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayoutCompat cardInfoBody;
        public final TextInputLayout cardHolderLayout;
        public final TextInputEditText cardHolderInput;
        public final TextInputLayout cardNumberLayout;
        public final TextInputEditText cardNumberInput;
        public final ImageView cardTypeIcon;
        public final TextInputLayout expiryLayout;
        public final TextInputEditText expiryInput;
        public final TextInputLayout cvvLayout;
        public final TextInputEditText cvvInput;
        public final MaterialButton payButton;

        public CardViewHolder(View view, CFTheme theme) {
            super(view);
            this.cardInfoBody = (LinearLayoutCompat) view.findViewById(R.ViewIds.ll_card_info_body);
            this.cardHolderLayout = (TextInputLayout) view.findViewById(R.ViewIds.til_card_holder);
            this.cardHolderInput = (TextInputEditText) view.findViewById(R.ViewIds.tie_card_holder);
            this.cardNumberLayout = (TextInputLayout) view.findViewById(R.ViewIds.til_card_number);
            this.cardNumberInput = (TextInputEditText) view.findViewById(R.ViewIds.tie_card_number);
            this.cardTypeIcon = (ImageView) view.findViewById(R.ViewIds.iv_card_type);
            this.expiryLayout = (TextInputLayout) view.findViewById(R.ViewIds.til_card_date);
            this.expiryInput = (TextInputEditText) view.findViewById(R.ViewIds.tie_card_date);
            this.cvvLayout = (TextInputLayout) view.findViewById(R.ViewIds.til_card_cvv);
            this.cvvInput = (TextInputEditText) view.findViewById(R.ViewIds.tie_card_cvv);
            MaterialButton materialButton = (MaterialButton) view.findViewById(R.ViewIds.btn_card);
            this.payButton = materialButton;
            materialButton.setEnabled(false);
            this.cardTypeIcon.setVisibility(8);
            this.cardHolderLayout.setErrorEnabled(false);
            this.cardNumberLayout.setErrorEnabled(false);
            this.expiryLayout.setErrorEnabled(false);
            this.cvvLayout.setErrorEnabled(false);
            // Color.parseColor needs the theme's navigation bar colour string to be parseable,
            // otherwise construction throws. The state list pairs this colour with a fixed second
            // colour for the two states given.
            int parseColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
            ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{16842910}, new int[]{-16842910}}, new int[]{parseColor, -7829368});
            this.cardHolderLayout.setBoxStrokeColor(parseColor);
            this.cardHolderLayout.setHintTextColor(colorStateList);
            this.cardNumberLayout.setBoxStrokeColor(parseColor);
            this.cardNumberLayout.setHintTextColor(colorStateList);
            this.expiryLayout.setBoxStrokeColor(parseColor);
            this.expiryLayout.setHintTextColor(colorStateList);
            this.cvvLayout.setBoxStrokeColor(parseColor);
            this.cvvLayout.setHintTextColor(colorStateList);
            // FocusChangeListener code 0 calls showValidationErrors(2) when the card number gains
            // focus, so a holder name that is too short is flagged then.
            this.cardNumberInput.setOnFocusChangeListener(new FocusChangeListener(this, 0));
            this.expiryInput.setOnFocusChangeListener(new ExpiryFocusListener(this, 0));
            this.cvvInput.setOnFocusChangeListener(new CvvFocusListener(this, 0));
            this.cardHolderInput.addTextChangedListener(new HolderNameWatcher(this));
            this.cardNumberInput.addTextChangedListener(new CardNumberWatcher(this));
            this.expiryInput.addTextChangedListener(new ExpiryWatcher(this, new String[1]));
            this.cvvInput.addTextChangedListener(new DepositFragment(this));
        }

        // Enables the pay button only when every card field is valid.
        public static void updateButtonState(CardViewHolder cardViewHolder) {
            // Disabling first means any failed check leaves the button off. The checks are nested,
            // so each later field is examined only when the earlier ones pass.
            MaterialButton materialButton = cardViewHolder.payButton;
            materialButton.setEnabled(false);
            if (cardViewHolder.cardHolderInput.getText() != null && cardViewHolder.cardHolderInput.getText().toString().trim().length() >= 3) {
                // The card number passes with 16 or more sanitised digits, or through
                // isValidAmexOrDiners. For example, a 15-digit AMEX number fails the first test
                // but passes the second.
                if (cardViewHolder.cardNumberInput.getText() != null && CardUtil.getCardNumberSanitised(cardViewHolder.cardNumberInput.getText().toString()).length() >= 16 || cardViewHolder.isValidAmexOrDiners()) {
                    if (cardViewHolder.expiryInput.getText() != null) {
                        String expiry = cardViewHolder.expiryInput.getText().toString();
                        // Expiry must be exactly five characters, as in "08/27", and must also
                        // pass CardUtil.isValidDateInMMYY.
                        if (expiry.length() == 5 && CardUtil.isValidDateInMMYY(expiry)) {
                            // CVV needs at least three characters after trimming, so both 3-digit
                            // and 4-digit codes pass.
                            if (cardViewHolder.cvvInput.getText() != null && cardViewHolder.cvvInput.getText().toString().trim().length() >= 3) {
                                materialButton.setEnabled(true);
                            }
                        }
                    }
                }
            }
        }

        /**
         * True when the number is AMEX with at least 15 sanitised digits, or DINERSCLUB with at
         * least 14. For example, a 14-digit Diners number returns true, while a 14-digit AMEX
         * number returns false.
         */
        public final boolean isValidAmexOrDiners() {
            int amex;
            int diners;
            TextInputEditText textInputEditText = this.cardNumberInput;
            if (CardUtil.getCardType(textInputEditText.getText().toString()) != CardType.AMEX || CardUtil.getCardNumberSanitised(textInputEditText.getText().toString()).length() < 15) {
                amex = 0;
            } else {
                amex = 1;
            }
            if (CardUtil.getCardType(textInputEditText.getText().toString()) != CardType.DINERSCLUB || CardUtil.getCardNumberSanitised(textInputEditText.getText().toString()).length() < 14) {
                diners = 0;
            } else {
                diners = 1;
            }
            if (amex != 0 || diners != 0) {
                return true;
            }
            return false;
        }

        // Shows errors for the fields before the one given by stage.
        public final void showValidationErrors(int stage) {
            // stage works as a cut-off. 1 checks nothing, 2 checks only the holder name, 3 adds
            // the card number, and any other value also checks expiry. CVV is never checked here,
            // and errors set earlier are not cleared by this method.
            if (stage == 1) {
                return;
            }
            if (this.cardHolderInput.getText() == null || this.cardHolderInput.getText().toString().trim().length() < 3) {
                this.cardHolderLayout.setError("Enter card holder's name.");
                this.cardHolderLayout.setErrorEnabled(true);
            }
            if (stage == 2) {
                return;
            }
            // Same number rule as updateButtonState: fewer than 16 digits is an error unless
            // isValidAmexOrDiners accepts the number.
            if ((this.cardNumberInput.getText() == null || CardUtil.getCardNumberSanitised(this.cardNumberInput.getText().toString()).length() < 16) && !this.isValidAmexOrDiners()) {
                this.cardNumberLayout.setError("Enter a valid card number.");
                this.cardNumberLayout.setErrorEnabled(true);
            }
            if (stage == 3) {
                return;
            }
            // A null text or a length other than five gets the format message; a five-character
            // string that fails the date check gets the "valid date" message.
            if (this.expiryInput.getText() == null) {
                this.expiryLayout.setError("Expiry in MM/YY.");
                this.expiryLayout.setErrorEnabled(true);
            } else if (this.expiryInput.getText().toString().length() != 5) {
                this.expiryLayout.setError("Expiry in MM/YY.");
                this.expiryLayout.setErrorEnabled(true);
            } else if (!CardUtil.isValidDateInMMYY(this.expiryInput.getText().toString())) {
                this.expiryLayout.setError("Enter valid date in MM/YY.");
                this.expiryLayout.setErrorEnabled(true);
            }
        }
    }

    /**
     * Holds one plan row's four amount texts and its selection radio. The radio's tint uses the
     * theme colour for one check state and a fixed colour for the other.
     */
    public static final class PlanViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView costText;
        public final AppCompatTextView interestText;
        public final AppCompatTextView monthText;
        public final AppCompatTextView planText;
        public final AppCompatRadioButton selectRadio;

        public PlanViewHolder(View view, CFTheme theme) {
            super(view);
            this.planText = (AppCompatTextView) view.findViewById(R.ViewIds.emi_plan_tv);
            this.monthText = (AppCompatTextView) view.findViewById(R.ViewIds.emi_month_tv);
            this.interestText = (AppCompatTextView) view.findViewById(R.ViewIds.emi_interest_tv);
            this.costText = (AppCompatTextView) view.findViewById(R.ViewIds.emi_cost_tv);
            AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) view.findViewById(R.ViewIds.emi_selected_rb);
            this.selectRadio = appCompatRadioButton;
            int parseColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
            ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{16842912}, new int[]{-16842912}}, new int[]{parseColor, -7829368});
            CompoundButtonTint.Impl.setButtonTintList(appCompatRadioButton, colorStateList);
        }
    }

    /**
     * Stores the given details list as is, without copying it. paymentCallback and
     * selectedPosition are left to be set later.
     */
    public EmiOptionAdapter(CFTheme theme, EmiOption emiOption, ArrayList details, String currencyCode) {
        this.theme = theme;
        this.emiOption = emiOption;
        this.details = details;
        this.currencyCode = currencyCode;
    }

    /**
     * Maps a row's EMIViewType to an ordinal. EMICard gives its own ordinal, while EMIPlan and any
     * other type give the EMIPlan ordinal, which l turns into a PlanViewHolder.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int f(int position) {
        EMIViewType viewType;
        EMIViewType planType = EMIViewType.EMIPlan;
        int ordinal = planType.ordinal();
        switch (this.details.get(position).getEmiViewType()) {
            case EMIPlan:
                viewType = planType;
                break;
            case EMICard:
                viewType = EMIViewType.EMICard;
                break;
            default:
                return ordinal;
        }
        return viewType.ordinal();
    }

    /**
     * The row index comes from viewHolder.d() rather than the position argument, and it is
     * compared with selectedPosition.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void j(RecyclerView.ViewHolder viewHolder, int position) {
        int adapterPosition = viewHolder.d();
        List<EmiDetailInfo> list = this.details;
        EMIViewType emiViewType = list.get(adapterPosition).getEmiViewType();
        IEmiInfo emiInfo = list.get(adapterPosition).getEmiInfo();
        boolean checked = false;
        switch (emiViewType) {
            case EMIPlan:
                EmiPlan emiPlan = (EmiPlan) emiInfo;
                PlanViewHolder planViewHolder = (PlanViewHolder) viewHolder;
                Scheme scheme = emiPlan.getScheme();
                // Values are formatted with %s on the boxed number and no currency. For example,
                // an EMI amount of 1250.5 shows "1250.5", and 1000 shows "1000.0".
                planViewHolder.planText.setText(String.format("%s", Double.valueOf(scheme.getEmiAmount())));
                planViewHolder.monthText.setText(String.format("%s", Integer.valueOf(scheme.getMonths())));
                planViewHolder.interestText.setText(String.format("%s", Double.valueOf(scheme.getInterest())));
                planViewHolder.costText.setText(String.format("%s", Double.valueOf(scheme.getTotalAmount())));
                // Only the row equal to selectedPosition is checked, so each rebind also clears a
                // stale check left on a recycled holder.
                if (adapterPosition == this.selectedPosition) {
                    checked = true;
                }
                AppCompatRadioButton appCompatRadioButton = planViewHolder.selectRadio;
                appCompatRadioButton.setChecked(checked);
                // The listener carries this row's index, which becomes selectedPosition when the
                // radio is clicked.
                appCompatRadioButton.setOnClickListener(new OptionClickListener(this, planViewHolder.d(), 0));
                return;
            case EMICard:
                CardViewHolder cardViewHolder = (CardViewHolder) viewHolder;
                // While no plan is selected (-1), the card row binds nothing and stays collapsed.
                // Once a plan is selected, the body is made visible and the row activated, but
                // only if the body was not already visible.
                if (this.selectedPosition > -1) {
                    LinearLayoutCompat linearLayoutCompat = cardViewHolder.cardInfoBody;
                    if (linearLayoutCompat.getVisibility() != 0) {
                        cardViewHolder.itemView.setActivated(true);
                        linearLayoutCompat.setVisibility(0);
                    }
                    // The scheme is looked up by selectedPosition. For example, after the third
                    // row is selected, the third scheme's total styles the button, and that scheme
                    // is handed to ActionClickListener as the source of the tenure months.
                    Scheme selectedScheme = this.emiOption.getSchemes().get(this.selectedPosition);
                    double totalAmount = selectedScheme.getTotalAmount();
                    String currency = this.currencyCode;
                    CFTheme currentTheme = this.theme;
                    MaterialButton materialButton = cardViewHolder.payButton;
                    ButtonStyler.applyAmount(materialButton, currency, totalAmount, currentTheme);
                    materialButton.setOnClickListener(new ActionClickListener(0, this, cardViewHolder, selectedScheme));
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * For a card row with payloads, only the pay button amount is refreshed, and only when the
     * first payload is a Double. Other payloads do nothing. With no payloads, or for plan rows, it
     * does a full bind through j.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void k(RecyclerView.ViewHolder viewHolder, int position, List<Object> payloads) {
        if (!payloads.isEmpty() && (viewHolder instanceof CardViewHolder)) {
            CardViewHolder cardViewHolder = (CardViewHolder) viewHolder;
            if (payloads.get(0) instanceof Double) {
                double doubleValue = ((Double) payloads.get(0)).doubleValue();
                ButtonStyler.applyAmount(cardViewHolder.payButton, this.currencyCode, doubleValue, this.theme);
                return;
            }
            return;
        }
        j(viewHolder, position);
    }

    /**
     * A viewType equal to the EMIPlan ordinal inflates the plan layout; any other value inflates
     * the card entry layout.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder l(RecyclerView parent, int viewType) {
        if (viewType == EMIViewType.EMIPlan.ordinal()) {
            return new PlanViewHolder(ApiCaller.inflate(parent, R.layout.cf_dialog_item_emi_option_info, parent, false), this.theme);
        }
        return new CardViewHolder(ApiCaller.inflate(parent, R.layout.cf_item_payment_mode_card_emi, parent, false), this.theme);
    }

    /**
     * The row count is the size of details, including the card row once it has been added.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int d() {
        return this.details.size();
    }
}
