/*
 * Shows a full-screen dialog that lists available promo codes, offers a field for typing one in,
 * and reports an applied code to the caller. onActivityCreated wires the list adapter, buttons and
 * text watcher, shows the progress overlay and asks the lazily created DepositPresenter for codes.
 * The presenter answers through the DepositView callbacks on this fragment: onPromocodes fills the
 * shared promocodes list, onCheckPromocode hands the checked code to listener and closes the
 * dialog, and onApiError shows the message, each hiding the progress overlay first. Views are
 * looked up through findCachedView, whose cache is emptied when the view is destroyed.
 */
package app.wallet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ScreenNames;
import app.base2.BaseFragment;
import app.base2.ListAdapter;
import app.leaderboard.PromocodeAppliedCallback;
import app.matchdetails.ClickDispatcher;
import app.presenter.DepositPresenter;
import app.util.FormatUtils;
import app.view.DepositView;

import com.fantasy.sg11.R;
import com.google.android.material.textfield.TextInputEditText;
import com.tornera.fantasy.api.model.home.response.ResBannerList;
import com.tornera.fantasy.api.model.profile.Promocode;
import com.tornera.fantasy.api.model.profile.response.ResCheckDepositStatus;
import com.tornera.fantasy.api.model.profile.response.ResCheckPromocode;
import com.tornera.fantasy.api.model.profile.response.ResDeposit;
import com.tornera.fantasy.api.model.profile.response.ResDepositValidation;
import com.tornera.fantasy.api.model.profile.response.ResFixDepositAmount;
import com.tornera.fantasy.api.model.profile.response.ResGstAmount;
import com.tornera.fantasy.api.model.profile.response.ResPaymentOptions;
import com.tornera.fantasy.api.model.profile.response.ResPromocodes;
import com.tornera.fantasy.main.dashboard.matchdetails.adapter.ClickActionListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;

public final class PromocodeFragment extends BaseFragment implements DepositView {

    public static final int DEFAULT_ID = 0;
    public final String category;
    public final String source;
    public final Integer count;
    /**
     * Receives the checked promo code from onCheckPromocode before the dialog closes.
     */
    public final PromocodeListener listener;
    public final String logTag;
    /**
     * Passed back with the checked Promocode in onCheckPromocode.
     */
    public String promoCode;
    /**
     * Created on first getValue, which happens in onActivityCreated; the presenter gets this
     * fragment as its view.
     */
    public final Lazy<DepositPresenter> viewModel = LazyKt.lazy(new ViewModelInitializer(this));
    /**
     * The same list object is handed to the adapter, so updates clear and refill it in place and
     * then notify the adapter.
     */
    public final ArrayList<Promocode> promocodes = new ArrayList<>();
    /**
     * Maps view ids to views found in the current view hierarchy; see findCachedView.
     */
    public final LinkedHashMap viewCache;

    public PromocodeFragment(String category, String source, Integer count, PromocodeAppliedCallback listener) {
        viewCache = new LinkedHashMap();
        this.category = category;
        this.source = source;
        this.count = count;
        this.listener = listener;
        logTag = ScreenNames.findScreenName(PromocodeFragment.class);
    }

    @Override
    public final void onCheckPromocode(ResCheckPromocode response) {
        final View progressLayout = findCachedView(R.id.progress_layout);
        if (progressLayout != null) {
            progressLayout.setVisibility(View.GONE);
        }

        // The listener gets the Promocode from the server response together with the promoCode
        // value, and the dialog is closed straight after.
        listener.onPromocodeApplied(response.getPromocode(), promoCode);
        dismiss();
    }

