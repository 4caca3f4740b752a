/*
 * Shows a bottom-anchored dialog that invites others to a contest. It displays a code, wires the
 * close, copy, share and WhatsApp buttons, and builds a share message from the team names, the
 * displayed code and the share link. Views are found through a per-id cache that is emptied when
 * the view is destroyed. The match is read from the host activity's intent only in
 * onActivityCreated, so sharing before then finds match null.
 */
package app.matchdetails

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ShareCompat
import androidx.fragment.app.DialogFragment
import app.analytics.ScreenNames
import app.base2.BaseFragment
import com.fantasy.sg11.R
import com.tornera.fantasy.api.model.home.MatchModel
import com.tornera.fantasy.api.model.match_details.LeaguesModel
import com.tornera.fantasy.main.dashboard.matchdetails.adapter.ClickActionListener
import app.util.FormatUtils

class InviteFriendsDialogFragment(
        val contest: LeaguesModel? = null,
        val source: String? = null,
        val shareLink: String? = null,
        val showContestCode: Boolean = false
) : BaseFragment() {
    /** The Java callers' form with the defaults mask; the defaults are the values they pass. */
    constructor(contest: LeaguesModel?, source: String?, shareLink: String?, showContestCode: Boolean, mask: Int) :
            this(contest, source, shareLink, showContestCode)

    companion object {
        @JvmField val ZERO = 0
    }

    /** The close button: dismissInternal(allowStateLoss, fromOnDismiss). */
    fun updateState(allowStateLoss: Boolean, fromOnDismiss: Boolean) = if (allowStateLoss) dismissAllowingStateLoss() else dismiss()

    /** The WhatsApp button. */
    fun handleClick(share: Boolean) = shareContest(share)

    /**
     * Holds views returned by findCachedView. clearCache empties it, so no entry outlives the view
     * hierarchy it was found in.
     */
    val viewCache = LinkedHashMap<Int, View>()
    override fun getScreenName() = ScreenNames.findScreenName(InviteFriendsDialogFragment::class.java)
    var match: MatchModel? = null


    override fun clearCache() {
        viewCache.clear()
    }

    // Looks up a view by id, keeping hits until the view is destroyed
    fun findCachedView(id: Int): View? {
        viewCache[id]?.let { return it }
        // When getView is null (before onCreateView or after the view is gone), this returns null
        // and caches nothing. An id missing from the layout is also left uncached and is searched
        // again on the next call.
        val view = getView()?.findViewById<View>(id) ?: return null
        viewCache[id] = view
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here drops references to the destroyed views, so a recreated view gets fresh
        // lookups instead of stale ones.
        clearCache()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, and onCreate runs before
        // onCreateDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.frag_invite_friends, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val rootLayout = RelativeLayout(activity)
        rootLayout.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        val window: Window? = dialog.window
        dialog.setContentView(rootLayout)
        window?.run {
            // The window spans the full screen width, while its height wraps the content.
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params
        }
        // Unlike the null-safe block above, this block asserts that the window exists and throws
        // if it is null.
        window!!.run {
            val wlp = attributes
            attributes = wlp

            setGravity(Gravity.BOTTOM)
        }
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FormatUtils.log("Hello :${contest?.contestCode}, $source")
        (findCachedView(R.id.tv_contest_code) as TextView).text =
                if (showContestCode) source else contest?.contestCode
        // The cast is to a non-null MatchModel, so a missing extra or a missing activity throws
        // here.
        match = activity?.intent?.getSerializableExtra("14") as MatchModel
        activity?.intent?.getStringExtra("15")
        (findCachedView(R.id.btn_close) as ImageView)
                .setOnClickListener(TabClickListener(this, 0))
        (findCachedView(R.id.btn_copy) as LinearLayout)
                .setOnClickListener(ClickActionListener(this, 3))
        (findCachedView(R.id.btn_share_options) as LinearLayout)
                .setOnClickListener { shareContest(false) }
        (findCachedView(R.id.btn_share_whatsapp) as LinearLayout)
                .setOnClickListener(TabClickListener(this, 1))
    }

    fun shareContest(share: Boolean) {
        val contestText = getString(
                R.string.match_title, match?.teamA?.teamShortName,
                match?.teamB?.teamShortName
        )
        val contestJoinCode = (findCachedView(R.id.tv_contest_code) as TextView)
                .text.toString().toUpperCase()
        // The message combines a title formatted from the two team short names, the displayed code
        // and the share link given at construction.
        val message = getString(R.string.share_contest_message, contestText, contestJoinCode, shareLink)
        val shareIntent = ShareCompat.IntentBuilder.from(requireActivity())
                .setText(message)
                .setType("text/*")
                .setStream(null)
                .intent
        // Passing true restricts the intent to the com.whatsapp package.
        if (share) {
            shareIntent.setPackage("com.whatsapp")
        }
        // Any exception from starting the chooser is caught and ignored, so a click can end with
        // nothing shown.
        try {
            startActivity(Intent.createChooser(shareIntent, "Share Contest"))
        } catch (ignored: Exception) {
        }
    }
}
