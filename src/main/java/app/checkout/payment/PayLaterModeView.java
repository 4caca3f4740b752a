/*
 * Builds the pay-later section of the checkout inside the given container. It inflates the layout,
 * applies theme colors, prefills the customer's phone and adds one tappable card per payment
 * option to a three-column grid. Cards, the mode header, the pay button, the phone field and the
 * save checkbox each get a listener that holds this view, so later clicks and edits come back to
 * its state. The selected flag drives isSelected and is set by onSelected, which opens the body
 * and reports the pay-later mode to the checkout activity; selectOption clears the highlight on
 * every card but the chosen one.
 */
package app.checkout.payment;
import androidx.core.content.ContextCompat;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.gridlayout.widget.GridLayout;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.Customer;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.utils.PayLaterImageUrl;
import com.fantasy.sg11.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.click.ActionClickListener;
import app.ui.click.ClickActionDispatcher;
import app.ui.click.ClickDispatcher;
import modeview.PaymentModeItem;
import app.util.ComparatorUtils;
import t0.f0_2;
import viewhelper.ButtonStyler;
import viewhelper.ToggleCallback;

public final class PayLaterModeView extends PaymentModeItem {

    public final CFTheme theme;
    public final List<PaymentOption> paymentOptions;
    public final PayLaterCallback callback;

    public final TextInputEditText phoneInput;
    public final TextInputLayout phoneLayout;
    public final MaterialButton payButton;
    public final MaterialCheckBox saveCheckBox;
    public final RelativeLayout modeContainer;
    public final LinearLayoutCompat bodyLayout;

    public boolean expanded = true;
    public boolean selected = false;

    /**
     * One entry per payment option, in list order; each card's tag is its PaymentOption, which
     * selectOption compares by identity.
     */
    public final ArrayList<MaterialCardView> cardViews = new ArrayList<>();
    public final ClickDispatcher payClickListener = new ClickDispatcher(this, 5);
    public final ActionClickListener modeClickListener = new ActionClickListener(this, 5);
    public final ClickActionDispatcher appClickListener = new ClickActionDispatcher(this, 6);
    public final ToggleCallback arrowController;

    public PayLaterModeView(final LinearLayoutCompat mode,
                            List<PaymentOption> paymentOptions,
                            OrderDetails orderDetails,
                            Customer customer,
                            CFTheme cfTheme,
                            PayLaterCallback callback) {
        // With a non-null root, inflate attaches the layout to mode and returns mode itself, so
        // the lookups below search the whole container.
        View paylaterItem = LayoutInflater.from(mode.getContext())
                .inflate(R.layout.cf_item_payment_mode_paylater, mode);

        this.theme = cfTheme;
        this.paymentOptions = paymentOptions;
        this.callback = callback;

        LinearLayoutCompat payLaterBackgroundColorView = paylaterItem.findViewById(R.id.view_paylater_ic);
        AppCompatImageView payLaterIcon = paylaterItem.findViewById(R.id.iv_paylater_ic);
        TextView payLaterText = paylaterItem.findViewById(R.id.tv_paylater);
        modeContainer = paylaterItem.findViewById(R.id.rl_paylater_payment_mode);
        bodyLayout = paylaterItem.findViewById(R.id.ll_paylater_body);
        androidx.gridlayout.widget.GridLayout appGrid = paylaterItem.findViewById(R.id.gl_cf_paylater_apps);
        phoneInput = paylaterItem.findViewById(R.id.tie_paylater_phone);
        phoneLayout = paylaterItem.findViewById(R.id.til_paylater_phone);
        AppCompatImageView expandCollapseIcon = paylaterItem.findViewById(R.id.iv_paylater_arrow);
        arrowController = new ToggleCallback(expandCollapseIcon, cfTheme);
        payButton = paylaterItem.findViewById(R.id.btn_paylater);
        saveCheckBox = paylaterItem.findViewById(R.id.cb_pay_later_save);

        // Setup Customer Details
        if (!ComparatorUtils.isEmpty(customer.getPhone())) {
            phoneInput.setText(customer.getPhone());
        }

        // Apply theme to views
        ButtonStyler.applyTheme(payButton, orderDetails, cfTheme);

        // Color.parseColor throws IllegalArgumentException for an unparseable string, so both
        // theme colors must be valid color strings such as "#RRGGBB".
        int navColorInt = Color.parseColor(cfTheme.getNavigationBarBackgroundColor());
        int primaryTextColor = Color.parseColor(cfTheme.getPrimaryTextColor());

        f0_2.r(payLaterBackgroundColorView, ColorStateList.valueOf(navColorInt));
        x0.d_2.a(payLaterIcon,
                ColorStateList.valueOf(navColorInt));

        // The first matching state wins. An enabled view takes the navigation color, and a
        // disabled one, which matches the negated state, takes gray.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled}
        };

