/*
 * Builds the UPI payment section of a checkout list. The constructor inflates the layout into the
 * parent and themes it. It gives listeners built around this holder to the VPA field, QR card,
 * save checkbox, pay button and collect header. It then orders the supplied UPI apps by a priority
 * list from resources and passes them to the UI thread. clearSelectedViews removes the highlight
 * from every app card but one and empties the VPA field unless the VPA is the one kept, while
 * onSelected marks the section selected, expands its body and tells the host activity that UPI
 * intent mode was picked.
 */
package app.checkout.payment;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.a0;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.api.utils.CFUPIUtil;
import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.fantasy.sg11.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.checkout.mode.PaymentModeItem;
import app.emi.FocusChangeListener;
import app.ui.click.ActionClickListener;
import app.ui.click.ClickDispatcher;
import app.ui.widget.ButtonStyler;
import app.ui.widget.ToggleCallback;
import t0.f0_2;

public final class UpiModeHolder extends PaymentModeItem {

    public final View root;
    public final UpiHost host;

    public final TextInputLayout vpaLayout;
    public final TextInputEditText vpaInput;
    public final MaterialCardView collectCard;
    public final ToggleCallback collectArrow, intentArrow;
    public final ConstraintLayout collectHeader, collectBody;
    public final LinearLayoutCompat upiBody;
    public final GridLayout appsGrid;

    public final LayoutInflater inflater;
    public boolean active = true;
    /**
     * Set by onSelected and returned by isSelected.
     */
    public boolean selected = false;

    /**
     * One listener instance serves both the QR card and the pay button.
     */
    public final ActionClickListener cardClickListener = new ActionClickListener(this, 6);
    public final MaterialButton payButton;
    public final OrderDetails orderDetails;
    /**
     * Cards walked by clearSelectedViews; each must carry a non-null String tag, since that method
     * casts the tag and calls equals on it.
     */
    public final ArrayList<MaterialCardView> cardViews = new ArrayList<>();

