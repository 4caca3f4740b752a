/*
 * Builds the wallet payment section of a checkout list. The constructor inflates the layout into
 * the parent, pre-fills the customer phone, themes the views and adds one tagged card per wallet
 * option to a three-column grid. A PhoneTextWatcher2 on the phone field trims the number and
 * enables the pay button, which starts disabled. selectOption clears the highlight from grid
 * entries other than the chosen one and disables the pay button when nothing is chosen, while
 * onSelected expands the body and tells the host activity that wallet mode was picked.
 */
package app.checkout.payment;
import androidx.core.content.ContextCompat;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.cashfree.pg.ui.hidden.utils.WalletImageUrl;
import com.fantasy.sg11.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import app.checkout.mode.PaymentModeItem;
import app.ui.click.ActionClickListener;
import app.ui.click.ClickActionDispatcher;
import app.ui.click.ClickDispatcher;
import app.ui.widget.ButtonStyler;
import app.ui.widget.ToggleCallback;
import t0.f0_2;

public final class WalletModeHolder extends PaymentModeItem {

    public final CFTheme theme;
    public final WalletHost host;
    public final TextInputEditText phoneInput;
    public final RelativeLayout container;
    public final LinearLayoutCompat bodyLayout;

    public final GridLayout appsGrid;
    public final TextInputLayout phoneLayout;
    public final ToggleCallback arrowView;
    public final MaterialCheckBox saveCheckBox;
    public final MaterialButton payButton;

    public final List<PaymentOption> options;

    public boolean active = true;
    /**
     * Set by onSelected and returned by isSelected.
     */
    public boolean started = false;

