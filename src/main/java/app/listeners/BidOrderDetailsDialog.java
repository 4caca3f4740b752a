/*
 * Shows one bid order in a bottom sheet that the user can only close through its own controls. The
 * caller passes the order and a dismiss callback to the constructor. onCreate sets the sheet style
 * and closes the sheet at once when no order was given. onCreateView inflates the layout and fills
 * the binding, and onViewCreated writes the order's side, id, quantity, price, profit, placement
 * time and status into it. The binding exists only between onCreateView and onDestroyView, and
 * onDismiss hands control back to the caller through the callback.
 */
package app.listeners;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function0;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fantasy.sg11.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textview.MaterialTextView;

import kotlin.Unit;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import app.matchdetails.ClickDispatcher;

import app.opinion.model.BidOrderElement;

import app.binding.profile.ItemCardBinding;

import com.tornera.fantasy.main.dashboard.matchdetails.adapter.ClickActionListener;

public final class BidOrderDetailsDialog extends BottomSheetDialogFragment {
    public static final int DEFAULT_CODE = 0;
    /**
     * Emptied in onDestroyView alongside the binding.
     */
    public final LinkedHashMap _$_findViewCache = new LinkedHashMap();
    /**
     * The order being shown; onViewCreated reads it for every field of the sheet, and it is null
     * only when the no-argument constructor was used.
     */
    public final BidOrderElement args;
    /**
     * Set by onCreateView and cleared by onDestroyView, so it is non-null only while the sheet's
     * view exists; onViewCreated re-reads it and asserts it is non-null before each use.
     */
    public ItemCardBinding binding;
    /**
     * Run once per dismissal from onDismiss, after the framework's own dismiss handling.
     */
    public final Function0<Unit> onDismissListener;

    /**
     * The framework's own re-creation of the sheet: the order cannot be kept in a Bundle, so with
     * no args onCreate closes the sheet again.
     */
    public BidOrderDetailsDialog() {
        // The no-op callback meets the other constructor's non-null rule, so a re-created sheet
        // can still be dismissed without failing in onDismiss.
        this(null, () -> Unit.INSTANCE);
    }

