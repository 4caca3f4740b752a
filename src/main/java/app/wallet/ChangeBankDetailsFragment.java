package app.wallet;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.profile.BankUser;

import app.base2.BaseActivity;

/**
 * The screen WithdrawFragment opens to add or change the bank account (request 103, extra "6" the
 * current BankUser). It hosts BankDetailsFragment, whose saved
 * details come back to this screen's result relay and so to the caller as RESULT_OK with the saved
 * BankUser under "6".
 */
public final class ChangeBankDetailsFragment extends BaseActivity {

    @Override
    public void init() {
        Bundle extras = getIntent().getExtras();
        ResultRelay relay = new ResultRelay();
        getSupportFragmentManager().beginTransaction().add(relay, ResultRelay.class.getSimpleName()).commitNow();
        BankDetailsFragment bankDetailsFragment = new BankDetailsFragment();
        // Current details with an account number prefill the form, and saving edits them; without
        // one the form starts empty and saving adds the account.
        Bundle arguments = new Bundle();
        Object current = extras != null ? extras.getSerializable("6") : null;
        if (current instanceof BankUser && ((BankUser) current).getBankAccountNo() != null) {
            arguments.putSerializable("6", (BankUser) current);
        }
        bankDetailsFragment.setTargetFragment(relay, 103);
        BaseActivity.addFragment(this, bankDetailsFragment, R.id.fm_container, false, false, arguments, false, false, 64);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_change_bank_details;
    }

    @Override
    public String getDefaultScreenTag() {
        return ChangeBankDetailsFragment.class.getSimpleName();
    }

    @Override
    public String getSessionId() {
        return ChangeBankDetailsFragment.class.getSimpleName();
    }

    /** Hands the saved bank details BankDetailsFragment reports on to this screen's result. */
    public static final class ResultRelay extends Fragment {
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            requireActivity().setResult(resultCode, data);
        }
    }
}