    public UpiModeHolder(LinearLayoutCompat parent,
                         OrderDetails orderDetails,
                         boolean showUpiCollect,
                         boolean showUpiQr,
                         CFTheme theme,
                         ArrayList<CFUPIApp> upiApps,
                         UpiHost host) {

        // With a non-null parent, inflate attaches the layout and returns the parent itself, so
        // root is the parent and the findViewById lookups below search all of its children.
        root = LayoutInflater.from(parent.getContext()).inflate(R.layout.cf_item_payment_mode_upi, parent);
        this.host = host;
        this.orderDetails = orderDetails;

        inflater = LayoutInflater.from(root.getContext());

        vpaInput = root.findViewById(R.id.tie_upi_vpa);
        final LinearLayoutCompat header = root.findViewById(R.id.view_upi_ic);
        final AppCompatImageView headerIcon = root.findViewById(R.id.iv_upi_ic);
        collectCard = root.findViewById(R.id.upi_collect_card);
        collectHeader = root.findViewById(R.id.collect_upi_header);
        final AppCompatTextView collectTitle = root.findViewById(R.id.collect_upi_header_text);
        collectArrow = new ToggleCallback(root.findViewById(R.id.iv_upi_arrow_collect), theme);
        collectBody = root.findViewById(R.id.collect_upi_body);
        vpaLayout = root.findViewById(R.id.til_upi_vpa);
        final RelativeLayout container = root.findViewById(R.id.rl_upi_payment_mode);
        upiBody = root.findViewById(R.id.ll_upi_body);
        appsGrid = root.findViewById(R.id.gl_cf_upi_apps);
        intentArrow = new ToggleCallback(root.findViewById(R.id.iv_upi_arrow), theme);
        final TextView orTitle = root.findViewById(R.id.tv_or);
        final TextView footerText = root.findViewById(R.id.tv_upi);
        payButton = root.findViewById(R.id.btn_upi);
        final ActionClickListener qrCodeClickListener = cardClickListener;
        final AppCompatImageView qrIcon = root.findViewById(R.id.iv_qr);
        final GridLayout appsGrid = this.appsGrid;
        final TextView qrTitle = root.findViewById(R.id.tv_qr);
        final LinearLayoutCompat upiBody = this.upiBody;
        final MaterialCheckBox saveCheckBox = root.findViewById(R.id.cb_upi_save);

        // The collect card is made visible only when collect is allowed, and the "or" divider
        // between it and the app grid only when there are apps as well.
        if (showUpiCollect) {
            collectCard.setVisibility(View.VISIBLE);
            if (!upiApps.isEmpty()) orTitle.setVisibility(View.VISIBLE);
        }

        ButtonStyler.applyTheme(payButton, orderDetails, theme);

        // Color.parseColor throws IllegalArgumentException if the theme holds a colour string it
        // cannot parse.
        int primaryColor = Color.parseColor(theme.getNavigationBarBackgroundColor());
        int primaryText = Color.parseColor(theme.getPrimaryTextColor());

        f0_2.r(header, ColorStateList.valueOf(primaryColor));
        headerIcon.setSupportImageTintList(ColorStateList.valueOf(primaryColor));
        // A ColorStateList uses the first state set that matches, so in the arrays that follow
        // index 0 is the enabled colour and index 1 the disabled one.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}, // enabled
                new int[]{-android.R.attr.state_enabled}, // disabled
        };
        int[] enabledTint = new int[]{primaryColor, Color.GRAY};
        int[] enabledTextColor = new int[]{primaryText, Color.WHITE};
        vpaLayout.setBoxStrokeColor(primaryColor);
        vpaLayout.setHintTextColor(new ColorStateList(states, enabledTint));
        x0.b_2.a_2.c(saveCheckBox, new ColorStateList(states, enabledTint));
        footerText.setTextColor(primaryText);
        // qrIcon and qrTitle are null-checked because findViewById returns null when the inflated
        // layout lacks those ids.
        if (qrIcon != null) x0.d_2.a(qrIcon, ColorStateList.valueOf(primaryColor));
        if (qrTitle != null) qrTitle.setTextColor(new ColorStateList(states, enabledTextColor));
        collectTitle.setTextColor(primaryText);
        orTitle.setTextColor(primaryText);
        // setAutofillHints exists only from API 26, so older devices skip the hint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vpaInput.setAutofillHints("upiVirtualPaymentAddress");
        }
        vpaInput.addTextChangedListener(new UpiTextWatcher(this));
        vpaInput.setOnEditorActionListener(new TextHandle(this, 0));
        // The "vpa" tag is what clearSelectedViews compares against to keep the VPA field
        // untouched.
        vpaInput.setTag("vpa");

        //default hidden
        upiBody.setVisibility(View.GONE);
        // Three columns and two rows give six cells, the same count behind the sixth-slot More
        // rule below.
        appsGrid.setColumnCount(3);
        appsGrid.setRowCount(2);
        final MaterialCardView qrCV = root.findViewById(R.id.mcv_qr);
        if (showUpiQr && qrCV != null) {
            qrCV.setVisibility(View.VISIBLE);
            // The QR card's tag names only its payment mode; the app fields stay null.
            qrCV.setTag(new ModeTag(PaymentMode.QR_CODE, null, null, null));
            qrCV.setOnClickListener(qrCodeClickListener);
        }

        // Persist payment instrument
        saveCheckBox.setOnCheckedChangeListener(new SwitchCheckListener(this, 2));
        // Checked after the listener is attached, so the listener sees the change whenever the box
        // starts unchecked.
        saveCheckBox.setChecked(true);

        // pay button click.
        payButton.setOnClickListener(qrCodeClickListener);
        container.setOnClickListener(new PaymentModeClickListener(this, host, 0));

        // add focus listener to vpa
        vpaInput.setOnFocusChangeListener(new FocusChangeListener(this, 2));

        // Example: priority ids [A, B] and apps [C, A] give the map {A, C}; the first loop takes
        // A, the second appends C, so the list is [A, C]. Apps sharing an id collapse to the last
        // one in upiApps.
        final String[] app_ids = root.getResources().getStringArray(R.array.cf_upi_priority_apps);
        final List<String> appIds = Arrays.asList(app_ids);
        HashMap<String, CFUPIApp> unprioritizedApps = new HashMap<>();
        for (int index = 0; index < upiApps.size(); index++) {
            final CFUPIApp e = upiApps.get(index);
            unprioritizedApps.put(e.getAppId(), e);
        }
        ArrayList<CFUPIApp> sortedApps = new ArrayList<>();

        // Traverse the app in priority first and construct the upi list with the priority apps
        for (int index = 0; index < appIds.size(); index++) {
            String appId = appIds.get(index);
            if (unprioritizedApps.containsKey(appId)) {
                sortedApps.add(unprioritizedApps.get(appId));
                // Removing the entry stops a priority id listed twice from adding its app twice,
                // and leaves only unlisted apps for the next loop.
                unprioritizedApps.remove(appId);
            }
        }

        // then add the leftover apps
        Set<Map.Entry<String, CFUPIApp>> pendingApps = unprioritizedApps.entrySet();
        // Leftover apps follow HashMap iteration order, which is unspecified, not the order of
        // upiApps.
        for (Map.Entry<String, CFUPIApp> app : pendingApps) {
            sortedApps.add(app.getValue());
        }

        // With more than six apps a "More" tile takes the sixth slot
        if (!sortedApps.isEmpty() && sortedApps.size() > 6) {
            final Context context = root.getContext();
            if (context != null) {
                final Resources resources = context.getResources();
                final Resources.Theme theme1 = context.getTheme();
                Drawable drawable = k0.f.a_2.a(resources, R.drawable.show_more, theme1);
                byte[] icon;
                String icon_str = "";

                // If encoding throws, the exception is swallowed and the More app is built with an
                // empty icon string.
                try {
                    icon = CFUPIUtil.encodeIcon(drawable);
                    icon_str = new String(icon);
                } catch (Exception ignored) {
                }

                sortedApps.add(5, new CFUPIApp("More", icon_str, "More"));
            }
        }

        // build upi intent views
        ThreadUtil.runOnUIThread(new a0(this, sortedApps, 25));

        collectHeader.setOnClickListener(new ClickDispatcher(this, 6));
    }

    /**
     * Sets a transparent stroke on every card whose tag differs from excludeViewTag, then, unless
     * excludeViewTag is "vpa", empties the VPA field and drops its focus. A null excludeViewTag
     * clears every card and the VPA field, and a card with a null or non-String tag throws.
     */
    public final void clearSelectedViews(String excludeViewTag) {
        for (MaterialCardView cardView : cardViews) {
            String viewTag = (String) cardView.getTag();
            if (viewTag.equals(excludeViewTag)) continue;

            cardView.setStrokeColor(ContextCompat.getColor(cardView.getContext(), android.R.color.transparent));
        }

        if (!("vpa".equals(excludeViewTag))) {
            // External clicked view is not VPA. Clear focus from VPA view
            vpaInput.setText("");
            vpaInput.clearFocus();
        }
    }

    /**
     * Value stored as a view tag to describe a payment choice; the QR card fills only paymentMode
     * and leaves the app fields null.
     */
    public static final class ModeTag {
        public final PaymentMode paymentMode;
        public final String appId;
        public final String appName;
        public final String iconData;

        public ModeTag(PaymentMode paymentMode, String appId, String appName, String iconData) {
            this.paymentMode = paymentMode;
            this.appId = appId;
            this.appName = appName;
            this.iconData = iconData;
        }
    }

    /**
     * host must be a CashfreeNativeCheckoutActivity or the cast throws ClassCastException; the
     * host is told UPI_INTENT after the body is shown, and the intent arrow is toggled last.
     */
    @Override
    public final void onSelected() {
        selected = true;
        upiBody.setVisibility(View.VISIBLE);
        ((CashfreeNativeCheckoutActivity) host).Z(PaymentMode.UPI_INTENT);
        intentArrow.toggle();
    }

    @Override
    public final boolean isSelected() {
        return selected;
    }

    public interface UpiHost {
    }

}
