/*
 * One click listener serves two unrelated kinds of row, chosen by kind. Kind 0 selects a payment
 * option in the quick checkout list; any other kind toggles a league row in MyContestsFragment.
 * For a payment option, it checks the clicked row and unchecks every other row the adapter has
 * bound. It then stores a PaymentInitiationData, built from the option at position, as the
 * dialog's pay button tag and enables the button. For a league, it collapses or expands the row
 * view and flips the league's expanded flag.
 */
package app.ui.click;

import android.view.View;

import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.tornera.fantasy.api.model.match_details.LeaguesModel;

import java.util.ArrayList;
import java.util.Iterator;

import app.matchdetails.MyContestsFragment;
import dispatch.ItemSelectionCallback;
import model.QuickCheckoutData;

public final class ItemClickAction implements View.OnClickListener {

    /**
     * 0 from the payment-mode constructor, 1 from the fragment constructor; onClick branches on
     * it.
     */
    public final int kind;

    public final Object owner;

    public final Object target;

    public final int position;

    public ItemClickAction(QuickCheckoutDialog.PaymentModeAdapter paymentModeAdapter, QuickCheckoutDialog.PaymentModeViewHolder viewHolder, int paymode) {
        this.kind = 0;
        this.owner = paymentModeAdapter;
        this.target = viewHolder;
        this.position = paymode;
    }

    /**
     * The third argument is the league row view that is handed to collapseView or expandView.
     */
    public ItemClickAction(MyContestsFragment myContestsFragment, int paymode, View paymentModeAdapter) {
        this.kind = 1;
        this.owner = myContestsFragment;
        this.position = paymode;
        this.target = paymentModeAdapter;
    }

    @Override
    public final void onClick(View view) {
        int t = this.kind;
        int paymode = this.position;
        Object targetObject = this.target;
        Object ownerObject = this.owner;
        // The default branch handles every kind except 0 and returns. Case 0 is empty and falls
        // out of the switch into the payment code below.
        switch (t) {
            default: {
                MyContestsFragment fragment = (MyContestsFragment)ownerObject;
                View itemView = (View)targetObject;
                ArrayList<LeaguesModel> leagues = fragment.leagues;
                if (leagues.get(paymode).isExpanded()) {
                    fragment.collapseView(itemView);
                } else {
                    fragment.expandView(itemView);
                }
                // The flag is flipped after the animation call, from its old value: an expanded
                // league collapses and becomes false, and a collapsed one expands and becomes
                // true.
                leagues.get(paymode).setExpanded(!leagues.get(paymode).isExpanded());
                return;
            }
            case 0:
        }
        QuickCheckoutDialog.PaymentModeAdapter paymentModeAdapter = (QuickCheckoutDialog.PaymentModeAdapter)ownerObject;
        QuickCheckoutDialog.PaymentModeViewHolder viewHolder = (QuickCheckoutDialog.PaymentModeViewHolder)targetObject;
        viewHolder.radioButton.setChecked(true);
        Iterator<QuickCheckoutDialog.SelectableItem> iterator = paymentModeAdapter.selectedItems.iterator();
        while (iterator.hasNext()) {
            QuickCheckoutDialog.SelectableItem item = iterator.next();
            // This is an identity check on the clicked holder, so only the other bound rows are
            // unchecked.
            if (item == viewHolder) continue;
            item.deselect();
        }
        QuickCheckoutData.PaymentOption dataSelected = paymentModeAdapter.paymentModes.get(paymode);
        PaymentInitiationData paymentInitiationData = new PaymentInitiationData(dataSelected.paymentMode);
        paymentInitiationData.setName(dataSelected.name);
        paymentInitiationData.setCode(dataSelected.code);
        paymentInitiationData.setPhoneNo(dataSelected.phoneNo);
        paymentInitiationData.setId(dataSelected.id);
        // Throws ClassCastException unless the adapter was built with an ItemSelectionCallback
        // whose owner is a QuickCheckoutDialog.
        ItemSelectionCallback callback = (ItemSelectionCallback)paymentModeAdapter.itemListener;
        ((QuickCheckoutDialog)callback.owner).payButton.setTag(paymentInitiationData);
        ((QuickCheckoutDialog)callback.owner).payButton.setEnabled(true);
    }
}
