/*
 * Builds the EMI payment-mode row. It inflates its layout into the given parent and keeps the
 * order details, EMI options and callbacks. It tints the icon with the theme's navigation-bar
 * color and colors the name with the theme's primary text color. Tapping the row goes to a
 * ClickActionDispatcher created with kind 4. Selecting the row does nothing, and isSelected always
 * returns false.
 */
package app.checkout.payment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.click.ClickActionDispatcher;
import checkout.PaymentModeItem;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.fantasy.sg11.R;
import styling.ToggleCallback;

import java.util.List;

import t0.f0_2;
import x0.d_2;

public final class EmiPaymentMode extends PaymentModeItem {

    public final List<EmiOption> emiOptions;
    public final EmiCallbacks callbacks;
    public final OrderDetails orderDetails;

    public interface EmiCallbacks {
        interface PlanCallback {
        }

        interface OptionCallback {
        }
    }

    public EmiPaymentMode(
            LinearLayoutCompat parent,
            OrderDetails orderDetails,
            List<EmiOption> emiOptions,
            CFTheme theme,
            EmiCallbacks callbacks
    ) {
        // Inflating with a parent and no attach flag attaches the layout to parent and returns
        // parent, so the lookups below search the whole parent and the IDs must be unique within
        // it.
        View v =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cf_item_payment_mode_emi, parent);
        this.callbacks = callbacks;
        this.orderDetails = orderDetails;
        this.emiOptions = emiOptions;

        TextView paymentModeName = v.findViewById(R.id.tv_emi);
        LinearLayoutCompat paymentModeIconBg = v.findViewById(R.id.view_emi_ic);
        AppCompatImageView paymentModeIcon = v.findViewById(R.id.iv_emi_ic);
        AppCompatImageView paymentModeArrow = v.findViewById(R.id.iv_emi_arrow);
        new ToggleCallback(paymentModeArrow, theme);

        RelativeLayout modeContainer =  v.findViewById(R.id.rl_emi_payment_mode);

        // Color.parseColor throws IllegalArgumentException if the theme supplies an unparseable
        // color string, so a bad theme makes this constructor fail.
        int bgColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
        int txtColor = Color.parseColor(theme.getPrimaryTextColor());

        f0_2.r(paymentModeIconBg, ColorStateList.valueOf(bgColor));
        d_2.a(
                paymentModeIcon,
                ColorStateList.valueOf(bgColor)
        );

        paymentModeName.setTextColor(txtColor);

        modeContainer.setOnClickListener(new ClickActionDispatcher(this, 4));
    }

    @Override
    public void onSelected() {

    }

    @Override
    public boolean isSelected() {
        return false;
    }

    /**
     * Holds one EMI plan. Only the installment description, used as its label, and the tenure are
     * stored; the bank code, identification, instrument type, card type and network arguments are
     * accepted but not kept.
     */
    public static final class EmiOptionItem {
        public final int tenure;
        public final String emiLabel;

        public EmiOptionItem(
                String bankCode,
                String identification,
                String instrumentType,
                String cardType,
                String cardNetwork,
                String installmentsDesc,
                int tenure
        ) {
            this.emiLabel = installmentsDesc;
            this.tenure = tenure;
        }
    }
}