    public WalletModeHolder(LinearLayoutCompat parent,
                            List<PaymentOption> walletModes,
                            OrderDetails orderDetails,
                            Customer customer,
                            CFTheme theme,
                            WalletHost walletHost) {
        // inflate with a non-null parent attaches the layout and returns the parent, so root and
        // the lookups below span the whole parent.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.cf_item_payment_mode_wallet, parent);
        this.theme = theme;
        this.options = walletModes;
        this.host = walletHost;

        LinearLayoutCompat header = root.findViewById(R.id.view_wallet_ic);
        AppCompatImageView headerIcon = root.findViewById(R.id.iv_wallet_ic);
        container = root.findViewById(R.id.rl_wallet_payment_mode);
        bodyLayout = root.findViewById(R.id.ll_wallet_body);
        appsGrid = root.findViewById(R.id.gl_cf_wallet_apps);
        phoneInput = root.findViewById(R.id.tie_wallet_phone);
        phoneLayout = root.findViewById(R.id.til_wallet_phone);
        TextView footerText = root.findViewById(R.id.tv_wallet);
        arrowView = new ToggleCallback(root.findViewById(R.id.iv_wallet_arrow), theme);
        payButton = root.findViewById(R.id.btn_wallet);
        saveCheckBox = root.findViewById(R.id.cb_wallet_save);

        //pre-filled phone
        final String phone = customer.getPhone();
        // The phone watcher is added only further down, so a pre-filled number is not trimmed or
        // checked until the user edits it.
        if (!l6.b_2.r0(phone)) {
            phoneInput.setText(phone);
        }

        ButtonStyler.applyTheme(payButton, orderDetails, theme);

        int primaryColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
        int primaryText = Color.parseColor(theme.getPrimaryTextColor());

        f0_2.r(header, ColorStateList.valueOf(primaryColor));
        x0.d_2.a(headerIcon, ColorStateList.valueOf(primaryColor));

        //enabled | disabled
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}, // enabled
                new int[]{-android.R.attr.state_enabled}, // disabled
        };
        int[] enabledTint = new int[]{primaryColor, Color.GRAY};
        footerText.setTextColor(primaryText);
        phoneLayout.setBoxStrokeColor(primaryColor);
        phoneLayout.setHintTextColor(new ColorStateList(states, enabledTint));
        x0.b_2.a_2.c(saveCheckBox, new ColorStateList(states, enabledTint));

        appsGrid.setColumnCount(3);
        // The grid is emptied before the option views are added, and the pay button stays disabled
        // until PhoneTextWatcher2 enables it.
        appsGrid.removeAllViews();
        payButton.setEnabled(false);

        LayoutInflater inflater = LayoutInflater.from(root.getContext());

        for (PaymentOption paymentOption : walletModes) {
            View optionView = inflater.inflate(R.layout.cf_item_wallet_option, null);
            MaterialCardView cardView = optionView.findViewById(R.id.cv_app);
            // The card's tag is the PaymentOption itself, which is what PaymentParams(View) casts
            // back to read the display name.
            cardView.setTag(paymentOption);
            cardView.setOnClickListener(appClickListener);

            CFNetworkImageView imageView = optionView.findViewById(R.id.iv_cf_wallet_app);
            imageView.loadUrl(WalletImageUrl.e(paymentOption.getNick()), R.drawable.cf_ic_wallet);

            TextView textView = optionView.findViewById(R.id.tv_name);
            textView.setText(paymentOption.getDisplay());
            GridLayout.n_2 params2 = new GridLayout.n_2();
            params2.height = GridLayout.n_2.WRAP_CONTENT;
            params2.width = GridLayout.n_2.WRAP_CONTENT;
            // Layout margins are in pixels, so this top margin is 8px rather than 8dp.
            params2.topMargin = 8;
            params2.a();
            params2.b = GridLayout.l(Integer.MIN_VALUE, 1, GridLayout.P, 1f);
            optionView.setLayoutParams(params2);

            appsGrid.addView(optionView);
        }

        // The container and the pay button get separate listeners, each built around this holder.
        container.setOnClickListener(containerClickListener);
        payButton.setOnClickListener(headerClickListener);

        phoneInput.addTextChangedListener(new PhoneTextWatcher2(this));

        saveCheckBox.setOnCheckedChangeListener(new SwitchCheckListener(this, 3));
        saveCheckBox.setChecked(true);
    }

    /**
     * Field initializers run before the constructor body whatever their position, so all three
     * listeners already exist when the constructor attaches them.
     */
    public final ClickDispatcher headerClickListener = new ClickDispatcher(this, 7);

    public final ActionClickListener containerClickListener = new ActionClickListener(this, 7);

    //payment method click listener
    public final ClickActionDispatcher appClickListener = new ClickActionDispatcher(this, 7);

    /**
     * host must be a CashfreeNativeCheckoutActivity or the cast throws; here the host is notified
     * last, after the body is shown and the arrow toggled.
     */
    @Override
    public final void onSelected() {
        bodyLayout.setVisibility(View.VISIBLE);
        started = true;
        arrowView.toggle();
        ((CashfreeNativeCheckoutActivity) host).Z(PaymentMode.WALLET);
    }

    /**
     * Declares no methods; onSelected relies on casting the host to its concrete activity.
     */
    public interface WalletHost {
    }

    /**
     * Skips grid children that are not FrameLayouts and the child whose tag is the very same
     * object as option (compared with ==, not equals); every other wallet card gets a transparent
     * stroke. A null option also disables the pay button, and a non-null one leaves the button's
     * state alone.
     */
    public final void selectOption(PaymentOption option) {
        ViewGroup grid = appsGrid;

        for (int i = 0; i < grid.getChildCount(); i++) {
            View view = grid.getChildAt(i);

            if (!(view instanceof FrameLayout)) continue;
            if (view.getTag() == option) continue;

            MaterialCardView walletCardView = view.findViewById(R.id.cv_app);
            walletCardView.setStrokeColor(ContextCompat.getColor(walletCardView.getContext(), android.R.color.transparent));
        }

        if (option == null) {
            payButton.setEnabled(false);
        }
    }

    @Override
    public final boolean isSelected() {
        return started;
    }
}
