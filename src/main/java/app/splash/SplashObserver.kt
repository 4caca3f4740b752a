/*
 * Reacts to values from the splash screen's observed data, with type choosing how each value is
 * read. Type 0 reads an update status and, when the download finishes, shows the install dialog
 * that matches whether the splash has completed. Any other type reads a Boolean. On false it
 * routes the user by the intent data and the view model's auth token: to HomeAct, to nothing, or
 * to LoginFragment after a Firebase dynamic link is resolved. It then detaches the view
 * lifecycle's observers of preferences.enabled.
 */
package app.splash

import android.content.Intent
import androidx.lifecycle.Observer
import appupdate.AppUpdateDialog
import app.base2.BaseActivity
import android.os.Bundle
import app.auth.verify.LoginFragment
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import app.util.FormatUtils
import com.google.firebase.messaging.FirebaseMessaging
import com.tornera.fantasy.helper.AppUpdateHelper
import com.tornera.fantasy.main.dashboard.HomeAct

class SplashObserver(val fragment: SplashFragment, val type: Int) : Observer<Any?> {
    override fun onChanged(ret: Any?) {

        when (type) {
            0 -> {
                // A null value is allowed here: the log reads "Update Status= null" and the when
                // falls to the empty else.
                val status = ret as AppUpdateHelper.UpdateStatus?
                FormatUtils.log("Update Status= " + status?.name)
                when (status) {
                    AppUpdateHelper.UpdateStatus.DOWNLOAD_FINISH ->
                    {
                        // After the splash this builds the same dialog that flexibleUpdateCheck
                        // shows for a downloaded APK, and before it the one that
                        // immediateUpdateCheck shows.
                        if (fragment.isSplashDone)
                        {
                            val updateDialog = AppUpdateDialog(true,true)
                            fragment.updateBSD = updateDialog
                            updateDialog.show(fragment.childFragmentManager, updateDialog.getTag())
                        } 
                        else {
                            val updateDialog = AppUpdateDialog(true,2)
                            fragment.updateBSD = updateDialog
                            updateDialog.show(fragment.childFragmentManager, updateDialog.getTag())
                        }
                    }
                    else -> {

                    }
                }
            }

            else -> {
                // A true value does nothing. A null value throws at this non-null cast.
                if (!(ret as Boolean))
                {

                    val data = fragment.requireActivity().intent.data
                    // This may be null. It is passed on only in the branch where a token exists
                    // and there is no view link.
                    var otp = fragment.requireActivity().intent.getStringExtra("open_fragment")

                    // This match is case-sensitive and looks anywhere in the URI string. It is
                    // tested before the ACTION_VIEW branch, so such links never reach HomeAct. The
                    // splash stays open, but the observers are still detached below.
                    if ((data != null && fragment.viewModel.hasAuthToken()) && (data.toString().contains("link.sampleapp.example",false)))
                    {
                        // Links on this host are not handled by the splash screen
                    }
                    else if (fragment.requireActivity().intent.action == Intent.ACTION_VIEW && data != null && fragment.viewModel.hasAuthToken()) {
                        FormatUtils.log("Splash screen received data in intent, data= " + fragment.requireActivity().intent.data)
                        FormatUtils.log("Redirecting to Home screen to parse data")
                        val dashIntent = Intent(fragment.requireActivity(), HomeAct::class.java)
                        dashIntent.data = data

                        fragment.requireActivity().startActivity(dashIntent)
                        // Clearing the data and swapping in an empty Intent leaves nothing in this
                        // activity's intent that a later read could route again.
                        fragment.requireActivity().intent.data = null
                        fragment.requireActivity().intent = Intent()
                        fragment.requireActivity().finish()
                    } else if (fragment.viewModel.hasAuthToken()) {
                        val nIntent = Intent(fragment.requireContext(), HomeAct::class.java)
                        nIntent.putExtra("open_fragment", otp)
                        fragment.startActivity(nIntent)
                        fragment.requireActivity().finish()
                    } else {
                        fragment.activity as BaseActivity

                        // This subscription is made each time a user without a token reaches this
                        // branch.
                        FirebaseMessaging.getInstance().subscribeToTopic("Idle")
                        val intent = fragment.requireActivity().intent
                        FormatUtils.log("DynamicLink, handleIntent")
                        val i = FirebaseDynamicLinks.getInstance().getDynamicLink(intent)

                        // These listeners are bound to the activity, so they are dropped when it
                        // stops.
                        i.addOnSuccessListener(fragment.requireActivity()) { dynamicLinkData ->
                            FormatUtils.log("DynamicLink, onSuccess")
                            // The login screen replaces the splash: with the link's shareCode
                            // (referral) and all three flags set, or with the flags off.
                            FormatUtils.logDebug("DynamicLink, getDynamicLink:onSuccess, link= " + dynamicLinkData?.link)
                            // If the intent held no link, dynamicLinkData is null and the flags
                            // are off. For example, a link with ?shareCode=AB12 puts "AB12" under
                            // key "77" and sets all three flags.
                            val shareCode = dynamicLinkData?.link?.getQueryParameter("shareCode")
                            val bundle = Bundle()
                            if (shareCode != null) bundle.putString("77", shareCode)
                            // The banner lists go to LoginFragment in either case.
                            bundle.putStringArrayList("94", fragment.bannerImageUrls)
                            bundle.putStringArrayList("95", fragment.bannerBackgroundUrls)
                            val withCode = shareCode != null
                            fragment.openFragment(LoginFragment(), withCode, withCode, withCode, bundle)
                        }

                        // On failure nothing is opened, and only the exception text before its
                        // first "class" is logged.
                        i.addOnFailureListener(fragment.requireActivity()) { p0 ->
                            FormatUtils.log(p0.toString().split("class")[0])
                        }

                    }
                    // This is reached after every false value, including the host-matched branch
                    // that opens nothing.
                    fragment.preferences.enabled.removeObservers(fragment.viewLifecycleOwner)
                }
            }
        }

    }
}
