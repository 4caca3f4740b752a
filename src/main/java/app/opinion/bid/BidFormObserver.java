/*
 * Updates the bid dialog's views when view-model values change, with kind picking one of four
 * handlers, each of which casts the emitted value to the type it expects. Kind 0 takes a price,
 * shows it, and looks up how much quantity the order book offers at exactly that price. Kind 1
 * takes an investment amount and refreshes the instant-match labels and the balance state. Kind 2
 * hands a new list to the order-book adapter, and any other kind shows an option's price. Every
 * handler reads the dialog's binding, and Intrinsics.checkNotNull throws if the binding is null.
 */
package app.opinion.bid;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.opinion.Option;
import com.tornera.fantasy.api.model.opinion.order_book.OrderBookRes;

import java.util.Collections;
import java.util.List;

import app.binding.profile.BidFlowBinding;
import kotlin.jvm.internal.Intrinsics;
import app.opinion.viewmodel.PredictionTradeViewModel;

public final class BidFormObserver implements Observer {
    public final int kind;
    public final PredictionConfirmDialog dialog;

    @Override
    public final void onChanged(Object p0) {
        PredictionConfirmDialog dialog = this.dialog;
        switch (kind) {
            case 0: {
                Float amount = (Float) p0;
                BidFlowBinding binding = dialog.binding;
                Intrinsics.checkNotNull(binding);
                // The float is truncated toward zero for display, so 6.9 shows as 6.
                String string = dialog.getString(R.string.rs_amount, String.valueOf((int) amount.floatValue()));
                binding.tvAmount.setText(string);
                PredictionTradeViewModel tradeViewModel = dialog.getViewModel();
                float price = amount;
                // isSubmitting picks which order book is searched: TRUE reads primaryEntry, and
                // anything else (FALSE or null) reads secondaryEntry.
                boolean yesSelected = Intrinsics.areEqual(tradeViewModel.isSubmitting.getValue(), Boolean.TRUE);
                // The list starts empty, so a missing entry or book leaves nothing to search and
                // the available quantity comes out as 0.
                Iterable entries = Collections.emptyList();
                Iterable orderBook;
                if (yesSelected) {
                    OrderBookRes.OrderBookDTO.Entry entry = tradeViewModel.primaryEntry;
                    if (entry != null) {
                        orderBook = entry.getOrderBook();
                        if (orderBook != null) {
                            entries = orderBook;
                        }
                    }
                } else {
                    OrderBookRes.OrderBookDTO.Entry entry2 = tradeViewModel.secondaryEntry;
                    if (entry2 != null) {
                        orderBook = entry2.getOrderBook();
                        if (orderBook != null) {
                            entries = orderBook;
                        }
                    }
                }
                Object match = null;
                // Takes the first row whose price equals the amount exactly as floats, skipping
                // null rows and rows without a price. For example, with rows priced 5.0 (quantity
                // 3) and 6.0 (quantity 8), an amount of 6.0 matches the second row.
                for (Object next : entries) {
                    OrderBookRes.OrderBookDTO.Entry.OrderBook book = (OrderBookRes.OrderBookDTO.Entry.OrderBook) next;
                    Float bookPrice;
                    if (book != null) {
                        bookPrice = book.getPrice();
                    } else {
                        bookPrice = null;
                    }
                    if (bookPrice != null && bookPrice.floatValue() == price) {
                        match = next;
                        break;
                    }
                }
                OrderBookRes.OrderBookDTO.Entry.OrderBook matched = (OrderBookRes.OrderBookDTO.Entry.OrderBook) match;
                Integer quantity;
                int available;
                // Falls back to 0 when no row matched or the matched row has no quantity; in the
                // example above, available becomes 8.
                if (matched != null && (quantity = matched.getQuantity()) != null) {
                    available = quantity;
                } else {
                    available = 0;
                }
                BidFlowBinding binding2 = dialog.binding;
                Intrinsics.checkNotNull(binding2);
                string = dialog.getString(R.string.available_quantity, String.valueOf(available));
                binding2.tvAvailableQuantity.setText(string);
                return;
            }
            case 1: {
                Float investment = (Float) p0;
                BidFlowBinding binding = dialog.binding;
                Intrinsics.checkNotNull(binding);
                // Unlike kind 0, the amount goes through the dialog's formatAmount rather than
                // integer truncation.
                String string = dialog.getString(R.string.rs_amount, dialog.formatAmount(investment));
                binding.tvAmountInstantMatch.setText(string);
                BidFlowBinding binding2 = dialog.binding;
                Intrinsics.checkNotNull(binding2);
                // The slide label names the side from isSubmitting (TRUE gives Yes, anything else
                // gives No) and shows the raw float text, e.g. 25.0.
                string = dialog.getString(R.string.slide_to_invest,
                        Intrinsics.areEqual(dialog.getViewModel().isSubmitting.getValue(), Boolean.TRUE) ? "Yes" : "No",
                        String.valueOf(investment));
                binding2.slideToInvest.setText(string);
                dialog.updateBalanceState(investment);
                return;
            }
            case 2: {
                List list = (List) p0;
                ListAdapter orderBookAdapter = dialog.orderBookAdapter;
                // The null argument means no commit callback; ListAdapter diffs the new list
                // against the current one.
                orderBookAdapter.submitList(list, null);
                return;
            }
            default: {
                Option option = (Option) p0;
                BidFlowBinding binding = dialog.binding;
                Intrinsics.checkNotNull(binding);
                // Every kind other than 0, 1 and 2 lands here and expects an Option.
                String string = dialog.getString(R.string.rs_amount, dialog.formatAmount(option.getPrice()));
                binding.tvYesAmount.setText(string);
                return;
            }
        }
    }

    public BidFormObserver(int kind, PredictionConfirmDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }
}
