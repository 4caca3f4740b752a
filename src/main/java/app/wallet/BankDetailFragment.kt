/*
 * Shows a user's bank details read from the fragment arguments. initTasks loads the
 * ResBankDetails, binds its fields to the text views and wires the back and edit icons to click
 * handlers. onActivityResult swaps in an updated BankUser and rebinds the same views.
 */
package app.wallet

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.analytics.ScreenNames
import app.base2.BaseFragment2
import app.matchdetails.ClickDispatcher
import com.fantasy.sg11.R
import com.tornera.fantasy.api.model.profile.BankUser
import com.tornera.fantasy.api.model.profile.response.ResBankDetails
import com.tornera.fantasy.main.dashboard.matchdetails.adapter.ClickActionListener

class BankDetailFragment : BaseFragment2() {

    /**
     * This is set in initTasks. Reading it earlier, including in onActivityResult before initTasks
     * has run, throws because it is lateinit.
     */
    lateinit var resBankDetails: ResBankDetails
    private val tag: String = ScreenNames.findScreenName(javaClass)
    private val simpleName: String = BankDetailFragment::class.java.simpleName

    override fun getScreenName(): String {
        return tag
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_withdraw_view_bank_details
    }

    override fun initTasks() {

        val tv_title = requireView().findViewById<AppCompatTextView>(R.id.txt_title)
        tv_title.text = getString(R.string.bank_detail_screen_title)

        // Requires a ResBankDetails under key "5". If the arguments or that entry are missing, the
        // cast of null fails and initTasks throws.
        resBankDetails = arguments?.getSerializable("5") as ResBankDetails
        bindBankDetails()
        // The back icon gets a ClickActionListener with code 27. The notification icon is given an
        // edit drawable and a ClickDispatcher with code 18.
        requireView().findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener(ClickActionListener(this, 27))
        requireView().findViewById<AppCompatImageView>(R.id.iv_notification).setImageResource(R.drawable.ic_edit_padding)
        requireView().findViewById<AppCompatImageView>(R.id.iv_notification).setOnClickListener(ClickDispatcher(this, 18))
    }

    fun bindBankDetails() {
        // With no data the views keep their current text; otherwise each null field is shown as an
        // empty string.
        val bankUser = resBankDetails.data ?: return
        requireView().findViewById<TextView>(R.id.tv_bank_name).text = bankUser.bankName ?: ""
        requireView().findViewById<TextView>(R.id.tv_bank_branch_name).text = bankUser.branchName ?: ""
        requireView().findViewById<TextView>(R.id.tv_bank_account_name).text = bankUser.bankAccountName ?: ""
        requireView().findViewById<TextView>(R.id.tv_bank_account_number).text = bankUser.bankAccountNo ?: ""
        requireView().findViewById<TextView>(R.id.tv_bank_ifsc_code).text = bankUser.ifsc ?: ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A resultCode of -1 is Activity.RESULT_OK. Any other request code or result leaves the
        // details unchanged.
        if (requestCode == 103 && resultCode == -1) {
            // The BankUser under key "6" replaces only the data part of resBankDetails; a missing
            // extra makes the cast throw.
            resBankDetails.data = data?.extras?.getSerializable("6") as BankUser
            bindBankDetails()
        }
    }

    /**
     * The cache key is the class's simple name, so every instance uses the same key.
     */
    override fun getCacheKey(): String {
        return simpleName
    }

    companion object {
        const val defaultCode = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
