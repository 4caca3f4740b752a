/*
 * Runs the sign-up screen: initTasks wires the name and referral fields to debounced, focus-loss
 * and Done-key validation, builds the age label with terms and privacy links, and observes the
 * view model. Validate methods check input locally, then either report to
 * SignUpViewModel.updateValidation under 981 (username), 982 (email) or 983 (referral), or ask the
 * server via signUpModel.checkExist. Answers return through onCheckExistResult and onApiError
 * under the same codes. signUpModel is created in initTasks, so validation must follow it. On
 * success, name, user id and token are saved and the home screen starts.
 */
package app.signup;
import androidx.core.content.ContextCompat;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Reflection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.ViewModelLazy;

import app.auth.verify.ButtonClickListener;
import app.base2.BaseActivity;
import app.base2.BaseFragment2;
import app.base2.BaseScreenFragment;
import app.base2.CallbackObserver;
import app.callbacks2.ResultObserver;
import app.matchdetails.CheckedChangeListener;
import app.matchdetails.ClickDispatcher;
import network.AppPreferences;
import app.presenter.WithdrawSignUpCallback;
import app.signup.view.SignUpView;
import app.signup.viewmodel.SignUpViewModel;

import com.fantasy.sg11.R;
import com.google.android.material.textview.MaterialTextView;
import com.singular.sdk.Singular;
import com.tornera.fantasy.Event;
import com.tornera.fantasy.EventProperty;
import com.tornera.fantasy.Screen;
import com.tornera.fantasy.api.model.login.response.CheckExistData;
import com.tornera.fantasy.api.model.login.response.ResCheckExist;
import com.tornera.fantasy.api.model.sign_up.request.ReqUserSignUpModel;
import com.tornera.fantasy.api.model.sign_up.response.ResRegisterUser;
import com.tornera.fantasy.helper.util.Spannable;
import com.tornera.fantasy.main.dashboard.HomeAct;
import com.tornera.fantasy.main.dashboard.more.MoreWebViewAct;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.regex.Pattern;

public final class SignUpFragment extends BaseScreenFragment implements SignUpView {
    public static final int DEFAULT_CODE = 0;
    /**
     * Maps view ids to views found by findViewCached; it is emptied in onDestroyView so views from
     * a destroyed hierarchy are not reused.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Created in initTasks; validateEmail, validateReferral and validateUsername throw an
     * uninitialized-property exception if they run before it is set.
     */
    public WithdrawSignUpCallback signUpModel;
    /**
     * Its name is what onSignUpSuccess stores, falling back to an empty string when null.
     */
    public final ReqUserSignUpModel signUpRequest = new ReqUserSignUpModel(null, null, null, null, null, null, null, null, null, null, null, null, null, 8191, null);
    public final String simpleName = SignUpFragment.class.getSimpleName();
    /**
     * Created on first getSignUpViewModel call, from this fragment's own store and its default
     * factory, so the view model lives as long as the fragment.
     */
    public final ViewModelLazy signUpViewModel;
    /**
     * Bundle arguments read on first access; referralArg prefills the referral field and nameArg
     * the name field in initTasks.
     */
    public final Lazy arg0;
    public final Lazy arg80;
    public final Lazy arg81;
    public final Lazy arg82;
    public final Lazy arg97;
    public final Lazy referralArg;
    public final Lazy nameArg;
    public final Lazy arg83;

    public SignUpFragment() {
        // Wraps the fragment so the store provider fetches its view-model store lazily, not during
        // construction.
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(SignUpViewModel.class);
        ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(ownerProvider);
        Function0 factoryProducer = this::getDefaultViewModelProviderFactory;
        this.signUpViewModel = new ViewModelLazy(viewModelClass, storeProvider, factoryProducer);

        // Lazily read string arguments, falling back to an empty string
        final class Arg0Provider extends Lambda implements Function0 {
            Arg0Provider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                BaseBundle arguments = SignUpFragment.this.getArguments();
                // The default "" covers a missing key, and a missing bundle gives null, which the
                // next line also turns into "".
                String string = arguments != null ? arguments.getString("0", "") : null;
                return string != null ? string : "";
            }
        }
        this.arg0 = LazyKt.lazy(new Arg0Provider());

