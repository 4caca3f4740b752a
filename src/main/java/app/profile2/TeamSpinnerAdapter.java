/*
 * Supplies spinner rows for a list of strings and uses one row layout for both the closed spinner
 * and its dropdown. Both view methods build the row through createItemView, then differ only in
 * the arrow icon: visible on the closed spinner, hidden in each dropdown entry.
 */
package app.profile2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.main.dashboard.profile.activity.TDSCertificateAct;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TeamSpinnerAdapter extends ArrayAdapter<String> {

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Entries in the open list hide the arrow, since it only signals that the closed spinner
        // can be opened.
        View itemView = this.createItemView(position, convertView, parent);
        ((ImageView) itemView.findViewById(R.id.spinner_item_arrow)).setVisibility(View.GONE);
        return itemView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The closed spinner shows the arrow as an open-list hint.
        View itemView = this.createItemView(position, convertView, parent);
        ((ImageView) itemView.findViewById(R.id.spinner_item_arrow)).setVisibility(View.VISIBLE);
        return itemView;
    }

    /**
     * Reuses the recycled view when one is given and inflates the row layout only when convertView
     * is null; either way the text is reset from the item at this position.
     */
    public final View createItemView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            view = LayoutInflater.from(this.getContext()).inflate(R.layout.spinner_item_layout, parent, false);
        } else {
            view = convertView;
        }
        TextView textView = (TextView) view.findViewById(R.id.spinner_item_text);
        String item = (String) this.getItem(position);
        textView.setText(item);
        return view;
    }

    public TeamSpinnerAdapter(TDSCertificateAct context, ArrayList items) {
        // The list is passed to ArrayAdapter, which serves getItem and the item count from it.
        super(context, R.layout.spinner_item_layout, items);
    }
}
