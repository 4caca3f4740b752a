package app.signup

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

/** The debounced username check: the text typed, checked on the server once typing pauses. */
class UsernameCheckAction(private val fragment: SignUpFragment) : (Any?) -> Unit {
    override fun invoke(input: Any?) = fragment.validateUsername(input.toString())
}

/** The debounced email check. */
class EmailCheckAction(private val fragment: SignUpFragment) : (Any?) -> Unit {
    override fun invoke(input: Any?) = fragment.validateEmail(input.toString())
}

/** The debounced referral-code check. */
class ReferralCheckAction(private val fragment: SignUpFragment) : (Any?) -> Unit {
    override fun invoke(input: Any?) = fragment.validateReferral(input.toString())
}

/** The username check run when the field loses focus. */
class NameValidationAction(private val fragment: SignUpFragment) : (Any?) -> Unit {
    override fun invoke(input: Any?) = fragment.validateUsername(input.toString())
}

/** The referral-code check run when the field loses focus. */
class ReferralValidationAction(private val fragment: SignUpFragment) : (Any?) -> Unit {
    override fun invoke(input: Any?) = fragment.validateReferral(input.toString())
}

/** Hides a field's error line as soon as the field is edited again. */
class ErrorClearingWatcher(private val errorView: TextView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        errorView.visibility = View.GONE
    }
}

/** Hands each edit of the field to its debounced check. */
class DebouncedTextWatcher(private val editText: EditText, private val validator: DebouncedValidator) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        validator.invoke(editText.text.toString())
    }
}
