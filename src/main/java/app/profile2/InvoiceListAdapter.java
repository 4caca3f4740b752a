/*
 * Shows a transaction invoice list that mixes date headers with invoice rows in one RecyclerView.
 * getItemViewType maps each list entry's subtype to a view type, and onCreateViewHolder inflates
 * the matching row layout. onBindViewHolder fills the date text, or fills the amount and wires the
 * download icon to the listener. The listener given to the constructor is handed to every invoice
 * view holder.
 */
package app.profile2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.profile.transactions.InvoiceListItem;

import network.ApiCaller;

import app.profile.InvoiceDownloadListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InvoiceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<InvoiceListItem> items;
    public final InvoiceClickListener listener;

    public InvoiceListAdapter(ArrayList<InvoiceListItem> items, InvoiceDownloadListener listener) {
        Intrinsics.checkNotNullParameter(items, "items");
        // The list is held by reference, so item count and lookups always reflect its current
        // contents.
        this.items = items;
        this.listener = listener;
    }


    /**
     * Date headers map to type 0 and invoices to type 1; any other subtype throws.
     */
    @Override
    public int getItemViewType(int position) {
        InvoiceListItem item = items.get(position);
        if (item instanceof InvoiceListItem.DateHeader) {
            return 0;
        } else if (item instanceof InvoiceListItem.InvoiceItem) {
            return 1;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view;
        // Only type 0 gets a header layout; every other type is treated as an invoice row.
        if (viewType == 0) {
            Intrinsics.checkNotNullExpressionValue(view = ApiCaller.inflate(parent, R.layout.row_item_date_header, parent, false), "view");
            return new DateHeaderViewHolder(view);
        } else {
            Intrinsics.checkNotNullExpressionValue(view = ApiCaller.inflate(parent, R.layout.row_item_invoice, parent, false), "view");
            return new InvoiceViewHolder(view, listener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InvoiceListItem item = items.get(position);
        if (item instanceof InvoiceListItem.DateHeader) {
            DateHeaderViewHolder dateHolder = (DateHeaderViewHolder) holder;
            InvoiceListItem.DateHeader header = (InvoiceListItem.DateHeader) item;
            Intrinsics.checkNotNullParameter(header, "item");
            TextView textDate = dateHolder.itemView.findViewById(R.id.text_date_header);
            textDate.setText(header.getDProcessedDate());

        } else if (item instanceof InvoiceListItem.InvoiceItem) {
            InvoiceViewHolder invoiceHolder = (InvoiceViewHolder) holder;
            InvoiceListItem.InvoiceItem invoiceItem = (InvoiceListItem.InvoiceItem) item;
            Intrinsics.checkNotNullParameter(invoiceItem, "item");
            TextView textInvoiceAmount = invoiceHolder.itemView.findViewById(R.id.text_invoice_amount);
            textInvoiceAmount.setText(invoiceItem.getNCash());
            // Rows whose layout lacks the download icon get no click handler.
            View imageDownload = invoiceHolder.itemView.findViewById(R.id.iv_invoice_download);
            if (imageDownload != null) {
                // Reports the invoice id and its invoice number to the listener on each click.
                imageDownload.setOnClickListener(v -> invoiceHolder.listener.onInvoiceAction(invoiceItem.getId(), invoiceItem.getSInvoiceNo()));
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface InvoiceClickListener {
        void onInvoiceAction(int action, String invoiceToken);
    }



    public static final class DateHeaderViewHolder extends RecyclerView.ViewHolder {
        public DateHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static final class InvoiceViewHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_TYPE = 0;

        public final InvoiceClickListener listener;

        public InvoiceViewHolder(View itemView, InvoiceClickListener listener) {
            super(itemView);
            // A null listener throws here, so every invoice row needs a listener.
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.listener = listener;
        }
    }
}
