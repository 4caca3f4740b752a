/*
 * Bottom-sheet dialog that lists UPI apps for a payment and shows the merchant name, order id and
 * amount in the theme's colors. The constructor filters and orders the caller's app list in place,
 * and onCreate then hands that same list to a UPISeamlessAdapter. Back presses open a separate
 * c5.f dialog held in the dialog field, which is dismissed before each replacement and again in
 * onStop.
 */
package app.upi;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.i0_2;
import androidx.camera.camera2.internal.p_2;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.e_2;
import app.ui.click.g_2;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.hidden.network.response.models.config.MerchantInfo;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.hidden.seamless.adapter.UPISeamlessAdapter;
import com.fantasy.sg11.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

public class UpiAppsDialog extends BottomSheetDialog {

    public final OrderDetails orderDetails;
    public final MerchantInfo merchantInfo;
    public final UpiListener listener;
    public final CFTheme theme;
    public final ArrayList<CFUPIApp> apps;
    /**
     * Most recent dialog opened by onBackPressed; it stays null until the first back press.
     */
    public c5.f dialog;

    public ImageView cancelButton;
    public ImageView infoButton;
    public TextView headerText;
    public TextView midText;
    public TextView orderIdText;
    public RecyclerView upiRecycler;
    public TextView amountText;
    public View cardView;

    public static final int DEFAULT_INDEX = 0;

    public interface UpiListener {
    }

    public UpiAppsDialog(@NonNull Context context
            , ArrayList<CFUPIApp> appList
            , List<String> priorityList
            , List<String> blackList
            , OrderDetails orderDetails
            , MerchantInfo merchantInfo
            , CFTheme theme
            , UpiListener listener) {

        super(context);

        // Blacklisted app ids are removed from the caller's own list through the iterator, and a
        // null or empty blacklist skips the filtering.
        Iterator<CFUPIApp> iterator = appList.iterator();
        if (blackList != null && !blackList.isEmpty()) while (iterator.hasNext()) {
            if (blackList.contains(iterator.next().getAppId())) iterator.remove();
        }

        // apps refers to the same list that is sorted afterwards, so it sees the final order.
        this.apps = appList;
        if (priorityList == null || priorityList.isEmpty()) {
            // Arrays.asList over the resource array supports set, which the in-place reverse below
            // needs.
            priorityList = Arrays.asList(context.getResources().getStringArray(R.array.cf_upi_priority_apps));
        }
        // Reversing turns the first listed id into the highest index, which AppPriorityComparator
        // sorts first; a caller-supplied list is also reversed in place. Example: [A, B] becomes
        // [B, A], so A sorts before B, and unlisted apps follow in their prior order.
        Collections.reverse(priorityList);
        Collections.sort(appList, new AppPriorityComparator(priorityList));

        // A saved JSON array of app ids under upi_list, when present, overrides the priority
        // order. A malformed value is logged, and any ids read before the error are still used.
        String order = h5.a_2.b.a.getString("upi_list");
        List<String> upiOrders = new ArrayList<>();
        if (order != null && !order.isEmpty()) {
            try {
                JSONArray jsonArray = new JSONArray(order);
                for (int i = 0; i < jsonArray.length(); i++) {
                    upiOrders.add(jsonArray.getString(i));
                }
            } catch (Exception e) {
                j4.a_2.c().b("ConversionUtils", e.getMessage());
            }
        }

        if (!upiOrders.isEmpty()) {
            // Same reverse-then-sort step as above. Because Collections.sort is stable, apps
            // absent from the saved order keep the order from the first sort, behind the listed
            // ones.
            Collections.reverse(upiOrders);
            Collections.sort(appList, new ItemOrderComparator(upiOrders, 0));
        }


        this.listener = listener;
        this.orderDetails = orderDetails;
        this.merchantInfo = merchantInfo;
        this.theme = theme;
    }

    public void setCardAlpha(float alpha) {
        // Fades the card to alpha over the platform's short animation time; the card ends VISIBLE
        // only when alpha is exactly 1, and GONE for any other value.
        int animTime = getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
        cardView.animate().alpha(alpha).setDuration(animTime).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (alpha == 1f) cardView.setVisibility(View.VISIBLE);
                else cardView.setVisibility(View.GONE);
                cardView.clearAnimation();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // An already showing dialog is dismissed first, so at most one is on screen, and a new one
        // is always created.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();

        dialog = new c5.f(getContext(), theme, new i0_2(this, 11));
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cf_dialog_upi_seamless);

        cancelButton = findViewById(R.id.btn_cancel);
        infoButton = findViewById(R.id.btn_info);
        headerText = findViewById(R.id.tv_header);
        midText = findViewById(R.id.tv_mid);
        orderIdText = findViewById(R.id.tv_order_id);
        upiRecycler = findViewById(R.id.upi_rv);
        amountText = findViewById(R.id.tv_amount);
        cardView = findViewById(R.id.cardView);

        midText.setText(merchantInfo.getMerchantName());
        orderIdText.setText(orderDetails.getOrderId());
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // USD orders use the dollar string and all others the rupee string, with the order amount
        // as the format argument.
        builder.append(String.format(
                "USD".equals(orderDetails.getOrderCurrency()) ? getContext().getString(R.string.cf_usd_pay_text_toolbar)
                        : getContext().getString(R.string.cf_rupee_pay_text_toolbar),
                orderDetails.getOrderAmount()
        ));
        // Shrinks the last two characters to 80% size, for example the 50 in text ending 100.50;
        // the text must be at least two characters long.
        builder.setSpan(new RelativeSizeSpan(0.8f), builder.length() - 2, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        amountText.setText(builder);

        String primaryTextColor = theme.getPrimaryTextColor();
        String backgroundColor = theme.getBackgroundColor();

        // Color.parseColor throws IllegalArgumentException if the theme supplies a color string it
        // cannot parse.
        int primaryColor = Color.parseColor(primaryTextColor);
        int backgroundPrimaryColor = Color.parseColor(backgroundColor);

        headerText.setTextColor(primaryColor);
        findViewById(R.id.pl_container).setBackgroundColor(backgroundPrimaryColor);

        m0.a_2.b_2.g(infoButton.getDrawable(), primaryColor);
        m0.a_2.b_2.g(cancelButton.getDrawable(), primaryColor);


        UPISeamlessAdapter adapter = new UPISeamlessAdapter(theme, new ac.f(this, 8), new p_2(this, 9));

        cancelButton.setOnClickListener(new g_2(this, 8));
        infoButton.setOnClickListener(new c5.d_2(this, 9));
        cardView.setOnClickListener(new e_2(this, 10));
        // The card starts hidden; a call to setCardAlpha with 1 is what makes it visible.
        cardView.setVisibility(View.GONE);

        // The adapter receives the already filtered and sorted apps list before it is attached to
        // the RecyclerView.
        adapter.w = apps;
        adapter.s();
        adapter.g();

        upiRecycler.setAdapter(adapter);

        // Neither back nor outside taps cancel the sheet directly, and back presses reach the
        // onBackPressed override above.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setOnShowListener(new c5.a_2(this, 1));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissing here keeps the back-press dialog from staying on screen after this sheet
        // stops.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

}
