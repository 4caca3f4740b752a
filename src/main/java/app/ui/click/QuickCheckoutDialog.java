/*
 * Bottom sheet that lists quick payment options and lets the pay button carry the chosen one.
 * onCreate binds the views, leaves the pay button disabled, and attaches a PaymentModeAdapter with
 * the first row marked for auto-selection. It also themes the text and wires the show-others text
 * and the pay button to dispatchers. Selection lives in two places: each row's radio button, and
 * the pay button's tag, which holds a PaymentInitiationData built from the chosen option. Binding
 * row 0 and clicking a row through ItemClickAction both set that tag and enable the button. Rows
 * register in the adapter's selectedItems so that a click can uncheck the rest.
 */
package app.ui.click;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.fantasy.sg11.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import dispatch.ItemSelectionCallback;
import model.QuickCheckoutData;
import res.ResourceLoader;
import style.ButtonStyler;
import tint.DrawableTint;
import util.TextChecks;
import widgets.ButtonTint;

public final class QuickCheckoutDialog extends BottomSheetDialog {

    public final QuickCheckoutData paymentData;

    public final CFTheme theme;

    public final OrderDetails orderDetails;

    /**
     * Declared as QuickCheckoutCallback but filled with the checkout activity, which therefore
     * implements that interface.
     */
    public final QuickCheckoutCallback callback;

    public TextView showOthersText;

    public RecyclerView appList;

    public MaterialButton payButton;

    public TextView quickTitle;

    public TextView quickMessage;

    public QuickCheckoutDialog(CashfreeNativeCheckoutActivity activity,
                                QuickCheckoutData paymentData,
                                OrderDetails orderDetails,
                               CFTheme cfTheme,
                               CashfreeNativeCheckoutActivity paymentIntentCallback) {
        super(activity, R.style.CFBottomSheetDialog);

        this.paymentData = paymentData;
        this.orderDetails = orderDetails;
        theme = cfTheme;
        this.callback = paymentIntentCallback;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cf_dialog_quick_checkout);

        appList = findViewById(R.id.rv_quick_checkout);
        showOthersText = findViewById(R.id.tv_show_others);
        payButton = findViewById(R.id.btn_pay);
        quickTitle = findViewById(R.id.tv_quick_title);
        quickMessage = findViewById(R.id.tv_quick_message);
        // Stays disabled until a row writes a PaymentInitiationData into its tag.
        payButton.setEnabled(false);

        // ItemSelectionCallback keeps this dialog as its owner; the adapter and ItemClickAction
        // reach the pay button through it.
        PaymentModeAdapter paymentModeAdapter = new PaymentModeAdapter(theme,
                paymentData, new ItemSelectionCallback(this, 6));

        appList.setLayoutManager(new LinearLayoutManager(getContext()));
        appList.setAdapter(paymentModeAdapter);
        // Rows are bound during a later layout pass, so setting this flag after setAdapter still
        // takes effect for row 0.
        paymentModeAdapter.autoSelectFirst = true;

        // Styling of pay button
        ButtonStyler.stylePayButton(payButton, orderDetails, theme);

        int textColor = Color.parseColor(theme.getPrimaryTextColor());
        int bgColor = Color.parseColor(theme.getNavigationBarBackgroundColor());

