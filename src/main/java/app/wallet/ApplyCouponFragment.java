/*
 * Shows a screen where the user picks a promocode from a server-supplied list or types one, then
 * reports an accepted code back. On view setup it wires up the list, the back and apply buttons
 * and a text watcher, shows the progress layout and asks the lazily built DepositPresenter for
 * promocodes. The DepositView callbacks onPromocodes, onCheckPromocode and onApiError each hide
 * the progress layout first and then render their result. All view lookups go through
 * findCachedView, whose cache is emptied in onDestroyView.
 */
package app.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.ListAdapter;
import app.util.AppContextHolder;
import app.coupon.CouponCallback;
import app.presenter.DepositPresenter;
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
import com.tornera.fantasy.helper.top_snack_bar.TopSnackbar;

import kotlin.Lazy;
import kotlin.LazyKt;
import java.util.Collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

public final class ApplyCouponFragment extends Fragment implements DepositView {

    public static final int INITIAL_POSITION = 0;
    /**
     * Passed unchanged as the third argument of checkPromocode when the apply button is tapped.
     */
    public final String sourceTag;
    /**
     * Gets the server's promocode and the typed code after a successful check; null is allowed and
     * is then skipped.
     */
    public final CouponCallback couponListener;
    /**
     * A Kotlin lazy holder. PresenterFactory builds the DepositPresenter on the first getValue
     * call, which is the promocode request during onActivityCreated, and later calls reuse that
     * same instance.
     */
    public final Lazy presenter;
    /**
     * The RecyclerView's rows come from this list; onPromocodes clears and refills this same
     * instance.
     */
    public final ArrayList<Promocode> promocodes;
    /**
     * Holds the trimmed code from the edit box. It is set on each apply tap and read back in
     * onCheckPromocode, and stays null until the first tap.
     */
    public String appliedPromoCode;
    /**
     * Maps a boxed view id to the View found for it; findCachedView stores only successful
     * lookups.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    public ApplyCouponFragment(String sourceTag, CouponCallback couponCallback) {
        this.sourceTag = sourceTag;
        this.couponListener = couponCallback;
        this.presenter = LazyKt.lazy(new PresenterFactory(this));
        promocodes = new ArrayList<>();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_apply_coupon, viewGroup, false);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The adapter is attached before the presenter request below, so it already exists when
        // onPromocodes calls notifyDataSetChanged.
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.item_list);
        // The promocodes instance passed here is the one onPromocodes later clears and refills in
        // place.
        recyclerView.setAdapter(new ListAdapter<>(R.layout.row_promocode, promocodes, new PromoCodeViewBinder(this), R.id.btn_promocode_apply, new PromoApplyClickHandler(this)));
        ((AppCompatImageView) findCachedView(R.id.iv_back)).setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        ((TextView) findCachedView(R.id.btn_apply)).setOnClickListener(v -> {
            // The progress layout is shown before the request starts; the trimmed code is kept so
            // the value sent matches the value reported back. sourceTag carries the amount.
            View progressLayout = findCachedView(R.id.progress_layout);
            if (progressLayout != null) {
                progressLayout.setVisibility(View.VISIBLE);
            }
            appliedPromoCode = ((TextInputEditText) findCachedView(R.id.edt_promo_code)).getText().toString().trim();
            ((DepositPresenter) this.presenter.getValue()).checkPromocode(null, appliedPromoCode, sourceTag, null, ApplyCouponFragment.class);
        });
        ((TextInputEditText) findCachedView(R.id.edt_promo_code)).addTextChangedListener(new PromoCodeWatcher(this));
        View progress_layout = findCachedView(R.id.progress_layout);
        if (progress_layout != null) {
            // 0 is View.VISIBLE and 8, used in the callbacks, is View.GONE. The progress layout
            // stays up until a presenter callback hides it.
            progress_layout.setVisibility(0);
        }
        ((DepositPresenter) this.presenter.getValue()).getPromocodes(ApplyCouponFragment.class, null);
        Toolbar toolbar = (Toolbar) findCachedView(R.id.my_toolbar);
        Context requireContext = requireContext();
        toolbar.setBackgroundColor(ContextCompat.getColor(requireContext, R.color.toolbar_bg));
        FrameLayout fm_header = (FrameLayout) findCachedView(R.id.fm_header);
        // The title and back icon are found inside the fm_header container directly, without going
        // through findCachedView.
        View findViewById = fm_header.findViewById(R.id.txt_title);
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewById;
        appCompatTextView.setText(getString(R.string.apply_coupon));
        FrameLayout fm_header2 = (FrameLayout) findCachedView(R.id.fm_header);
        View findViewById2 = fm_header2.findViewById(R.id.iv_back);
        AppCompatImageView appCompatImageView = (AppCompatImageView) findViewById2;
        appCompatImageView.setImageResource(R.drawable.ic_back);
    }

    @Override
    public final void onApiError(int i, int i1, String str) {
        View progress_layout = findCachedView(R.id.progress_layout);
        if (progress_layout != null) {
            progress_layout.setVisibility(8);
        }
        View rootView = getView();
        // No snackbar is built when the fragment has no view; otherwise the message str is shown
        // as it is.
        TopSnackbar makeError = rootView != null ? TopSnackbar.Builder.make(rootView, str) : null;
        View view = makeError != null ? makeError.view : null;
        if (view != null) {
            Context context = AppContextHolder.getContext();
            // Replaces the snackbar's background with the error drawable, using the application
            // context held by AppContextHolder.
            view.setBackground(ContextCompat.getDrawable(context, R.drawable.top_snackbar_error_container));
        }
        if (makeError != null) {
            makeError.show();
        }
    }

    @Override
    public final void onCheckPromocode(ResCheckPromocode resCheckPromocode) {
        View progress_layout = findCachedView(R.id.progress_layout);
        if (progress_layout != null) {
            progress_layout.setVisibility(8);
        }
        Intent intent = new Intent();
        intent.putExtra("89", true);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                // popBackStack only queues the pop, so the result delivery and listener call below
                // still run on this fragment.
                supportFragmentManager.popBackStack();
            }
        }
        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null) {
            // -1 is Activity.RESULT_OK, and it is delivered with the target request code this
            // fragment was given.
            targetFragment.onActivityResult(getTargetRequestCode(), -1, intent);
        }
        CouponCallback couponListener = this.couponListener;
        if (couponListener != null) {
            // Passes the server's promocode object together with the code the user typed, which
            // was saved at the apply tap.
            couponListener.onPromocodeApplied(resCheckPromocode.getPromocode(), appliedPromoCode);
        }
    }

    @Override
    public final void onPromocodes(ResPromocodes resPromocodes) {
        View progress_layout = findCachedView(R.id.progress_layout);
        if (progress_layout != null) {
            progress_layout.setVisibility(8);
        }
        Collection promocodeList = resPromocodes.getPromocodeList();
        // With a null or empty list, the scroll area is hidden and the no-data view is shown;
        // promocodes keeps whatever it held before.
        if (promocodeList == null || promocodeList.isEmpty()) {
            NestedScrollView ns_apply_coupon = (NestedScrollView) findCachedView(R.id.ns_apply_coupon);
            ns_apply_coupon.setVisibility(8);
            ConstraintLayout ll_no_data_view = (ConstraintLayout) findCachedView(R.id.ll_no_data_view);
            ll_no_data_view.setVisibility(0);
            return;
        }
        ConstraintLayout ll_no_data_view2 = (ConstraintLayout) findCachedView(R.id.ll_no_data_view);
        ll_no_data_view2.setVisibility(8);
        NestedScrollView ns_apply_coupon2 = (NestedScrollView) findCachedView(R.id.ns_apply_coupon);
        ns_apply_coupon2.setVisibility(0);
        // The list is cleared and refilled in place because the adapter was built with this list
        // instance.
        this.promocodes.clear();
        ArrayList arrayList = this.promocodes;
        Collection promocodeList2 = resPromocodes.getPromocodeList();
        // The list is fetched from the response a second time, so null is guarded again before
        // addAll.
        if (promocodeList2 == null) {
            promocodeList2 = Collections.emptyList();
        }
        arrayList.addAll(promocodeList2);
        RecyclerView item_list = (RecyclerView) findCachedView(R.id.item_list);
        if (item_list != null) {
            RecyclerView.Adapter adapter = item_list.getAdapter();
            if (adapter != null) {
                // A full refresh, since the list was replaced wholesale.
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * This and the callbacks below (deposit, status, banner, payment options, fixed amount,
     * validation, GST) have empty bodies; this screen acts only on promocode lists, promocode
     * checks and API errors.
     */
    @Override
    public final void onDeposit(ResDeposit resDeposit) {
    }

    @Override
    public final void onDepositStatus(ResCheckDepositStatus resCheckDepositStatus) {
    }

    @Override
    public final void onBannerList(ResBannerList resBannerList) {
    }

    @Override
    public final void onPaymentOptions(ResPaymentOptions resPaymentOptions) {
    }

    @Override
    public final void onFixDepositAmount(ResFixDepositAmount resFixDepositAmount) {
    }

    @Override
    public final void onDepositValidation(ResDepositValidation resDepositValidation) {
    }

    @Override
    public final void onGstAmount(ResGstAmount resGstAmount) {
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy; clearing the cache stops findCachedView
        // from returning them after the view is recreated.
        this.viewCache.clear();
    }

    // Looks a view up by id once and caches it until the view is destroyed.
    public final View findCachedView(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(i);
        // A miss is never cached. Null comes back when the fragment has no view or the id is
        // absent, so before onCreateView returns every lookup gives null.
        if (view == null) {
            View view2 = getView();
            if (view2 == null || (view = view2.findViewById(i)) == null) {
                return null;
            }
            linkedHashMap.put(i, view);
        }
        return view;
    }
}