        final class Arg80Provider extends Lambda implements Function0 {
            Arg80Provider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                BaseBundle arguments = SignUpFragment.this.getArguments();
                String string = arguments != null ? arguments.getString("80", "") : null;
                return string != null ? string : "";
            }
        }
        this.arg80 = LazyKt.lazy(new Arg80Provider());

        final class Arg81Provider extends Lambda implements Function0 {
            Arg81Provider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                BaseBundle arguments = SignUpFragment.this.getArguments();
                String string = arguments != null ? arguments.getString("81", "") : null;
                return string != null ? string : "";
            }
        }
        this.arg81 = LazyKt.lazy(new Arg81Provider());

        final class Arg82Provider extends Lambda implements Function0 {
            Arg82Provider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                BaseBundle arguments = SignUpFragment.this.getArguments();
                String string = arguments != null ? arguments.getString("82", "") : null;
                return string != null ? string : "";
            }
        }
        this.arg82 = LazyKt.lazy(new Arg82Provider());

        final class Arg97Provider extends Lambda implements Function0 {
            Arg97Provider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                BaseBundle arguments = SignUpFragment.this.getArguments();
                String string = arguments != null ? arguments.getString("97", "") : null;
                return string != null ? string : "";
            }
        }
        this.arg97 = LazyKt.lazy(new Arg97Provider());

        // The referral argument may be null
        final class ReferralArgProvider extends Lambda implements Function0 {
            ReferralArgProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                BaseBundle arguments = SignUpFragment.this.getArguments();
                // With no default, this yields null when either the bundle or the key is missing.
                return arguments != null ? arguments.getString("77") : null;
            }
        }
        this.referralArg = LazyKt.lazy(new ReferralArgProvider());

        final class NameArgProvider extends Lambda implements Function0 {
            NameArgProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                BaseBundle arguments = SignUpFragment.this.getArguments();
                String string = arguments != null ? arguments.getString("79", "") : null;
                return string != null ? string : "";
            }
        }
        this.nameArg = LazyKt.lazy(new NameArgProvider());

        final class Arg83Provider extends Lambda implements Function0 {
            Arg83Provider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                BaseBundle arguments = SignUpFragment.this.getArguments();
                String string = arguments != null ? arguments.getString("83", "") : null;
                return string != null ? string : "";
            }
        }
        this.arg83 = LazyKt.lazy(new Arg83Provider());
    }

    @Override
    public final String getCacheKey() {
        return this.simpleName;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.frag_sign_up;
    }

    /**
     * Sets a field's end icon, tint and error text from a validity flag. Traces: valid and "abc"
     * gives a verified icon, green tint and hidden error; valid and empty gives no icon and hidden
     * error; invalid and empty gives no icon, no tint and hidden error; invalid and "ab!" gives
     * the exclamation icon, red tint and the message shown.
     */
    public final void updateFieldState(EditText editText, TextView textView, boolean valid, String message) {
        int i;
        Integer num;
        if (valid) {
            i = R.drawable.ic_verified_symbol;
            CharSequence text = editText.getText();
            Intrinsics.checkNotNullExpressionValue(text, "editText.text");
            // An empty valid field gets no icon, so a field the user never filled in does not show
            // a tick.
            if (text.length() <= 0) {
                i = 0;
            }
        } else {
            if (valid) {
                i = 0;
            } else {
                CharSequence text2 = editText.getText();
                // An empty invalid field also gets no icon; only non-empty invalid text shows the
                // error symbol.
                i = (text2 != null && text2.length() != 0 ? 0 : 1) != 0 ? 0 : R.drawable.ic_exclamation_error;
            }
        }
        if (valid) {
            num = Integer.valueOf(R.color.green);
        } else if (valid) {
            num = null;
        } else {
            CharSequence text3 = editText.getText();
            // Without a color, no tint is applied, so the drawable keeps whatever tint it already
            // had.
            num = (text3 != null && text3.length() != 0 ? 0 : 1) != 0 ? null : Integer.valueOf(R.color.red);
        }
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, i, 0);
        if (num != null) {
            int intValue = num.intValue();
            // setCompoundDrawableTintList exists only from API 23, so older devices keep the
            // icon's own colors.
            if (Build.VERSION.SDK_INT >= 23) {
                editText.setCompoundDrawableTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), intValue)));
            }
        }
        // The error text is shown only for a non-empty, invalid value
        int showError;
        if (valid) {
            showError = 0;
        } else {
            CharSequence text4 = editText.getText();
            showError = text4 != null && text4.length() != 0 ? 1 : 0;
        }
        if (showError != 0) {
            textView.setVisibility(0);
            textView.setText(message);
            return;
        }
        // Visibility 8 is GONE, so the hidden error line takes no space.
        textView.setVisibility(8);
    }

    @Override
    public final void initTasks() {
        // Must run before any validate call below, because those calls dereference signUpModel.
        this.signUpModel = new WithdrawSignUpCallback(this);
        Spannable.Type type = Spannable.Type.NONE;
        int b = ContextCompat.getColor(requireContext(), R.color.status);
        // Each span gets a trailing space so the four pieces read as words when joined; the last
        // argument differs between plain spans (8) and clickable ones (2).
        Spannable.StyledSpan styledSpan = new Spannable.StyledSpan(getString(R.string.above_eighteen_message_login) + " ", type, Integer.valueOf(b), null, 8);
        int b2 = ContextCompat.getColor(requireContext(), R.color.text_default);
        Function1 clickAction = new TermsClickHandler(this);
        Spannable.StyledSpan styledSpan2 = new Spannable.StyledSpan(getString(R.string.terms_of_service) + " ", null, Integer.valueOf(b2), clickAction, 2);
        int b3 = ContextCompat.getColor(requireContext(), R.color.status);
        Spannable.StyledSpan styledSpan3 = new Spannable.StyledSpan(getString(R.string.and) + " ", type, Integer.valueOf(b3), null, 8);
        int b4 = ContextCompat.getColor(requireContext(), R.color.text_default);
        Function1 clickAction2 = new PrivacyClickHandler(this);
        // The label reads: age message in the status color, terms link, "and", privacy link; each
        // link's handler receives the clicked text.
        SpannableString applySpans = Spannable.applySpans("", kotlin.collections.CollectionsKt.listOf(styledSpan, styledSpan2, styledSpan3, new Spannable.StyledSpan(getString(R.string.privacy_policy) + " ", null, Integer.valueOf(b4), clickAction2, 2)));
        TextView textView = (AppCompatCheckBox) findViewCached(R.id.ck_bx_above_18_yrs);
        // Trimming drops the final span's trailing space before the text is set on the checkbox.
        SpannableString valueOf = SpannableString.valueOf(kotlin.text.StringsKt.trim(applySpans));
        Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(this)");
        textView.setText(valueOf);
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) findViewCached(R.id.ck_bx_above_18_yrs);
        if (appCompatCheckBox != null) {
            // Without LinkMovementMethod, the clickable spans would not react to taps.
            appCompatCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Three debouncers share the fragment's lifecycle scope, which cancels their pending jobs
        // when the lifecycle ends, but each has its own job ref.
        LifecycleCoroutineScopeImpl F = (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(this);
        UsernameCheckAction usernameCheckAction = new UsernameCheckAction(this);
        ObjectRef objectRef = new ObjectRef<>();
        DebouncedValidator debouncedValidator = new DebouncedValidator(objectRef, F, usernameCheckAction);
        LifecycleCoroutineScopeImpl F2 = (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(this);
        EmailCheckAction emailCheckAction = new EmailCheckAction(this);
        ObjectRef objectRef2 = new ObjectRef<>();
        // This email debouncer is created but not attached to any field here.
        new DebouncedValidator(objectRef2, F2, emailCheckAction);
        LifecycleCoroutineScopeImpl F3 = (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(this);
        ReferralCheckAction referralCheckAction = new ReferralCheckAction(this);
        ObjectRef objectRef3 = new ObjectRef<>();
        DebouncedValidator debouncedValidator3 = new DebouncedValidator(objectRef3, F3, referralCheckAction);
        EditText editText = (EditText) findViewCached(R.id.edt_sign_up_name);
        Intrinsics.checkNotNullExpressionValue(editText, "edt_sign_up_name");
        TextView textView2 = (TextView) findViewCached(R.id.tv_error_sign_up_name);
        Intrinsics.checkNotNullExpressionValue(textView2, "tv_error_sign_up_name");
        // These watchers are given only the error views, so typing in a field acts on its error
        // line independently of validation.
        editText.addTextChangedListener(new ErrorClearingWatcher(textView2));
        EditText editText2 = (EditText) findViewCached(R.id.edt_referral);
        Intrinsics.checkNotNullExpressionValue(editText2, "edt_referral");
        TextView textView3 = (TextView) findViewCached(R.id.tv_error_referral);
        Intrinsics.checkNotNullExpressionValue(textView3, "tv_error_referral");
        editText2.addTextChangedListener(new ErrorClearingWatcher(textView3));
        EditText editText3 = (EditText) findViewCached(R.id.edt_sign_up_name);
        Intrinsics.checkNotNullExpressionValue(editText3, "edt_sign_up_name");
        // Leaving the name or referral field runs its validation action with the current text, in
        // addition to the debounced check while typing.
        editText3.setOnFocusChangeListener(new ValidatingFocusListener(editText3, new NameValidationAction(this)));
        EditText editText4 = (EditText) findViewCached(R.id.edt_referral);
        Intrinsics.checkNotNullExpressionValue(editText4, "edt_referral");
        editText4.setOnFocusChangeListener(new ValidatingFocusListener(editText4, new ReferralValidationAction(this)));
        ((EditText) findViewCached(R.id.edt_referral)).setOnEditorActionListener((referralView, editorAction, keyEvent) -> {
            // Done validates the referral, then hides the keyboard; other actions keep their
            // default handling.
            if (editorAction != android.view.inputmethod.EditorInfo.IME_ACTION_DONE) {
                return false;
            }
            EditText referral = (EditText) findViewCached(R.id.edt_referral);
            validateReferral(referral.getText().toString());
            ((android.view.inputmethod.InputMethodManager) referral.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(referral.getWindowToken(), 0);
            return true;
        });
        EditText editText5 = (EditText) findViewCached(R.id.edt_sign_up_name);
        Intrinsics.checkNotNullExpressionValue(editText5, "edt_sign_up_name");
        // Typing in the name and referral fields feeds their debouncers, so a server check runs
        // only after input pauses for 300 ms.
        editText5.addTextChangedListener(new DebouncedTextWatcher(editText5, debouncedValidator));
        EditText editText6 = (EditText) findViewCached(R.id.edt_referral);
        Intrinsics.checkNotNullExpressionValue(editText6, "edt_referral");
        editText6.addTextChangedListener(new DebouncedTextWatcher(editText6, debouncedValidator3));
        ((MaterialTextView) findViewCached(R.id.btn_sign_up_)).setOnClickListener(new ButtonClickListener(this, 3));
        ((AppCompatCheckBox) findViewCached(R.id.ck_bx_above_18_yrs)).setOnCheckedChangeListener(new CheckedChangeListener(this, 3));
        ((ImageView) findViewCached(R.id.iv_back_sign_up)).setOnClickListener(new ClickDispatcher(this, 28));
        // Observing with the view lifecycle owner stops updates when the view is destroyed, which
        // matters because findViewCached is cleared then.
        getSignUpViewModel().fieldValidation.observe(getViewLifecycleOwner(), new ResultObserver(this, 13));
        getSignUpViewModel().signUpState.observe(getViewLifecycleOwner(), new CallbackObserver(this, 18));
        ((EditText) findViewCached(R.id.edt_referral)).setText((String) this.referralArg.getValue());
        // Empty referral and email count as valid, so these calls start both fields in the valid
        // state without a server call.
        validateReferral("");
        validateEmail("");
        // A prefilled name is set and validated at once instead of waiting for the debounce.
        if (((String) this.nameArg.getValue()).length() > 0) {
            ((EditText) findViewCached(R.id.edt_sign_up_name)).setText((String) this.nameArg.getValue());
            validateUsername((String) this.nameArg.getValue());
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        String stringExtra;
        super.onActivityResult(requestCode, resultCode, data);
        // Result code -1 is RESULT_OK; any other result, or another request code, leaves the
        // locale unchanged.
        if (requestCode == 116 && resultCode == -1) {
            Activity activity = getActivity();
            BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
            if (baseActivity != null) {
                // A missing intent or extra gives an empty language, and that is passed to Locale
                // as-is.
                if (data == null || (stringExtra = data.getStringExtra("74")) == null) {
                    stringExtra = "";
                }
                // Only a BaseActivity host can change locale; other hosts ignore the result.
                baseActivity.changeLocale(new Locale(stringExtra));
            }
        }
    }

    @Override
    public final void onApiError(int requestCode, int msgRes, String msgStr) {
        // The progress indicator is hidden on every error, whichever branch follows.
        hideProgress2();
        // Field checks report their errors inline; anything else is shown as a message
        if (requestCode != 981 && requestCode != 982 && requestCode != 983) {
            showErrorMessage(msgStr);
        } else {
            // Marks the matching field invalid with the server's message; the field codes are the
            // same ones the validate methods use.
            getSignUpViewModel().updateValidation(requestCode, msgStr, false);
        }
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Flag 1024 is FLAG_FULLSCREEN and 2048 is FLAG_FORCE_NOT_FULLSCREEN, so the host window
        // leaves full screen while this fragment is attached.
        requireActivity().getWindow().clearFlags(1024);
        requireActivity().getWindow().addFlags(2048);
    }

    @Override
    public final void onCheckExistResult(ResCheckExist response) {
        Intrinsics.checkNotNullParameter(response, "response");
        CheckExistData data = response.getData();
        if (data != null) {
            String sType = data.getSType();
            // Dispatches on the single-letter type: "U" marks the username valid (981), "R" the
            // referral (983), "E" the email (982); other types and null data change nothing.
            int hashCode = sType.hashCode();
            if (hashCode != 69) {
                if (hashCode != 82) {
                    if (hashCode == 85 && sType.equals("U")) {
                        getSignUpViewModel().updateValidation(981, null, true);
                        return;
                    }
                    return;
                } else if (sType.equals("R")) {
                    getSignUpViewModel().updateValidation(983, null, true);
                    return;
                } else {
                    return;
                }
            }
            // A type whose hash matches "E" but whose text differs fails this equals check and is
            // ignored.
            if (sType.equals("E")) {
                getSignUpViewModel().updateValidation(982, null, true);
            }
        }
    }

    @Override
    public final void onSignUpSuccess(ResRegisterUser resRegisterUser) {
        Intrinsics.checkNotNullParameter(resRegisterUser, "resRegisterUser");
        // Records the sign-up with the analytics SDK, then logs the app's own sign-up event with
        // the SIGN_UP source.
        Singular.event("SignUp");
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        String label = Event.SIGNUP_EVENT.getLabel();
        String label2 = EventProperty.SOURCE.getLabel();
        String label3 = Screen.SIGN_UP.getLabel();
        app.analytics.AnalyticsHelper.logEvent(context, label, kotlin.collections.MapsKt.mapOf(new Pair<>(label2, label3)));
        hideProgress2();
        AppPreferences viewModel = getViewModel();
        // The stored name comes from signUpRequest rather than the response, and null becomes "".
        String name = this.signUpRequest.getName();
        if (name == null) {
            name = "";
        }
        SharedPreferences.Editor nameEditor = viewModel.editor;
        // apply writes asynchronously, so the value may not be on disk yet when the home activity
        // starts.
        nameEditor.putString("4", name);
        nameEditor.apply();
        ResRegisterUser.ResData data = resRegisterUser.getData();
        if (data != null) {
            String userId = data.getUserId();
            // The user id is stored only when the response has both data and an id; otherwise any
            // earlier value under "5" stays as it was.
            if (userId != null) {
                AppPreferences viewModel2 = getViewModel();
                SharedPreferences.Editor editor = viewModel2.editor;
                editor.putString("5", userId);
                editor.apply();
            }
        }
        AppPreferences viewModel3 = getViewModel();
        String apiToken = resRegisterUser.getApiToken();
        if (apiToken == null) {
            apiToken = "";
        }
        // A missing token is saved as "", not skipped.
        viewModel3.saveAuthToken(apiToken);
        BaseFragment2.launchActivity(this, HomeAct.class, null, null, true, false);
        Activity activity = getActivity();
        if (activity != null) {
            // Finishing the host activity removes the sign-up screen from the back stack once the
            // home screen has started.
            activity.finish();
        }
    }

    // Looks up a view by id, caching it until the view hierarchy is destroyed
    public final View findViewCached(int id) {
        // Only hits are cached; a miss is looked up again on each call, and null is returned while
        // getView is null.
        LinkedHashMap map = this.viewCache;
        View view = (View) map.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    // For example, the first call for the name field stores its view under that
                    // id, and later calls return it without searching the hierarchy.
                    map.put(Integer.valueOf(id), view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    public final SignUpViewModel getSignUpViewModel() {
        return (SignUpViewModel) this.signUpViewModel.getValue();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass has destroyed the view, so no cached view outlives its
        // hierarchy.
        clearCache();
    }

    @Override
    public final void clearCache() {
        this.viewCache.clear();
    }

    public final void validateEmail(String email) {
        // Email is optional: empty input is reported valid without asking the server.
        if (email.length() <= 0) {
            getSignUpViewModel().updateValidation(982, null, true);
            return;
        }
        // A well-formed address is not marked valid here; that happens only when the server
        // answers with type "E" in onCheckExistResult.
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            WithdrawSignUpCallback withdrawSignUpCallback = this.signUpModel;
            if (withdrawSignUpCallback != null) {
                withdrawSignUpCallback.checkExist("E", email);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("signUpModel");
                throw null;
            }
        }
        // Non-empty text that fails the pattern, such as "a@b", is reported invalid immediately
        // with no server call.
        getSignUpViewModel().updateValidation(982, "*Enter a valid email address", false);
    }

    public final void validateReferral(String referral) {
        // Empty referral is valid; any non-empty referral goes straight to the server without a
        // local format check.
        if (referral.length() <= 0) {
            getSignUpViewModel().updateValidation(983, null, true);
            return;
        }
        WithdrawSignUpCallback withdrawSignUpCallback = this.signUpModel;
        if (withdrawSignUpCallback != null) {
            withdrawSignUpCallback.checkExist("R", referral);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("signUpModel");
            throw null;
        }
    }

    public final void validateUsername(String input) {
        // Needs at least one ASCII letter and only letters or digits: "abc123" passes, while
        // "12345" (no letter), "ab_c" (underscore) and "" all fail.
        Pattern compile = Pattern.compile("^(?=.*[a-zA-Z])[a-zA-Z0-9]+$");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
        Intrinsics.checkNotNullParameter(input, "input");
        // Unlike email and referral, an empty username fails the pattern and is reported invalid.
        if (compile.matcher(input).matches()) {
            WithdrawSignUpCallback withdrawSignUpCallback = this.signUpModel;
            if (withdrawSignUpCallback != null) {
                // A passing name is still only marked valid when the server's "U" answer arrives.
                withdrawSignUpCallback.checkExist("U", input);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("signUpModel");
                throw null;
            }
        }
        getSignUpViewModel().updateValidation(981, "Username should contain alphanumeric characters.", false);
    }

    public static final void openWebPage(SignUpFragment signUpFragment, String str, String str2) {
        signUpFragment.getClass();
        // The clicked link text goes under "27" and the page address under "61" for the web-view
        // activity, which is started for a result with request code 110.
        Bundle bundle = new Bundle();
        bundle.putString("27", str2);
        bundle.putString("61", str);
        BaseFragment2.launchActivityForResult(signUpFragment, MoreWebViewAct.class, 110, bundle, true, false);
    }
}
