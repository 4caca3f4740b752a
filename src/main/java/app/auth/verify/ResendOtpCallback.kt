/*
 * Resends a verification code when invoked with a template string, along one of two paths chosen
 * by the fragment's isChangeFlow flag. In the change flow, the hosting ChangeEmailMobileAct shows
 * progress and sends the code to email or mobile depending on isEmail. Otherwise, the fragment
 * shows its own progress, counts and tracks the resend, sends through otpHelper and hides the
 * validation message.
 */
package app.auth.verify

import app.analytics.AnalyticsHelper
import android.view.View
import android.widget.TextView
import com.fantasy.sg11.R
import com.tornera.fantasy.Event
import com.tornera.fantasy.EventProperty
import com.tornera.fantasy.api.model.enums.AuthType
import com.tornera.fantasy.api.model.enums.LoginType
import com.tornera.fantasy.main.dashboard.profile.activity.ChangeEmailMobileAct
import kotlin.jvm.internal.Lambda

internal class ResendOtpCallback(private val fragment: OtpVerifyFragment) : Lambda<Unit>(1), Function1<String, Unit> {
	override fun invoke(template: String) {
		fragment.run {
			if (isChangeFlow) {
				(requireActivity() as ChangeEmailMobileAct).showProgress()
				if (isEmail) (activity as ChangeEmailMobileAct).sendEmailOtp(emailMobile, template)
				else (activity as ChangeEmailMobileAct).sendMobileOtp(emailMobile, template)
			} else {
				showProgress()
				// The counter is raised before tracking, so the reported RESEND_COUNT already
				// includes this resend.
				counter++
				AnalyticsHelper.track(
					requireContext(),
					Event.RESEND_OTP_EVENT.label,
					mapOf(EventProperty.RESEND_COUNT.label to counter)
				)
				// The channel is inferred from the value itself: any string containing "@" is sent
				// as EMAIL, everything else as MOBILE.
				val loginType = if (emailMobile.contains("@")) LoginType.EMAIL else LoginType.MOBILE
				// Only the exact value "login" maps to LOGIN; any other numberEmailType, including
				// null, becomes VERIFICATIONS.
				val authType = if (numberEmailType == "login") AuthType.LOGIN else AuthType.VERIFICATIONS
				otpHelper?.sendOtp(emailMobile, otpHandler, loginType, authType, template, OtpVerifyFragment::class.java)
				requireView().findViewById<TextView>(R.id.tv_otp_validation_msg).visibility = View.INVISIBLE
			}
		}
	}
}
