/*
 * Shows a bottom-anchored breakdown of the TDS on a withdrawal. The calculation given to the
 * constructor is also stored in the arguments. onActivityCreated reads it back from there and
 * writes each figure into its text view, with the deduction rows prefixed by a minus label. Views
 * are found through findCachedView, which stores findViewById hits in viewCache; onDestroyView
 * empties that cache. onCreate sets the theme, onCreateView inflates the layout, and
 * onCreateDialog makes the window full width, wrap-content high and pinned to the bottom.
 */
package app.tds;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fantasy.sg11.R;
import com.google.android.material.button.MaterialButton;
import com.tornera.fantasy.api.model.profile.transactions.TdsCalculation;
import com.tornera.fantasy.main.dashboard.matchdetails.adapter.ClickActionListener;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import app.util.FormatUtils;

import app.matchdetails.ClickDispatcher2;

import app.base2.BaseFragment;

public final class TdsCalculationDialog extends BaseFragment {
    public static final int DEFAULT_STYLE = 0;
    /**
     * Only assigned by the constructor; the figures shown come from the copy in the arguments.
     */
    public final TdsCalculation calculation;
    /**
     * Maps a view id to the view found for it in the current hierarchy; findCachedView fills it
     * and clearCache empties it.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    public TdsCalculationDialog() {
        // Passes null, which goes into both the field and the arguments; if the arguments still
        // hold null when the activity is created, no figures are filled in.
        this(null);
    }

    public TdsCalculationDialog(TdsCalculation tdsCalculation) {
        super();
        this.calculation = tdsCalculation;
        // Kept in the arguments as well, so a sheet the system re-creates shows the same figures.
        Bundle arguments = new Bundle();
        arguments.putSerializable("calculation", tdsCalculation);
        setArguments(arguments);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TdsCalculation tdsCalculation = (TdsCalculation) requireArguments().getSerializable("calculation");
        // A null calculation skips every text but still wires the two buttons. Each number is
        // turned into a String and formatted by FormatUtils.formatAmount. Deposits, opening
        // balance, TDS already deducted and TDS on winnings get the minus label in front. The
        // headline and the after-deduction row both show NAmountAfterTax.
        if (tdsCalculation != null) {
            ((TextView) findCachedView(R.id.tv_year)).setText(getString(R.string.tv_financial_year_label) + " " + tdsCalculation.getDFinancialYear());
            ((TextView) findCachedView(R.id.tv_withdraw_amount_main)).setText(FormatUtils.formatAmount(String.valueOf(tdsCalculation.getNAmountAfterTax())));
            ((TextView) findCachedView(R.id.tv_total_withdraw_amount)).setText(FormatUtils.formatAmount(String.valueOf(tdsCalculation.getNTotalWithdrawalAmount())));
            ((TextView) findCachedView(R.id.tv_total_deposit_amount)).setText(getString(R.string.tv_minus_label) + FormatUtils.formatAmount(String.valueOf(tdsCalculation.getNTotalDepositedAmount())));
            ((TextView) findCachedView(R.id.tv_opening_balance)).setText(getString(R.string.tv_minus_label) + FormatUtils.formatAmount(String.valueOf(tdsCalculation.getNOpeningBalanceOfYear())));
            ((TextView) findCachedView(R.id.tv_tds_already_deducted_amount)).setText(getString(R.string.tv_minus_label) + FormatUtils.formatAmount(String.valueOf(tdsCalculation.getNTotalProcessedAmount())));
            ((TextView) findCachedView(R.id.tv_net_pay_balance)).setText(FormatUtils.formatAmount(String.valueOf(tdsCalculation.getNTaxableAmount())));
            ((TextView) findCachedView(R.id.tv_withdrawal_request_balance)).setText(FormatUtils.formatAmount(String.valueOf(tdsCalculation.getNRequestedAmount())));
            ((TextView) findCachedView(R.id.tv_tds_on_winning_balance)).setText(getString(R.string.tv_minus_label) + FormatUtils.formatAmount(String.valueOf(tdsCalculation.getNTDSAmount())));
            ((TextView) findCachedView(R.id.tv_withdrawal_after_deduction_amount)).setText(FormatUtils.formatAmount(String.valueOf(tdsCalculation.getNAmountAfterTax())));
            ((TextView) findCachedView(R.id.tv_tax_percentage_label)).setText(getString(R.string.tv_tax_to_govt_label, String.valueOf(tdsCalculation.getNPercentage())));
        }
        ((ImageView) findCachedView(R.id.btn_cancel)).setOnClickListener(new ClickDispatcher2(this, 16));
        ((MaterialButton) findCachedView(R.id.btn_understood)).setOnClickListener(new ClickActionListener(this, 19));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int themeRes = R.style.CustomBottomSheetDialogTheme;
        // Style 0 is the DialogFragment normal style, the same value as DEFAULT_STYLE; only the
        // bottom-sheet theme is applied.
        setStyle(0, themeRes);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.dialog_tds_calculation, container, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A full-size empty RelativeLayout is set as the dialog content before the window
        // attributes are read and changed.
        RelativeLayout rl = new RelativeLayout(getActivity());
        rl.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        Window dialogWindow = dialog.getWindow();
        dialog.setContentView(rl);
        WindowManager.LayoutParams layoutParams = null;
        if (dialogWindow != null) {
            layoutParams = dialogWindow.getAttributes();
        }
        if (layoutParams != null) {
            // -1 is MATCH_PARENT, so the sheet spans the full width; the height below, -2, is
            // WRAP_CONTENT.
            layoutParams.width = -1;
        }
        if (layoutParams != null) {
            layoutParams.height = -2;
        }
        if (dialogWindow != null) {
            dialogWindow.setAttributes(layoutParams);
        }
        // The edits above are null-guarded, but from here a dialog without a window fails with a
        // NullPointerException.
        Intrinsics.checkNotNull(dialogWindow);
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        Intrinsics.checkNotNullExpressionValue(attributes, "dialogWindow!!.attributes");
        dialogWindow.setAttributes(attributes);
        // 80 is Gravity.BOTTOM, which pins the sheet to the bottom edge of the screen.
        dialogWindow.setGravity(80);
        return dialog;
    }

    @Override
    public final void clearCache() {
        viewCache.clear();
    }

    @Override
    public String getScreenName() {
        // This sheet reports no screen name.
        return null;
    }

    /**
     * Returns the cached view for this id if there is one; otherwise it searches getView() and
     * caches any hit. It returns null when there is no view yet or no child has the id. Misses are
     * not cached, so they are searched again on the next call.
     */
    public View findCachedView(int id) {
        View view = (View)viewCache.get(id);
        Object comp=view;
        if (view == null) {
            view = this.getView();
            if (view != null) {
                comp = view.findViewById(id);
                if (comp != null) viewCache.put(id, comp); else comp = null;
            } else {
                comp = null;
            }
        }
        return (View)comp;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view goes away, so lookups on a new view don't return views from the
        // destroyed hierarchy.
        this.clearCache();
    }
}
