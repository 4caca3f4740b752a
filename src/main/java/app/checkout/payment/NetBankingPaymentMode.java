/*
 * Builds the net-banking payment-mode row. It inflates its layout into the parent, styles it from
 * the theme and fills a three-by-two grid with at most six bank cards, showing a show-more link
 * when there are more options. Each card carries a BankItem tag and a PaymentMethodClickListener,
 * which calls highlightSelection and then enables the pay button, disabled at first. Selecting the
 * row shows its body, expands the arrow and reports NET_BANKING to the listener, which must be a
 * CashfreeNativeCheckoutActivity.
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
import androidx.gridlayout.widget.GridLayout;

import app.ui.click.ActionClickListener;
import app.ui.click.ClickActionDispatcher;
import app.ui.click.ClickDispatcher;
import checkout.PaymentModeItem;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.utils.BankImageUrl;
import com.fantasy.sg11.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import styling.ButtonStyler;
import styling.ToggleCallback;
import androidx.core.content.ContextCompat;
import x0.b_2;
import x0.d_2;

import java.util.ArrayList;
import java.util.List;

import t0.f0_2;

public final class NetBankingPaymentMode extends PaymentModeItem {
    public interface NetBankingListener { }

    /**
     * Matches the grid's three columns by two rows, so the first six options fill it exactly.
     */
    private static final int DEFAULT_ITEM_COUNT = 6;

    public final List<PaymentOption> paymentOptions;
    public final MaterialCheckBox saveCheckBox;
    public final ToggleCallback arrowToggle;
    public final CFTheme theme;
    public final TextView showMoreText;
    public final MaterialButton payButton;
    public final NetBankingListener listener;
    public final RelativeLayout modeContainer;
    public final LinearLayoutCompat bodyLayout;
    public final OrderDetails orderDetails;
    /**
     * Mirrors the save checkbox through SwitchCheckListener kind 0; it starts true to agree with
     * the box being checked at the end of the constructor.
     */
    public boolean expanded = true;
    public final ActionClickListener onPayClick = new ActionClickListener(
            this,
            4
    );
    public boolean selectedFlag = false;
    /**
     * Holds every bank card added to the grid, in grid order; highlightSelection walks it and
     * reads each card's BankItem tag.
     */
    public final ArrayList<MaterialCardView> bankCardViews = new ArrayList<>();
    public final ClickDispatcher onMoreClick = new ClickDispatcher(
            this,
            4
    );
    public final ClickActionDispatcher onSelect = new ClickActionDispatcher(this, 5);

    /**
     * Tag data for one bank card: bankIndex holds the option's code, not its position in the list,
     * plus the image URL and the display name.
     */
    public static final class BankItem {
        public final int bankIndex;
        public final String bankImageUrl;
        public final String bankName;

        public BankItem(int bankIndex, String bankImageUrl, String bankName) {
            this.bankIndex = bankIndex;
            this.bankImageUrl = bankImageUrl;
            this.bankName = bankName;
        }
    }

    public NetBankingPaymentMode(
            LinearLayoutCompat parent,
            List<PaymentOption> rawOptions,
            OrderDetails orderDetails,
            CFTheme theme,
            NetBankingListener listener
    ) {
        // With a parent and no attach flag, inflate attaches the layout to parent and returns
        // parent, so the lookups below search the whole parent.
        View v = LayoutInflater.from(parent.getContext())
                        .inflate(
                                R.layout.cf_item_payment_mode_nb,
                                parent
                        );
        this.theme = theme;
        this.paymentOptions = rawOptions;
        this.listener = listener;
        this.orderDetails = orderDetails;

        TextView paymentModeName = v.findViewById(R.id.tv_nb);
        LinearLayoutCompat paymentModeIconBg = v.findViewById(R.id.view_nb_ic);
        AppCompatImageView paymentModeIcon = v.findViewById(R.id.iv_nb_ic);
        modeContainer = v.findViewById(R.id.rl_nb_payment_mode);
        bodyLayout = v.findViewById(R.id.ll_nb_body);
        GridLayout bankGrid = v.findViewById(R.id.gl_cf_nb_apps);

        arrowToggle = new ToggleCallback(
                (AppCompatImageView) v.findViewById(R.id.iv_nb_arrow),
                theme
        );
        showMoreText = v.findViewById(R.id.tv_show_more_nb);
        payButton = v.findViewById(R.id.btn_nb);
        saveCheckBox = v.findViewById(R.id.cb_nb_save);
        ButtonStyler.apply(
                (MaterialButton) payButton,
                orderDetails,
                theme
        );

        // Both colors come from Color.parseColor, which throws IllegalArgumentException on an
        // unparseable theme string.
        int bgColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
        int txtColor = Color.parseColor(theme.getPrimaryTextColor());
        int[] checkboxColor = new int[]{bgColor, Color.GRAY};
        // A state list uses its first matching row: an enabled box takes the navigation-bar color,
        // and a disabled one takes gray (a negative attribute means the state is absent).
        int[][] checkboxState = new int[][]{
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled}};

        f0_2.r(
                paymentModeIconBg,
                ColorStateList.valueOf(bgColor)
        );
        d_2.a(
                paymentModeIcon,
                ColorStateList.valueOf(bgColor)
        );
        showMoreText.setTextColor(bgColor);
        paymentModeName.setTextColor(txtColor);
        b_2.a_2.c(
                saveCheckBox,
                new ColorStateList(
                        checkboxState,
                        checkboxColor
                )
        );

        bankGrid.setColumnCount(3);
        bankGrid.setRowCount(2);

        (payButton).setEnabled(false);

        bankCardViews.clear();
        LayoutInflater bankInflater = LayoutInflater.from(v.getContext());
        // Math.min bounds the sublist, so with four options all four appear and with ten only the
        // first six do; an empty list adds no cards.
        for (PaymentOption opt : rawOptions.subList(0, Math.min(rawOptions.size(), DEFAULT_ITEM_COUNT))) {
            // Inflated without a parent, so the view gets no layout params from its XML and they
            // are set explicitly below.
            View bankView = bankInflater.inflate(
                    R.layout.cf_item_nb_option,
                    null
            );
            MaterialCardView itemCard = bankView.findViewById(R.id.cv_app);
            String imageUrl = BankImageUrl.e(opt.getNick(), "128/");
            TextView bankNameText = bankView.findViewById(R.id.tv_name);
            CFNetworkImageView bankImage = bankView.findViewById(R.id.iv_cf_nb_app);
            String sanitizedName = opt.getSanitizedName();
            BankItem bankItem = new BankItem(
                    opt.getCode(),
                    imageUrl,
                    sanitizedName
            );
            itemCard.setTag(bankItem);
            itemCard.setOnClickListener(
                    new PaymentMethodClickListener(
                            this,
                            bankItem,
                            itemCard,
                            opt
                    )
            );

            bankNameText.setText(sanitizedName);
            bankCardViews.add(itemCard);
            GridLayout.n_2 layoutParams = new GridLayout.n_2();
            // -2 is WRAP_CONTENT for both dimensions; the top margin of 8 is in pixels.
            layoutParams.height = -2;
            layoutParams.width = -2;
            layoutParams.topMargin = 8;
            layoutParams.a();
            layoutParams.b = GridLayout.l(
                    Integer.MIN_VALUE,
                    1,
                    GridLayout.P,
                    1.0f
            );
            bankView.setLayoutParams(layoutParams);
            bankGrid.addView(bankView);
            bankImage.loadUrl(
                    imageUrl,
                    R.drawable.cf_ic_bank_placeholder
            );
        }
        // With more than six options, the same count as DEFAULT_ITEM_COUNT, a show-more link
        // appears, because only six cards are drawn.
        if (paymentOptions.size() > 6) {
            showMoreText.setVisibility(View.VISIBLE);
        } else {
            showMoreText.setVisibility(View.GONE);
        }

        ((RelativeLayout) modeContainer).setOnClickListener(onSelect);
        ((TextView) showMoreText).setOnClickListener(onMoreClick);
        ((MaterialButton) payButton).setOnClickListener(onPayClick);
        // Kind 0 makes the checkbox write its checked state into expanded.
        SwitchCheckListener toggleChecker = new SwitchCheckListener(this, 0);
        ((MaterialCheckBox) saveCheckBox).setOnCheckedChangeListener(toggleChecker);
        // Set after the listener is attached; since expanded already starts true, the box and the
        // flag agree either way.
        saveCheckBox.setChecked(true);
    }

    @Override
    public void onSelected() {
        // Shows the body layout and marks the mode selected for isSelected. The listener cast
        // throws ClassCastException unless the listener is the checkout activity.
        bodyLayout.setVisibility(View.VISIBLE);
        selectedFlag = true;
        arrowToggle.expand();
        ((CashfreeNativeCheckoutActivity) listener).Z(PaymentMode.NET_BANKING);
    }

    /**
     * Sets the stroke of every card whose bank code differs from the given one to transparent and
     * leaves the matching card for the caller to color. For example, with codes 3, 7 and 9 and 7
     * given, cards 3 and 9 are cleared. Passing -1 clears every card whose code is not -1 and also
     * disables the pay button.
     */
    public final void highlightSelection(int selectedBankIndex) {
        for (MaterialCardView cardView : bankCardViews) {
            if (selectedBankIndex != ((BankItem) cardView.getTag()).bankIndex) {
                int normalColor = ContextCompat.getColor(cardView.getContext(), android.R.color.transparent);
                cardView.setStrokeColor(normalColor);
            }
        }
        if (selectedBankIndex == -1) {
            payButton.setEnabled(false);
        }
    }

    @Override
    public boolean isSelected() {
        return selectedFlag;
    }
}