    @Override
    public final void onPromocodes(ResPromocodes resPromocodes) {
        final View progressLayout = findCachedView(R.id.progress_layout);
        if (progressLayout != null) {
            progressLayout.setVisibility(View.GONE);
        }

        ArrayList<Promocode> promocodeList = resPromocodes.getPromocodeList();
        // Only a non-null empty list shows the no-data view; a null list takes the else branch and
        // shows the list with no rows, since addAll then gets EmptyList.
        if (promocodeList != null && promocodeList.isEmpty()) {
            ConstraintLayout overlayLayout = (ConstraintLayout) findCachedView(R.id.ll_no_data_view_payment);
            overlayLayout.setVisibility(View.VISIBLE);

            LinearLayout root = (LinearLayout) findCachedView(R.id.root);
            root.setVisibility(View.GONE);
        } else {
            ConstraintLayout overlayLayout = (ConstraintLayout) findCachedView(R.id.ll_no_data_view_payment);
            overlayLayout.setVisibility(View.GONE);

            LinearLayout root = (LinearLayout) findCachedView(R.id.root);
            root.setVisibility(View.VISIBLE);

            promocodes.clear();
            Collection newPromocodes = resPromocodes.getPromocodeList();
            promocodes.addAll(newPromocodes == null ? EmptyList.INSTANCE : newPromocodes);

            RecyclerView itemList = (RecyclerView) findCachedView(R.id.item_list);
            if (itemList != null) {
                RecyclerView.Adapter adapter = itemList.getAdapter();
                if (adapter != null) {
                    // The whole list was replaced, so a full refresh is used rather than
                    // item-level notifications.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * The other deposit-related DepositView callbacks are not used by this screen and do nothing.
     */
    @Override
    public final void onPaymentOptions(ResPaymentOptions response) {
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        // Skips the call when the fragment is already added, so showing it twice does not add a
        // second instance.
        if (!isAdded()) {
            super.show(manager, tag);
        }
    }

    @Override
    public final void onDeposit(ResDeposit resDepositAmount) {
    }

    @Override
    public final void onDepositStatus(ResCheckDepositStatus resCheckDepositStatus) {
    }

    @Override
    public final void onApiError(int code, int type, String message) {
        final View progressLayout = findCachedView(R.id.progress_layout);
        if (progressLayout != null) {
            progressLayout.setVisibility(View.GONE);
        }

        // code and type are ignored here; only message reaches the user.
        showErrorSnackbar(message);
    }

    @Override
    public final void onBannerList(ResBannerList resBannerList) {
    }

    @Override
    public final void onDepositValidation(ResDepositValidation response) {
    }

    @Override
    public final void onGstAmount(ResGstAmount resGstAmount) {
    }

    @Override
    public final void onFixDepositAmount(ResFixDepositAmount resFixDeposit) {
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        ((RecyclerView) findCachedView(R.id.item_list)).setAdapter(new ListAdapter<>(R.layout.row_promocode, promocodes, new PromocodeItemBinder(this), R.id.btn_promocode_apply, new PromocodeApplyHandler(this)));

        ((TextView) findCachedView(R.id.btn_apply)).setOnClickListener(new ClickActionListener(this, 26));

        ((AppCompatImageView) findCachedView(R.id.iv_done)).setOnClickListener(new ClickDispatcher(this, 17));

        ((TextInputEditText) findCachedView(R.id.edt_promo_code)).addTextChangedListener(new PromocodeTextWatcher(this));

        // The overlay stays visible until the presenter answers through onPromocodes,
        // onCheckPromocode or onApiError, each of which hides it.
        final View progressLayout = findCachedView(R.id.progress_layout);
        if (progressLayout != null) {
            progressLayout.setVisibility(View.VISIBLE);
        }

        ((DepositPresenter) viewModel.getValue()).getPromocodes(PromocodeFragment.class, source);

        // A null or empty source logs the PromocodeFragment_Deposite screen key; any non-empty
        // source logs PromocodeFragment_Contest.
        logScreenView(source == null || source.length() == 0 ? ScreenNames.findScreenKey(PromocodeFragment.class.getSimpleName() + "_Deposite") : ScreenNames.findScreenKey(PromocodeFragment.class.getSimpleName() + "_Contest"));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set in onCreate so the style is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_AppCompat_Dialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.frg_promocode, container, false);
    }

    @Override
    public final void dismiss() {
        final View view = getView();
        if (view != null) {
            Context context = requireContext();
            // Hides the soft keyboard before closing; skipped when there is no view, as after
            // onDestroyView.
            FormatUtils.hideKeyboard(view, context);
        }
        super.dismiss();
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);

        RelativeLayout dialogLayout = new RelativeLayout(getActivity());
        dialogLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Window dialogWindow = dialog.getWindow();
        dialog.setContentView(dialogLayout);
        // A white background and a full-width, full-height window make the dialog cover the
        // screen.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);

        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.x = 0;
        TypedValue resolvedAttributeValue = new TypedValue();
        // The actionBarSize attribute from the activity theme is converted to pixels and used as
        // the y offset; with gravity TOP the window starts that far below the top edge.
        if (requireActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, resolvedAttributeValue, true)) {
            layoutParams.y = TypedValue.complexToDimensionPixelSize(resolvedAttributeValue.data, getResources().getDisplayMetrics());
        } else {
            layoutParams.y = TypedValue.complexToDimensionPixelSize(resolvedAttributeValue.data, getResources().getDisplayMetrics());
        }

        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setGravity(android.view.Gravity.TOP);

        return dialog;
    }

    @Override
    public final void clearCache() {
        viewCache.clear();
    }

    @Override
    public final String getScreenName() {
        return logTag;
    }

    // Looks a view up by id once and keeps it in the cache until the view is destroyed.
    public final View findCachedView(int id) {
        View view = (View) viewCache.get(id);
        // On a miss the id is looked up in the current view. Ids that are not found are not
        // cached, so later calls try again, and null comes back when there is no view.
        if (view == null) {
            View view1 = getView();
            if (view1 != null) {
                View view2 = view1.findViewById(id);
                if (view2 != null) {
                    viewCache.put(id, view2);
                    return view2;
                }
            }
            return null;
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Emptied after the view is destroyed so a re-created view is never served views from the
        // old hierarchy.
        clearCache();
    }

    /** The done arrow: back to the screen the code is applied on (the join sheet), closing this list. */
    public final void navigateToApplyCouponFragment() {
        dismiss();
    }

    public interface PromocodeListener {

        /**
         * Called with the Promocode from the check response and the code string.
         */
        void onPromocodeApplied(Promocode promocode, String code);

    }
}
