package app.signup.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The sign-up screen's field states: for the username (981), email (982) and referral code (983)
 * whether the value passed its check and the message to show if not, and the 18+/terms box.
 */
class SignUpViewModel : ViewModel() {
    @JvmField val usernameStatus = MutableLiveData<Pair<Boolean, String?>>()
    @JvmField val emailStatus = MutableLiveData<Pair<Boolean, String?>>()
    @JvmField val referralStatus = MutableLiveData<Pair<Boolean, String?>>()
    @JvmField val checkedState = MutableLiveData<Boolean>()

    /** The username state, as the screen observes it for the name field. */
    @JvmField val fieldValidation: LiveData<Pair<Boolean, String?>> = usernameStatus

    /** The referral state, as the screen observes it for the referral field. */
    @JvmField val signUpState: LiveData<Pair<Boolean, String?>> = referralStatus

    /** Posted, as answers of the existence checks arrive off the main thread. */
    fun updateValidation(requestCode: Int, message: String?, valid: Boolean) {
        val status = Pair(valid, message)
        when (requestCode) {
            981 -> usernameStatus.postValue(status)
            982 -> emailStatus.postValue(status)
            983 -> referralStatus.postValue(status)
        }
    }
}