    /**
     * onDismiss must not be null, because onDismiss calls it with no null check. A null args
     * closes the sheet in onCreate.
     */
    public BidOrderDetailsDialog(BidOrderElement args, Function0<Unit> onDismiss) {
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        this.args = args;
        this.onDismissListener = onDismiss;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Applies the BottomDialog theme with style constant 2. This has to happen before the
        // dialog is built, which is why it is done in onCreate.
        setStyle(2, R.style.BottomDialog);
        // With cancelling off, a back press or a tap outside the sheet does not close it; only a
        // dismiss call from code or from a listener does.
        setCancelable(false);
        if (args == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Every required child is looked up; the first missing one is reported by its resource name.
        View inflate = inflater.inflate(R.layout.dialog_bid_order_details, container, false);
        // id starts at the first looked-up ID, so when that very first lookup fails, the throw
        // below reports btn_close without any else branch having set id.
        int id = R.id.btn_close;
        ImageView findChild = (ImageView) ViewBindings.findChildViewById(inflate, id);
        if (findChild != null) {
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.button_okay);
            if (materialTextView != null) {
                LinearLayout stickyFooter = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.cl_sticky_footer);
                if (stickyFooter != null) {
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.ll_bid_question);
                    if (constraintLayout2 != null) {
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_buy_price);
                        if (linearLayout != null) {
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_prediction_order_placed_header);
                            if (linearLayout2 != null) {
                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_prediction_outcome);
                                if (linearLayout3 != null) {
                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_profit);
                                    if (linearLayout4 != null) {
                                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_quantity);
                                        if (linearLayout5 != null) {
                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_bid_order_buy_price);
                                            if (textView != null) {
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_bid_order_profit);
                                                if (textView2 != null) {
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_bid_order_quantity);
                                                    if (textView3 != null) {
                                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_bid_status);
                                                        if (appCompatTextView != null) {
                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_order_date_time);
                                                            if (textView4 != null) {
                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_order_id);
                                                                if (textView5 != null) {
                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_prediction_outcome);
                                                                    if (textView6 != null) {
                                                                        // The layout's root must be a LinearLayoutCompat;
                                                                        // any other root type makes this cast fail.
                                                                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate;
                                                                        // Only the root and the thirteen child views passed
                                                                        // here are kept; the sticky footer, buy-price row
                                                                        // and order-placed header are looked up above only
                                                                        // to require that they exist.
                                                                        this.binding = new ItemCardBinding(linearLayoutCompat, findChild, materialTextView, constraintLayout2, linearLayout3, linearLayout4, linearLayout5, textView, textView2, textView3, appCompatTextView, textView4, textView5, textView6);
                                                                        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.root");
                                                                        return linearLayoutCompat;
                                                                    }
                                                                    id = R.id.tv_prediction_outcome;
                                                                } else {
                                                                    id = R.id.tv_order_id;
                                                                }
                                                            } else {
                                                                id = R.id.tv_order_date_time;
                                                            }
                                                        } else {
                                                            id = R.id.tv_bid_status;
                                                        }
                                                    } else {
                                                        id = R.id.tv_bid_order_quantity;
                                                    }
                                                } else {
                                                    id = R.id.tv_bid_order_profit;
                                                }
                                            } else {
                                                id = R.id.tv_bid_order_buy_price;
                                            }
                                        } else {
                                            id = R.id.ll_quantity;
                                        }
                                    } else {
                                        id = R.id.ll_profit;
                                    }
                                } else {
                                    id = R.id.ll_prediction_outcome;
                                }
                            } else {
                                id = R.id.ll_prediction_order_placed_header;
                            }
                        } else {
                            id = R.id.ll_buy_price;
                        }
                    } else {
                        id = R.id.ll_bid_question;
                    }
                } else {
                    id = R.id.cl_sticky_footer;
                }
            } else {
                id = R.id.button_okay;
            }
        }
        // Only a failed lookup reaches this line, since the success path returns; getResourceName
        // turns the numeric ID into its package-qualified resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance may live on; a later onCreateView builds a fresh one.
        this.binding = null;
        this._$_findViewCache.clear();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // The callback runs after super.onDismiss, so the sheet is already dismissed when the
        // caller is notified.
        this.onDismissListener.invoke();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // onCreateView either filled the binding or threw, so it is non-null here for a normally
        // created view.
        ItemCardBinding it = this.binding;
        Intrinsics.checkNotNull(it);
        // Each listener receives this dialog and an integer; what a click does is decided inside
        // those listener classes.
        ClickActionListener clickActionListener = new ClickActionListener(this, 29);
        it.avatarImage.setOnClickListener(clickActionListener);

        ItemCardBinding it2 = this.binding;
        Intrinsics.checkNotNull(it2);
        ClickDispatcher clickHandler = new ClickDispatcher(this, 22);
        it2.divider.setOnClickListener(clickHandler);

        // Yes and no orders differ only in the label text and in the yes or no drawable set on
        // infoGroup. The second check is always true when it is reached, so exactly one of the two
        // styles is applied.
        if (args.isYes) {
            ItemCardBinding itemCardBinding = this.binding;
            Intrinsics.checkNotNull(itemCardBinding);
            String string = getString(R.string.yes);
            itemCardBinding.statusText.setText(string);
            ItemCardBinding itemCardBinding2 = this.binding;
            Intrinsics.checkNotNull(itemCardBinding2);
            itemCardBinding2.infoGroup.setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.bg_yes_bid_enabled));
        } else {
            if (!args.isYes) {
                ItemCardBinding itemCardBinding3 = this.binding;
                Intrinsics.checkNotNull(itemCardBinding3);
                String string2 = getString(R.string.no);
                itemCardBinding3.statusText.setText(string2);
                ItemCardBinding itemCardBinding4 = this.binding;
                Intrinsics.checkNotNull(itemCardBinding4);
                itemCardBinding4.infoGroup.setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.bg_no_bid_enabled));
            }
        }
        ItemCardBinding itemCardBinding5 = this.binding;
        Intrinsics.checkNotNull(itemCardBinding5);
        // order_id_val is a format string with the order id as its argument, so the wording around
        // the id comes from the resource.
        String string3 = getString(R.string.order_id_val, args.orderId);
        itemCardBinding5.pointsText.setText(string3);
        ItemCardBinding itemCardBinding6 = this.binding;
        Intrinsics.checkNotNull(itemCardBinding6);
        // Quantity and buy price are shown exactly as String.valueOf renders them, with no locale,
        // rounding or currency formatting.
        String string4 = String.valueOf(args.quantity);
        itemCardBinding6.rankText.setText(string4);
        ItemCardBinding itemCardBinding7 = this.binding;
        Intrinsics.checkNotNull(itemCardBinding7);
        String string5 = String.valueOf(args.buyPrice);
        itemCardBinding7.nameText.setText(string5);
        // The profit is coloured by its sign; a missing profit counts as zero.
        Float f = args.profit;
        // The three checks exclude each other. For example, 12.5 takes mega_text_green, -3.0 takes
        // match_delayed, and 0.0 or null takes text_match_card. A NaN profit passes none of the
        // comparisons and keeps the layout's default colour.
        if ((f != null ? f.floatValue() : 0.0F) == 0.0F) {
            ItemCardBinding itemCardBinding8 = this.binding;
            Intrinsics.checkNotNull(itemCardBinding8);
            itemCardBinding8.scoreText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.text_match_card, null));
        } else {
            if ((f != null ? f.floatValue() : 0.0F) > 0.0F) {
                ItemCardBinding itemCardBinding9 = this.binding;
                Intrinsics.checkNotNull(itemCardBinding9);
                itemCardBinding9.scoreText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.mega_text_green, null));
            } else {
                if ((f != null ? f.floatValue() : 0.0F) < 0.0F) {
                    ItemCardBinding itemCardBinding10 = this.binding;
                    Intrinsics.checkNotNull(itemCardBinding10);
                    itemCardBinding10.scoreText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.match_delayed, null));
                }
            }
        }
        // The amount and badgeView are set only when a profit exists, so null leaves the layout's
        // own text and visibility, while a present 0.0 still shows "0.0" with the badge visible.
        if (f != null) {
            float floatValue = f.floatValue();
            ItemCardBinding itemCardBinding11 = this.binding;
            Intrinsics.checkNotNull(itemCardBinding11);
            itemCardBinding11.scoreText.setText(String.valueOf(floatValue));
            ItemCardBinding itemCardBinding12 = this.binding;
            Intrinsics.checkNotNull(itemCardBinding12);
            itemCardBinding12.badgeView.setVisibility(View.VISIBLE);
        }
        ItemCardBinding itemCardBinding13 = this.binding;
        Intrinsics.checkNotNull(itemCardBinding13);
        String isoString = args.dateTime;
        // A null dateTime fails this check before any parsing happens.
        Intrinsics.checkNotNullParameter(isoString, "isoString");
        // The input must match exactly, including three millisecond digits and a literal Z. The Z
        // is quoted text, not a zone, so the formatter's zone is set to UTC to read the time as
        // UTC. A string without milliseconds throws ParseException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date parse;
        try {
            parse = simpleDateFormat.parse(isoString);
        } catch (ParseException e) {
            // A parse failure leaves onViewCreated as the same ParseException, so a malformed time
            // stops the status view from being filled.
            throw rethrowUnchecked(e);
        }
        String str = "";
        if (parse != null) {
            // The output shows the day, the short English month and the year, then a bar and
            // 12-hour time with AM/PM, converted from UTC into the device's default zone; if parse
            // yields null, the text stays empty.
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMM, yyyy  |  hh:mm a", Locale.ENGLISH);
            simpleDateFormat2.setTimeZone(TimeZone.getDefault());
            String dateTimeString = simpleDateFormat2.format(parse);
            Intrinsics.checkNotNullExpressionValue(dateTimeString, "outputFormat.format(date)");
            str = dateTimeString;
        }
        itemCardBinding13.creditsText.setText(str);

        String str2 = args.bidStatus;
        // Switching on a String throws NullPointerException when bidStatus is null. Matching is
        // exact and case-sensitive. Each listed status returns after styling priceText, so the
        // code after the switch runs only for unlisted values.
        switch (str2) {
            case "PARTIALLY_MATCHED": {
                ItemCardBinding itemCardBinding14 = this.binding;
                Intrinsics.checkNotNull(itemCardBinding14);
                AppCompatTextView priceText = itemCardBinding14.priceText;
                priceText.setBackground(AppCompatResources.getDrawable(priceText.getContext(), R.drawable.iv_bid_partially_matched));
                priceText.setText(priceText.getContext().getString(R.string.partially_matched));
                priceText.setTextColor(ContextCompat.getColor(priceText.getContext(), R.color.live_yes_red));
                return;
            }
            // Cancelled and unmatched share the unmatched drawable and the text_match_card colour
            // and differ only in their label.
            case "CANCELLED": {
                ItemCardBinding itemCardBinding16 = this.binding;
                Intrinsics.checkNotNull(itemCardBinding16);
                AppCompatTextView priceText3 = itemCardBinding16.priceText;
                priceText3.setBackground(AppCompatResources.getDrawable(priceText3.getContext(), R.drawable.iv_bid_unmatched));
                priceText3.setText(priceText3.getContext().getString(R.string.cancelled));
                priceText3.setTextColor(ContextCompat.getColor(priceText3.getContext(), R.color.text_match_card));
                return;
            }
            case "PENDING": {
                ItemCardBinding itemCardBinding19 = this.binding;
                Intrinsics.checkNotNull(itemCardBinding19);
                AppCompatTextView priceText6 = itemCardBinding19.priceText;
                priceText6.setBackground(AppCompatResources.getDrawable(priceText6.getContext(), R.drawable.iv_bid_pending));
                priceText6.setText(priceText6.getContext().getString(R.string.pending));
                priceText6.setTextColor(ContextCompat.getColor(priceText6.getContext(), R.color.prediction_pending));
                return;
            }
            case "UNMATCHED": {
                ItemCardBinding itemCardBinding18 = this.binding;
                Intrinsics.checkNotNull(itemCardBinding18);
                AppCompatTextView priceText5 = itemCardBinding18.priceText;
                priceText5.setBackground(AppCompatResources.getDrawable(priceText5.getContext(), R.drawable.iv_bid_unmatched));
                priceText5.setText(priceText5.getContext().getString(R.string.unmatched));
                priceText5.setTextColor(ContextCompat.getColor(priceText5.getContext(), R.color.text_match_card));
                return;
            }
            case "MATCHED": {
                ItemCardBinding itemCardBinding17 = this.binding;
                Intrinsics.checkNotNull(itemCardBinding17);
                AppCompatTextView priceText4 = itemCardBinding17.priceText;
                priceText4.setBackground(AppCompatResources.getDrawable(priceText4.getContext(), R.drawable.iv_bid_full_match));
                priceText4.setText(priceText4.getContext().getString(R.string.full_match));
                priceText4.setTextColor(ContextCompat.getColor(priceText4.getContext(), R.color.mega_text_green));
                return;
            }
            default:
                break;
        }
        // Any other status is shown as it is, styled like an unmatched bid.
        ItemCardBinding itemCardBinding15 = this.binding;
        Intrinsics.checkNotNull(itemCardBinding15);
        AppCompatTextView priceText2 = itemCardBinding15.priceText;
        priceText2.setBackground(AppCompatResources.getDrawable(priceText2.getContext(), R.drawable.iv_bid_unmatched));
        priceText2.setText(str2);
        priceText2.setTextColor(ContextCompat.getColor(priceText2.getContext(), R.color.text_match_card));
    }

    // Lets a checked exception leave a method that cannot declare it, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no throws clause is needed there.
        // The cast is erased at run time, so the exception thrown is the same object. The
        // RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
