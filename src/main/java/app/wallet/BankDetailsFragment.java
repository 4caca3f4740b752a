/*
 * Shows a bank-account form for withdrawals, fills it from a BankUser passed in the arguments when
 * editing, and sends the entered details to the profile API. initTasks wires the six input fields
 * and the buttons, prefills the form and requests the bank list. onBankNames turns that list into
 * picker items and preselects the saved bank, and BankSelectionListener writes the picked bank
 * back into the form. Save is enabled or disabled from the six fields' validity on each state
 * change, and saveBankDetails runs stricter checks before adding or editing. A successful save
 * passes the saved account to the target fragment, if one is set, and closes the screen; an API
 * error shows its message.
 */
package app.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.fantasy.sg11.R;
import com.tornera.fantasy.Event;
import com.tornera.fantasy.EventProperty;
import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.profile.BankUser;
import com.tornera.fantasy.api.model.profile.response.Bank;
import com.tornera.fantasy.api.model.profile.response.BankData;
import com.tornera.fantasy.api.model.profile.response.ResBankDetails;
import com.tornera.fantasy.api.model.profile.response.ResBankNames;
import com.tornera.fantasy.api.model.profile.response.ResPayoutOptions;
import com.tornera.fantasy.api.model.profile.response.ResTaxFreeAmount;
import com.tornera.fantasy.api.model.profile.response.ResTdsCalculations;
import com.tornera.fantasy.api.service.ProfileModule;
import com.tornera.fantasy.helper.EditTextLayout;
import com.tornera.fantasy.api.model.profile.request.ReqAddBankDetails;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.analytics.ScreenNames;
import app.base2.BaseFragment2;
import app.callbacks.ResponseCallbacks;
import app.analytics.AnalyticsHelper;
import app.main.PickerItem;
import app.main.ItemPickerDialog;
import app.presenter.WithdrawSignUpCallback;
import app.util.ComparatorUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import java.util.Collections;
import java.util.regex.Pattern;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class BankDetailsFragment extends BaseFragment2 implements ResponseCallbacks, EditTextLayout.OnStateChangedListener, EditTextLayout.OnValidityChangedListener {
    public static final int defaultValue;
    /**
     * Picker choices, rebuilt on each bank-name response and read both by the picker and by
     * BankSelectionListener when it maps an id back to a title.
     */
    public final ArrayList<PickerItem> bankItems;
    public final Lazy bankUser$delegate;
    public final String screenName;
    /**
     * Starts empty. onBankNames sets it to the saved bank's title, BankSelectionListener sets it
     * to the id chosen in the picker, and it is handed to the picker as the current choice.
     */
    public String selectedBankName;
    public final String tag = BankDetailsFragment.class.getSimpleName();
    /**
     * Maps view ids to views found in the current layout; emptied when the view is destroyed.
     */
    public final LinkedHashMap viewCache;
    /**
     * Set at the start of initTasks; saveBankDetails uses it without a null check, so Save must
     * not run before initTasks.
     */
    public WithdrawSignUpCallback withdrawModel;

    static {
        defaultValue = 0;
    }

    /**
     * These response callbacks only reject a null argument and take no other action on this
     * screen.
     */
    @Override
    public final void onBankDetails(ResBankDetails resBankDetails) {
        Intrinsics.checkNotNullParameter(resBankDetails, "resBankDetails");
    }

    @Override
    public final void onPayoutOptions(ResPayoutOptions resPayoutOptions) {
        Intrinsics.checkNotNullParameter(resPayoutOptions, "resPayoutOptions");
    }

    @Override
    public final void onTaxFreeAmount(ResTaxFreeAmount resTaxFreeAmount) {
        Intrinsics.checkNotNullParameter(resTaxFreeAmount, "resTaxFreeAmount");
    }

    @Override
    public final void onTdsCalculations(ResTdsCalculations resTdsCalculations) {
        Intrinsics.checkNotNullParameter(resTdsCalculations, "resTdsCalculations");
    }

    @Override
    public final void onBaseResponse(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, "resWithdrawAmount");
    }

    public BankDetailsFragment() {
        this.viewCache = new LinkedHashMap<>();
        this.screenName = ScreenNames.findScreenName(BankDetailsFragment.class);
        // The bank user passed in the arguments, if any
        this.bankUser$delegate = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                Bundle arguments = BankDetailsFragment.this.getArguments();
                Serializable serializable = null;
                Serializable serializable2 = arguments != null ? arguments.getSerializable("6") : null;
                if (serializable2 instanceof BankUser) {
                    serializable = serializable2;
                }
                return serializable;
            }
        });
        this.bankItems = new ArrayList<>();
        this.selectedBankName = "";
    }

    /** The bank user passed in the arguments (key "6"), or null when the form adds a new account. */
    public final Lazy<BankUser> getBankUser() {
        return bankUser$delegate;
    }

    @Override
    public final void onBankNames(ResBankNames resBankNames) {
        // The list is rebuilt from scratch, so a repeated response replaces the items rather than
        // appending to them; a null bank data or bank list leaves the list empty.
        Intrinsics.checkNotNullParameter(resBankNames, "response");
        postStepOnUi();
        this.bankItems.clear();
        ArrayList<PickerItem> arrayList = this.bankItems;
        BankData bankData = resBankNames.getBankData();
        Collection arrayList2 = null;
        Iterable<Bank> bankList = bankData != null ? bankData.getBankList() : null;
        if (bankList != null) {
            // collectionSizeOrDefault presizes the list to the bank list's size, or to 10 when the
            // iterable is not a Collection.
            arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(bankList, 10));
            for (Bank bank : bankList) {
                PickerItem pickerItem = new PickerItem();
                pickerItem.itemId = bank.getId();
                pickerItem.itemTitle = bank.getName();
                arrayList2.add(pickerItem);
            }
        }
        if (arrayList2 == null) {
            arrayList2 = Collections.emptyList();
        }
        arrayList.addAll(arrayList2);
        // Preselect the bank already saved for the user
        Iterator<PickerItem> it = this.bankItems.iterator();
        PickerItem next;
        // Takes the first item whose title equals the user's bank name. With no bank user the
        // comparison is against null, so only an item with a null title would match.
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            String str = next.itemTitle;
            Lazy lazy = this.bankUser$delegate;
            BankUser bankUser = (BankUser) lazy.getValue();
            if (Intrinsics.areEqual(str, bankUser != null ? bankUser.getBankName() : null)) {
                break;
            }
        }
        PickerItem pickerItem2 = next;
        // No match leaves selectedBankName as "", for example when the saved bank is not in the
        // returned list.
        String str2 = pickerItem2 != null ? pickerItem2.itemTitle : null;
        if (str2 == null) {
            str2 = "";
        }
        this.selectedBankName = str2;
    }

    @Override
    public final void initTasks() {
        // withdrawModel is built around this fragment, and the ApiCallback of both the bank-name
        // request and the save request is given this object.
        this.withdrawModel = new WithdrawSignUpCallback(this);
        ((AppCompatTextView) findCachedView(R.id.txt_title)).setText(getString(R.string.bank_verifaction));
        ((AppCompatImageView) findCachedView(R.id.iv_back)).setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        ((EditTextLayout) findCachedView(R.id.edt_bank_detail_bank_name)).setOnStateChangedListener(this);
        ((EditTextLayout) findCachedView(R.id.edt_bank_detail_bank_branch_name)).setOnStateChangedListener(this);
        ((EditTextLayout) findCachedView(R.id.edt_bank_detail_bank_account_name)).setOnStateChangedListener(this);
        ((EditTextLayout) findCachedView(R.id.edt_bank_detail_bank_account_number)).setOnStateChangedListener(this);
        ((EditTextLayout) findCachedView(R.id.edt_bank_detail_confirm_bank_account_number)).setOnStateChangedListener(this);
        ((EditTextLayout) findCachedView(R.id.edt_bank_detail_ifsc_code)).setOnStateChangedListener(this);
        ((TextView) findCachedView(R.id.btn_save_bank_details)).setOnClickListener(v -> saveBankDetails());
        ((EditTextLayout) findCachedView(R.id.edt_bank_detail_bank_name)).setOnClickListener(v -> {
            // The chosen bank comes back through BankSelectionListener; showing the picker on the
            // child fragment manager ties it to this fragment.
            ItemPickerDialog dialog = new ItemPickerDialog(bankItems, selectedBankName, new BankSelectionListener(this));
            dialog.show(getChildFragmentManager(), dialog.getTag());
        });
        // Only bank name, branch, account name and IFSC are prefilled. Both account-number fields
        // stay empty, so an edit must re-enter and confirm the number.
        BankUser bankUser = (BankUser) this.bankUser$delegate.getValue();
        if (bankUser != null) {
            ((EditTextLayout) findCachedView(R.id.edt_bank_detail_bank_name)).setText(bankUser.getBankName());
            ((EditTextLayout) findCachedView(R.id.edt_bank_detail_bank_branch_name)).setText(bankUser.getBranchName());
            ((EditTextLayout) findCachedView(R.id.edt_bank_detail_bank_account_name)).setText(bankUser.getBankAccountName());
            ((EditTextLayout) findCachedView(R.id.edt_bank_detail_ifsc_code)).setText(bankUser.getIfsc());
        }
        postStepOnUiCompat();
        WithdrawSignUpCallback withdrawSignUpCallback = this.withdrawModel;
        if (withdrawSignUpCallback != null) {
            ApiClient apiClient = withdrawSignUpCallback.getApiClient();
            ProfileModule profileModule = apiClient.getServices().getProfileModule();
            // The request is sent with the fixed arguments 0, 1000 and "". Its ApiCallback carries
            // withdrawModel and code 1500, and the call is registered under this class's simple
            // name.
            Call bankNames = profileModule.getBankNames(0, 1000, "");
            bankNames.enqueue(new ApiCallback(withdrawSignUpCallback, 1500));
            ApiClient.trackCall(BankDetailsFragment.class.getSimpleName(), bankNames);
            return;
        }
        // Not reached in practice, because withdrawModel is assigned at the start of this method;
        // the throw names the property if it were ever null.
        Intrinsics.throwUninitializedPropertyAccessException("withdrawModel");
        throw null;
    }

    @Override
    public final void onBankDetailsUpdated(ResBankDetails resBankDetails) {
        Intrinsics.checkNotNullParameter(resBankDetails, "response");
        hideProgress2();
        // The saved account goes back under the same key "6" that this fragment reads its BankUser
        // from.
        Bundle bundle = new Bundle();
        bundle.putSerializable("6", resBankDetails.getData());
        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null) {
            // Uses request code 103 with result -1, which equals Activity.RESULT_OK. With no
            // target fragment, only the analytics event and the closing happen.
            targetFragment.onActivityResult(103, -1, new Intent().putExtras(bundle));
        }
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        String label = Event.ADD_BANK_EVENT.getLabel();
        String label2 = EventProperty.BANK_NAME.getLabel();
        BankUser data = resBankDetails.getData();
        // A null account or a null bank name is logged as the text "null", because String.valueOf
        // is used.
        AnalyticsHelper.logEvent(requireContext, label, MapsKt.mapOf(new Pair(label2, String.valueOf(data != null ? data.getBankName() : null))));
        ComponentActivity activity = getActivity();
        if (activity != null) {
            // Closing goes through the activity's back handling, after the result has been
            // delivered and the event logged.
            activity.onBackPressed();
        }
    }

    @Override
    public final void onApiError(int i, int i2, String str) {
        // Both codes are ignored. For any failing request, including the bank-name fetch, the
        // progress is hidden and the server message is shown.
        hideProgress2();
        postStepOnUi();
        showErrorMessage(str);
    }

    /**
     * Save: only the first failing field gets focus and an error. The account number is checked as
     * 9 to 18 digits, the IFSC against its pattern, and the confirmation must match. With no bank
     * user passed in the details are added, otherwise edited; both answer under code 17.
     */
    public final void saveBankDetails() {
        EditTextLayout accountNumber = (EditTextLayout) findCachedView(R.id.edt_bank_detail_bank_account_number);
        EditTextLayout confirmNumber = (EditTextLayout) findCachedView(R.id.edt_bank_detail_confirm_bank_account_number);
        EditTextLayout ifsc = (EditTextLayout) findCachedView(R.id.edt_bank_detail_ifsc_code);
        // Checks run in this order and stop at the first failure. For example, an 8-digit number
        // fails here even when the IFSC is also wrong. Bank name, branch and account name are not
        // rechecked here; for those, the code depends only on Save being enabled from their
        // validity.
        if (!EditTextLayout.getTextValue(accountNumber).matches("\\d{9,18}")) {
            showFieldError(accountNumber, getString(R.string.invalid_account_number_message));
        } else if (!Pattern.compile("^[A-Z]{4}0[A-Z0-9]{6}$").matcher(EditTextLayout.getTextValue(ifsc)).matches()) {
            showFieldError(ifsc, getString(R.string.invalid_ifsc_message));
        } else if (!EditTextLayout.getTextValue(accountNumber).equals(EditTextLayout.getTextValue(confirmNumber))) {
            showFieldError(confirmNumber, getString(R.string.account_number_does_not_match));
        } else {
            // The progress stays visible until onBankDetailsUpdated or onApiError hides it.
            showProgress();
            ReqAddBankDetails details = new ReqAddBankDetails();
            details.setBankName(EditTextLayout.getTextValue((EditTextLayout) findCachedView(R.id.edt_bank_detail_bank_name)));
            details.setBranchName(EditTextLayout.getTextValue((EditTextLayout) findCachedView(R.id.edt_bank_detail_bank_branch_name)));
            details.setBankAcName(EditTextLayout.getTextValue((EditTextLayout) findCachedView(R.id.edt_bank_detail_bank_account_name)));
            details.setAcNo(EditTextLayout.getTextValue(accountNumber));
            details.setIfsc(EditTextLayout.getTextValue(ifsc));
            ProfileModule module = this.withdrawModel.getApiClient().getServices().getProfileModule();
            // Whether to add or edit is decided only by whether a BankUser came in the arguments,
            // not by what was typed.
            Call call = this.bankUser$delegate.getValue() == null ? module.addBankDetails(details) : module.editBankDetails(details);
            call.enqueue(new ApiCallback(this.withdrawModel, 17));
            ApiClient.trackCall(BankDetailsFragment.class.getSimpleName(), call);
        }
    }

    private void showFieldError(EditTextLayout field, String message) {
        // Focus goes to the inner edit text, then the error is enabled and its message set; errors
        // already shown on other fields are left as they are.
        field.getEditText().requestFocus();
        field.setErrorEnable(true);
        field.setErrorMsg(message);
    }

    @Override
    public final String getCacheKey() {
        // The class's simple name serves as this fragment's cache key.
        return this.tag;
    }

    @Override
    public final String getScreenName() {
        return this.screenName;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.frag_withdraw_add_bank_details;
    }

    @Override
    public final void onValidityChanged(boolean z) {
        // The flag passed in is ignored. Save is enabled only when every one of the six fields
        // reports valid, and all six are checked afresh on each call.
        boolean z2 = false;
        if (((EditTextLayout) findCachedView(R.id.edt_bank_detail_bank_name)).isValid() && ((EditTextLayout) findCachedView(R.id.edt_bank_detail_bank_branch_name)).isValid() && ((EditTextLayout) findCachedView(R.id.edt_bank_detail_bank_account_name)).isValid() && ((EditTextLayout) findCachedView(R.id.edt_bank_detail_bank_account_number)).isValid() && ((EditTextLayout) findCachedView(R.id.edt_bank_detail_confirm_bank_account_number)).isValid() && ((EditTextLayout) findCachedView(R.id.edt_bank_detail_ifsc_code)).isValid()) {
            z2 = true;
        }
        ((TextView) findCachedView(R.id.btn_save_bank_details)).setEnabled(z2);
    }

    /** A field's new text has been checked: Save follows the six fields' validity. */
    @Override
    public final void onStateChanged() {
        onValidityChanged(true);
    }

    /** The error under the edited field has been cleared; validity is re-checked once the text is checked. */
    @Override
    public final void onEmptyChanged(boolean errorCleared) {
    }

    /**
     * Looks the id up in viewCache first, then in the current view. Returns null when there is no
     * view yet or the id is not in it, and misses are not cached, so a later call can still find
     * the view.
     */
    public final View findCachedView(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null || (view = view2.findViewById(i)) == null) {
                return null;
            }
            linkedHashMap.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public final void clearCache() {
        this.viewCache.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the cache along with the view keeps views from the old layout from being
        // returned after the view is recreated.
        clearCache();
    }
}