        int[] colorsCheckbox = new int[]{
                navColorInt,
                Color.GRAY
        };

        ColorStateList primaryColorStateList = new ColorStateList(states, colorsCheckbox);

        payLaterText.setTextColor(primaryTextColor);
        phoneLayout.setBoxStrokeColor(navColorInt);
        phoneLayout.setHintTextColor(primaryColorStateList);
        x0.b_2.a_2.c(saveCheckBox, primaryColorStateList);

        // Lay out the pay later apps in three columns
        appGrid.setColumnCount(3);

        // Disable 'Pay Now' Button initially
        payButton.setEnabled(false);

        // Add a card for each pay later option
        cardViews.clear();
        LayoutInflater cardInflater = LayoutInflater.from(paylaterItem.getContext());

        // An empty list leaves the grid empty, with no cards to tap.
        for (PaymentOption paymentOption : paymentOptions) {
            // Inflating with a null root drops the layout's own root params, which is why params
            // are built by hand below.
            View paylaterApp = cardInflater.inflate(R.layout.cf_item_paylater_option, null);
            MaterialCardView appCard = paylaterApp.findViewById(R.id.cv_app);
            // The option object itself is the tag, which selectOption later matches against.
            appCard.setTag(paymentOption);
            appCard.setOnClickListener(appClickListener);
            CFNetworkImageView cfNetworkImageView = paylaterApp.findViewById(R.id.iv_cf_paylater_app);
            cfNetworkImageView.loadUrl(PayLaterImageUrl.e(paymentOption.getNick()), R.drawable.cf_ic_pay_later);

            String paymentOptionName = paymentOption.getSanitizedName();

            TextView paymentOptionTitleText = paylaterApp.findViewById(R.id.tv_name);
            paymentOptionTitleText.setText(paymentOptionName);

            cardViews.add(appCard);

            androidx.gridlayout.widget.GridLayout.LayoutParams params = new androidx.gridlayout.widget.GridLayout.LayoutParams();
            params.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT;
            params.width = LinearLayoutCompat.LayoutParams.WRAP_CONTENT;
            // LayoutParams margins are in pixels, so this is 8 px, not 8 dp.
            params.topMargin = 8;
            params.a();
            // Weight is set to 1, so that each view gets equal width
            params.b = GridLayout.spec(GridLayout.UNDEFINED, 1, GridLayout.P, 1f);
            paylaterApp.setLayoutParams(params);

            appGrid.addView(paylaterApp);
        }

        modeContainer.setOnClickListener(modeClickListener);
        payButton.setOnClickListener(payClickListener);
        phoneInput.addTextChangedListener(new PhoneTextWatcher(this));

        // The listener is attached before setChecked(true), so if the box starts unchecked the
        // listener also sees this initial check.
        saveCheckBox.setOnCheckedChangeListener(new MatchClickHandler(this, 1));
        saveCheckBox.setChecked(true);
    }

    @Override
    public final boolean isSelected() {
        return selected;
    }

    /**
     * Opens the body, marks the mode selected and turns the arrow to expanded before telling the
     * activity. The callback must be a CashfreeNativeCheckoutActivity or the cast throws
     * ClassCastException.
     */
    @Override
    public final void onSelected() {
        bodyLayout.setVisibility(View.VISIBLE);
        selected = true;
        arrowController.expand();
        ((CashfreeNativeCheckoutActivity) callback).Z(PaymentMode.PAY_LATER);
    }

    /**
     * Removes the stroke from each card whose tag is not this same option object, leaving the
     * matching card's stroke as it is. Passing null clears every card and disables the pay button,
     * while a non-null option does not enable it.
     */
    public final void selectOption(PaymentOption paymentOption) {
        Iterator<MaterialCardView> iterator =
                cardViews.iterator();
        for (; iterator.hasNext(); ) {
            MaterialCardView v = iterator.next();
            if(v.getTag() != paymentOption) {
                v.setStrokeColor(ContextCompat.getColor(v.getContext(), android.R.color.transparent));
            }
        }
        if (paymentOption == null)payButton.setEnabled(false);
    }

    /**
     * Declares no methods; onSelected casts the instance to the checkout activity, so only that
     * activity type works here.
     */
    public interface PayLaterCallback {
    }
}