        // Enabled views take the theme color and disabled ones gray, because the first matching
        // state set wins.
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_enabled}, // enabled
                new int[] {-android.R.attr.state_enabled}, // disabled
        };
        int[] colors = new int[] {
                textColor,
                Color.GRAY
        };
        int[] actionColors = new int[] {
                bgColor,
                Color.GRAY
        };
        ColorStateList colorStateList = new ColorStateList(states, colors);
        ColorStateList actionColorStateList = new ColorStateList(states, actionColors);
        showOthersText.setTextColor(actionColorStateList);
        quickTitle.setTextColor(colorStateList);
        quickMessage.setTextColor(colorStateList);

        Drawable divider;
        divider = ResourceLoader.Drawables.getDrawable(getContext().getResources(), R.drawable.cf_quick_checkout_divider,
                getContext().getTheme());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // If the drawable can't be loaded, DividerItemDecoration keeps its default divider.
        if (divider != null) {
            dividerItemDecoration.setDrawable(divider);
        }
        appList.f(dividerItemDecoration);

        showOthersText.setOnClickListener(new ClickActionDispatcher(this, 2));
        payButton.setOnClickListener(new ClickDispatcher(this, 1));
    }

    public interface QuickCheckoutCallback {

    }

    /**
     * Binds each QuickCheckoutData option to a row, choosing its label, masked number and icon. It
     * also tracks the bound rows so that only one of them stays checked.
     */
    public static final class PaymentModeAdapter extends RecyclerView.Adapter {
        public final CFTheme theme;

        public final List<QuickCheckoutData.PaymentOption> paymentModes;

        /**
         * Every bound holder is added here; because this is a set, a recycled holder that is bound
         * again is stored only once.
         */
        public final HashSet<SelectableItem> selectedItems = new HashSet<>();

        public final OnItemSelectListener itemListener;

        /**
         * When true, binding row 0 checks it and prepares the pay button as if the row had been
         * clicked. The flag is never cleared here, so every rebind of row 0 repeats that.
         */
        public boolean autoSelectFirst = false;

        public PaymentModeAdapter(CFTheme theme, QuickCheckoutData paymentData, ItemSelectionCallback itemListener) {
            this.theme = theme;
            this.paymentModes = paymentData.paymentOptions;
            this.itemListener = itemListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
            // Inflated with a null root, so the layout params of the item's XML root are not
            // applied.
            View appView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cf_dialog_item_quick_payment_mode, null);
            return new PaymentModeViewHolder(appView, theme);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PaymentModeViewHolder viewHolder = (PaymentModeViewHolder) holder;
            QuickCheckoutData.PaymentOption paymode = paymentModes.get(position);
            // Masking keeps the first two characters and the characters at indices 7 to 9, so
            // 9876543210 becomes 98XXXXX210. A number shorter than ten characters makes substring
            // throw StringIndexOutOfBoundsException, and any characters after index 9 are dropped.
            if (!TextChecks.isEmpty(paymode.phoneNo)) {
                String phoneNo = paymode.phoneNo;
                phoneNo = phoneNo.substring(0, 2) + "XXXXX" + phoneNo.substring(7, 10);
                viewHolder.paymentNumberText.setText(phoneNo);
                viewHolder.paymentNumberText.setVisibility(View.VISIBLE);
            } else {
                if (paymode.paymentMode == PaymentMode.UPI_COLLECT) {
                    String vpa = paymode.id;
                    // The part before @ is shortened when it is longer than 11 characters, keeping
                    // four characters at each end: abcdefghijklm@upi becomes abcd...jklm@upi,
                    // while john@upi is unchanged. Only the first two pieces are kept. An id of
                    // just @ splits into an empty array and is shown as it is.
                    String[] upiVpa = vpa.split("@");
                    if (upiVpa.length != 0) {
                        vpa = "";
                        if (upiVpa[0].length() > 11) {
                            vpa += upiVpa[0].substring(0, 4) + "..." + upiVpa[0].substring(upiVpa[0].length() - 4);
                        } else {
                            vpa += upiVpa[0];
                        }
                        if (upiVpa.length > 1) {
                            vpa += "@" + upiVpa[1];
                        }
                    }
                    viewHolder.paymentNumberText.setText(vpa);
                    viewHolder.paymentNumberText.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.paymentNumberText.setVisibility(View.GONE);
                }
            }
            // For UPI collect, the mode label is hidden and the title slot shows the mode name
            // instead of the option's name.
            if (paymode.paymentMode == PaymentMode.UPI_COLLECT) {
                viewHolder.modeText.setVisibility(View.GONE);
                viewHolder.appNameText.setText(viewHolder.getModeTitle(paymode.paymentMode));
            } else {
                viewHolder.modeText.setVisibility(View.VISIBLE);
                viewHolder.modeText.setText(viewHolder.getModeTitle(paymode.paymentMode));
                viewHolder.appNameText.setText(paymode.name);
            }

            // Load icon
            if (paymode.paymentMode == PaymentMode.UPI_INTENT) {
                // Without a base64 icon the image view is left as it was. A string that can't be
                // decoded gives a null bitmap, which clears the image.
                if (paymode.base64Icon != null) {
                    byte[] decodedString = Base64.decode(paymode.base64Icon, Base64.NO_WRAP);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    viewHolder.appIcon.setImageBitmap(decodedByte);
                }
            } else {
                // UPI is the default icon; only wallet, pay later and net banking get their own.
                // The chosen placeholder is tinted with the theme color before the image URL loads
                // over it.
                int fallback = R.drawable.cf_ic_upi;
                switch (paymode.paymentMode) {
                    case WALLET:
                        fallback = R.drawable.cf_ic_wallet;
                        break;
                    case PAY_LATER:
                        fallback = R.drawable.cf_ic_pay_later;
                        break;
                    case NET_BANKING:
                        fallback = R.drawable.cf_ic_bank_placeholder;
                        break;
                }
                Resources resources = viewHolder.itemView.getResources();
                Drawable placeHolderDrawable = ResourceLoader.Drawables.getDrawable(resources, fallback, null);
                int bgColor = Color.parseColor(viewHolder.theme.getNavigationBarBackgroundColor());
                if (placeHolderDrawable != null) {
                    DrawableTint.Impl.setTintList(placeHolderDrawable,
                            ColorStateList.valueOf(bgColor));
                }
                viewHolder.appIcon.loadUrl(paymode.imageUrl, placeHolderDrawable);
            }

            // Cleared first because holders are recycled and may still carry a check from another
            // row.
            viewHolder.radioButton.setChecked(false);
            if (autoSelectFirst && position == 0) {
                viewHolder.radioButton.setChecked(true);
                QuickCheckoutData.PaymentOption paymentModeSelected = paymentModes.get(position);

                PaymentInitiationData paymentInitiationData = new PaymentInitiationData(paymentModeSelected.paymentMode);
                paymentInitiationData.setName(paymentModeSelected.name);
                paymentInitiationData.setCode(paymentModeSelected.code);
                paymentInitiationData.setPhoneNo(paymentModeSelected.phoneNo);
                paymentInitiationData.setId(paymentModeSelected.id);

                // Same cast as in ItemClickAction; it fails unless the listener is an
                // ItemSelectionCallback owned by a QuickCheckoutDialog.
                QuickCheckoutDialog dialog = (QuickCheckoutDialog) ((ItemSelectionCallback) itemListener).owner;
                dialog.payButton.setTag(paymentInitiationData);
                dialog.payButton.setEnabled(true);
            }

            // A new listener is created on each bind, so it captures this row's current position.
            viewHolder.container.setOnClickListener(new ItemClickAction(this, viewHolder, position));
            selectedItems.add(viewHolder);
        }

        @Override
        public void p(RecyclerView.ViewHolder holder) {
        }

        @Override
        public int getItemCount() {
            return paymentModes.size();
        }

        public interface OnItemSelectListener {
        }
    }

    /**
     * The radio button is tinted with the theme color when checked and gray otherwise.
     */
    public static final class PaymentModeViewHolder extends RecyclerView.ViewHolder implements SelectableItem {
        public final AppCompatRadioButton radioButton;

        public final CFNetworkImageView appIcon;

        public final TextView appNameText;

        public final TextView paymentNumberText;

        public final TextView modeText;

        public final RelativeLayout container;

        public final CFTheme theme;

        public PaymentModeViewHolder(View appView, CFTheme theme) {
            super(appView);

            container = appView.findViewById(R.id.quick_checkout_app);
            appIcon = appView.findViewById(R.id.app_img);
            appNameText = appView.findViewById(R.id.app_name);
            paymentNumberText = appView.findViewById(R.id.tv_payment_no);
            modeText = appView.findViewById(R.id.app_mode);
            radioButton = appView.findViewById(R.id.rb_quick_checkout);

            this.theme = theme;

            int bgColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
            int textColor = Color.parseColor(theme.getPrimaryTextColor());
            int[][] states = new int[][] {
                    new int[] { android.R.attr.state_checked}, // checked
                    new int[] {-android.R.attr.state_checked}, // unchecked
            };
            int[] colors = new int[] {
                    bgColor,
                    Color.GRAY
            };
            ColorStateList colorStateList = new ColorStateList(states, colors);

            appNameText.setTextColor(textColor);
            paymentNumberText.setTextColor(textColor);
            modeText.setTextColor(textColor);

            ButtonTint.Impl.setButtonTintList(radioButton, colorStateList);
        }

        /**
         * Any mode other than wallet, pay later and net banking, including both UPI modes, gets
         * the UPI title. It is upper-cased with Locale.ROOT so the result doesn't vary with the
         * device language.
         */
        public String getModeTitle(PaymentMode paymentMode) {
            switch (paymentMode) {
                case WALLET:
                    return itemView.getResources().getString(R.string.cf_title_wallet);
                case PAY_LATER:
                    return itemView.getResources().getString(R.string.cf_title_pay_later);
                case NET_BANKING:
                    return itemView.getResources().getString(R.string.cf_title_nb);
                default:
                    return itemView.getResources().getString(R.string.cf_title_upi).toUpperCase(Locale.ROOT);
            }
        }

        @Override
        public void deselect() {
            radioButton.setChecked(false);
        }
    }

    /**
     * Lets the adapter uncheck rows through selectedItems without depending on the holder class.
     */
    public interface SelectableItem {
        void deselect();
    }
}
