/*
 * Edits the user's profile. init fills the form from the User held by the config repository. It
 * locks name, gender and mobile when the PAN or Aadhaar status stored in preferences is accepted
 * or pending, and asks KycPresenter for fresh statuses otherwise. Field edits flow through
 * onStateChanged into updateSaveButtonState, which compares the form against that User. A
 * successful save lands in onProfileInfo, which may start a background sync and hands the User
 * back to the caller. Email and mobile verification results come back through onActivityResult,
 * which updates the flags, the User and the icons.
 */
package com.tornera.fantasy.main.dashboard.profile.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.analytics.ScreenNames;

import app.base2.BaseActivity;

import com.fantasy.sg11.R;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.enums.KycStatus;
import com.tornera.fantasy.api.model.profile.GenderEnum;
import com.tornera.fantasy.api.model.profile.User;
import com.tornera.fantasy.api.model.profile.request.ReqEditProfile;
import com.tornera.fantasy.api.model.profile.response.ResAadhaarCard;
import com.tornera.fantasy.api.model.profile.response.ResBankVerification;
import com.tornera.fantasy.api.model.profile.response.ResKYCDetail;
import com.tornera.fantasy.api.model.profile.response.ResKYCDisclaimer;
import com.tornera.fantasy.api.model.profile.response.ResProfile;
import com.tornera.fantasy.helper.CountryHelper;
import com.tornera.fantasy.helper.EditTextLayout;
import com.tornera.fantasy.main.dashboard.matchdetails.adapter.ClickActionListener;

import app.view.KycView;
import app.view.ProfileInfoView;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.ui.form.DateSelection;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import network.NetworkChecker;

import app.main.ItemPickerDialog;

import app.presenter.KycPresenter;
import app.presenter.ProfileCallback;

import app.profile.ProfileInfoClickListener;
import app.profile.ProfileInfoGenderListener;
import app.profile.ProfileInfoNavigationListener;

import app.lanvalor.InitiateSyncJob;
import app.lanvalor.UdapSync;

/**
 * Edit profile screen.
 */
public final class ProfileInfoAct extends BaseActivity implements EditTextLayout.OnStateChangedListener, ProfileInfoView, KycView {
    public static final int REQUEST_NONE = 0;

    public final String sourceType = "1";

    /**
     * Ids of the chosen state and city, empty until init copies them from the User.
     * updateSaveButtonState compares these fields rather than the visible text, so any code that
     * changes the selection must update them as well.
     */
    public String stateId = "";
    public String cityId = "";

    public ReqEditProfile reqEditProfile;
    /**
     * Working copy of the profile. Verification results are written into it, and it is returned to
     * the caller as the "4" extra. While it is null, no field is filled and Save is never
     * re-evaluated.
     */
    public User user;
    public ItemPickerDialog formatterHelper;
    public DatePickerDialog datePicker;

    /**
     * Request codes that onActivityResult matches to tell an email verification result from a
     * mobile one.
     */
    public final int emailRequestCode = 111;
    public final int mobileRequestCode = 222;

    // MVP Presenters
    public KycPresenter kycVerificationModel;
    public ProfileCallback editProfileHelper;
    /**
     * Flags behind the email and mobile icons. init seeds them from the User, and onActivityResult
     * sets them to true.
     */
    public boolean emailVerified;
    public boolean mobileVerified;
    public String pendingValue;

    /**
     * Holds the selected date of birth. Its dateText is what the field shows, and its getApiDate
     * is what gets compared with the stored dob.
     */
    public final DateSelection dobHelper = new DateSelection();
    public final String screenName = "ProfileInfoAct";
    public final String screenTag = ScreenNames.findScreenName(ProfileInfoAct.class);

    // Lazy helpers
    public final Lazy countryHelperLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new CountryHelperProvider(this));
    /**
     * The first call runs CountryHelperProvider under a lock; later calls return the same
     * instance.
     */
    public final CountryHelper getCountryHelper() {
        return (CountryHelper) countryHelperLazy.getValue();
    }
    /**
     * Resolves UdapSync at most once. onProfileInfo reads it only when a network is available, so
     * the lookup may never run.
     */
    public final Lazy profileServiceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ProfileServiceProvider(this));

    /**
     * Id-to-view cache filled by findViewByIdCached; it lives as long as this activity.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Returns the cached view for id, or else looks it up and caches it. A null result is not
     * stored, so a missing view is searched for again on every call. Each cast at a call site
     * relies on the layout giving that id the matching widget type.
     */
    public final View findViewByIdCached(int id) {
        View view = (View) viewCache.get(id);
        if (view != null) {
            return view;
        }
        View actionBarBox = findViewById(id);
        if (actionBarBox != null) {
            viewCache.put(id, actionBarBox);
        }
        return actionBarBox;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.act_profile_info;
    }

    @Override
    public final void init() {
        // Everything runs inside one try so that a checked exception, such as a ParseException
        // from the date of birth, is rethrown unchecked by sneakyThrow without being declared.
        try {
            ((AppCompatTextView) findViewByIdCached(R.id.txt_title)).setText(getString(R.string.more_option_edit_profile));
            // A null User from the repository leaves any existing user in place.
            User local = getConfigRepository().getUser();
            if (local != null) user = local;
            editProfileHelper = new ProfileCallback(this);

            // Both lock checks always run, since each one disables fields on its own. Their
            // results decide whether fresh KYC data is fetched.
            boolean isPanVerified = (applyPanKycLock());
            boolean isAadharVerified = (applyAadhaarKycLock());

            // Fresh statuses are fetched only when either one is neither accepted nor pending.
            // showKycDetails stores them and re-applies the locks. hideProgress, called there or
            // in onApiError, ends the progress shown here.
            if (!isPanVerified || !isAadharVerified) {
                kycVerificationModel = new KycPresenter(this);
                showProgress();
                kycVerificationModel.fetchKycDetails(ProfileInfoAct.class);
            }

            if (isPanVerified && isAadharVerified) {
                ((EditTextLayout) findViewByIdCached(R.id.edt_profile_info_mobile)).setEditTextEnabled(false);
            }

            User current = user;
            if (current != null) {
                emailVerified = current.getEmailVerify();
                mobileVerified = current.getPhoneVerify();
                ((EditTextLayout) findViewByIdCached(R.id.edt_profile_info_full_name)).setText(current.getName());
                ((EditTextLayout) findViewByIdCached(R.id.edt_profile_info_email)).setText(current.getEmail());
                ((EditTextLayout) findViewByIdCached(R.id.edt_profile_info_mobile)).setText("+91 " + current.getPhone());

                // The restriction notice is shown only when the stored state id is non-null and
                // CountryHelper reports it as restricted; otherwise it is removed from the layout.
                View restrictedStateView = (AppCompatTextView) findViewByIdCached(R.id.tv_restrict_state);
                String userStateId = user.getStateId();
                restrictedStateView.setVisibility(userStateId != null && getCountryHelper().isStateRestricted(userStateId)
                        ? View.VISIBLE : View.GONE);

                // A null state or city id leaves stateId or cityId at the empty default and the
                // field unfilled.
                String selectedStateId = current.getStateId();
                if (selectedStateId != null) {
                    stateId = selectedStateId;
                    ((EditTextLayout) findViewByIdCached(R.id.edt_profile_info_state))
                            .setText(getCountryHelper().getStateName(selectedStateId));
                }
                String selectedCityId = current.getCityId();
                if (selectedCityId != null) {
                    cityId = selectedCityId;
                    ((EditTextLayout) findViewByIdCached(R.id.edt_profile_info_city))
                            .setText(getCountryHelper().getCityName(selectedCityId));
                }
                ((EditTextLayout) findViewByIdCached(R.id.edt_profile_info_pincode)).setText(current.getPin());
                ((EditTextLayout) findViewByIdCached(R.id.edt_profile_info_address)).setText(current.getAddress());

                // The stored dob is parsed as yyyy-MM-dd in Locale.US. For "2000-03-15" the
                // calendar yields day 15, month 2 (Calendar months start at 0) and year 2000,
                // which setDate receives in that order. A string the pattern cannot parse throws,
                // and init stops at that point.
                String dob = current.getDob();
                if (dob != null) {
                    Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(dob);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    int month = calendar.get(Calendar.MONTH);
                    int year = calendar.get(Calendar.YEAR);
                    DateSelection date1 = dobHelper;
                    date1.setDate(day, month, year);
                    ((EditTextLayout) findViewByIdCached(R.id.edt_profile_info_dob)).setText(date1.dateText);
                    ((EditTextLayout) findViewByIdCached(R.id.edt_profile_info_dob)).setRightDrawable(0);
                }

                // A known gender checks exactly one button. A null gender leaves all three
                // unchecked, which getSelectedGender reports as null.
                GenderEnum gender = current.getGender();
                if (gender != null) {
                    ((MaterialRadioButton) findViewByIdCached(R.id.rb_male)).setChecked(gender == GenderEnum.Male);
                    ((AppCompatRadioButton) findViewByIdCached(R.id.rb_female)).setChecked(gender == GenderEnum.Female);
                    ((AppCompatRadioButton) findViewByIdCached(R.id.rb_other)).setChecked(gender == GenderEnum.Other);
                }
                // Sets the email and mobile icons from the flags seeded just above.
                refreshVerificationIcons();
            }

            ((EditTextLayout) findViewByIdCached(R.id.edt_profile_info_full_name)).setImeOption(6);
            ((EditTextLayout) findViewByIdCached(R.id.edt_profile_info_dob)).setOnClickListener(new ProfileInfoClickListener(this, 0));
            ((EditTextLayout) findViewByIdCached(R.id.edt_profile_info_state)).setOnClickListener(new ProfileInfoNavigationListener(this, 0));
            ((EditTextLayout) findViewByIdCached(R.id.edt_profile_info_city)).setOnClickListener(new ClickActionListener(this, 15));
            ((TextView) findViewByIdCached(R.id.btn_save)).setOnClickListener(new ProfileInfoClickListener(this, 1));
            ((AppCompatImageView) findViewByIdCached(R.id.iv_back)).setOnClickListener(new ProfileInfoNavigationListener(this, 1));
            ((RadioGroup) findViewByIdCached(R.id.rg_gender)).setOnCheckedChangeListener(
                    new ProfileInfoGenderListener(this));
            ((EditTextLayout) findViewByIdCached(R.id.edt_profile_info_email)).setOnClickListener(new ProfileInfoClickListener(this, 2));
            ((EditTextLayout) findViewByIdCached(R.id.edt_profile_info_mobile)).setOnClickListener(new ProfileInfoNavigationListener(this, 2));

            ((EditTextLayout) findViewByIdCached(R.id.edt_profile_info_full_name)).setOnStateChangedListener(this);
            ((EditTextLayout) findViewByIdCached(R.id.edt_profile_info_dob)).setOnStateChangedListener(this);
            ((EditTextLayout) findViewByIdCached(R.id.edt_profile_info_state)).setOnStateChangedListener(this);
            ((EditTextLayout) findViewByIdCached(R.id.edt_profile_info_city)).setOnStateChangedListener(this);
            ((EditTextLayout) findViewByIdCached(R.id.edt_profile_info_pincode)).setOnStateChangedListener(this);
            ((EditTextLayout) findViewByIdCached(R.id.edt_profile_info_address)).setOnStateChangedListener(this);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword here only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Treats the PAN status stored under preference key "10" as locking when it equals either the
     * accepted or the pending value. If so, it disables name, gender and mobile, then returns that
     * result. It only ever disables, so calling it again after a status change never re-enables
     * any field.
     */
    public final boolean applyPanKycLock() {
        String acceptedStatus = getConfigRepository().preferences.getString("10", "");
        // A null read is mapped to the empty string before comparing.
        boolean isPanVerified = Objects.equals(acceptedStatus == null ? "" : acceptedStatus, KycStatus.ACCEPTED.getValue());
        if (!isPanVerified) {
            String pendingStatus = getConfigRepository().preferences.getString("10", "");
            isPanVerified = Objects.equals(pendingStatus != null ? pendingStatus : "", KycStatus.PENDING.getValue());
        }
        if (isPanVerified)
        {
            lockFieldsIfVerified();
        }

        if (isPanVerified)
        {
            ((EditTextLayout) findViewByIdCached(R.id.edt_profile_info_mobile)).setEditTextEnabled(false);
        }

        return isPanVerified;
    }

    /**
     * Mirrors applyPanKycLock for the Aadhaar status under key "11". init and showKycDetails each
     * call the PAN check first, then this one.
     */
    public final boolean applyAadhaarKycLock() {
        String acceptedStatus = getConfigRepository().preferences.getString("11", "");
        boolean isAadhaarVerified = Objects.equals(acceptedStatus == null ? "" : acceptedStatus, KycStatus.ACCEPTED.getValue());
        if (!isAadhaarVerified) {
            String pendingStatus = getConfigRepository().preferences.getString("11", "");
            isAadhaarVerified = Objects.equals(pendingStatus != null ? pendingStatus : "", KycStatus.PENDING.getValue());
        }
        if (isAadhaarVerified)
        {
            lockFieldsIfVerified();
        }

        if (isAadhaarVerified)
        {
            ((EditTextLayout) findViewByIdCached(R.id.edt_profile_info_mobile)).setEditTextEnabled(false);
        }

        return isAadhaarVerified;
    }

    /**
     * Only disables; nothing in this class re-enables these views once they are locked.
     */
    public final void lockFieldsIfVerified() {
        ((EditTextLayout) findViewByIdCached(R.id.edt_profile_info_full_name)).setEditTextEnabled(false);
        ((MaterialRadioButton) findViewByIdCached(R.id.rb_male)).setEnabled(false);
        ((AppCompatRadioButton) findViewByIdCached(R.id.rb_female)).setEnabled(false);
        ((AppCompatRadioButton) findViewByIdCached(R.id.rb_other)).setEnabled(false);
    }

    /**
     * Called when Aadhaar card details response is received.
     */
    @Override
    public final void showAadhaarCard(ResAadhaarCard resAadhaarCard) {
    }

    /**
     * Called when bank verification response is received.
     */
    @Override
    public final void showBankVerification(ResBankVerification resBankVerification) {
    }

    /**
     * Returns the session ID of this screen.
     */
    @Override
    public final String getSessionId() {
        // Returns the fixed name "ProfileInfoAct", the same for every instance.
        return screenName;
    }

    /**
     * Returns the default screen tag of this screen.
     */
    @Override
    public final String getDefaultScreenTag() {
        return screenTag;
    }

    /**
     * Called when a document path is received.
     */
    @Override
    public final void showBankMessage(String sPath) {
    }

    /**
     * Called when KYC details are fetched successfully.
     */
    @Override
    public final void showKycDetails(ResKYCDetail resKYCDetail) {
        // The statuses from the response are written under the same keys, "10" and "11", that the
        // lock methods read. apply writes the change to disk in the background.
        String panStatus = resKYCDetail.getKyc().getPan().getKycStatus().getValue();
        String aadhaarStatus = resKYCDetail.getKyc().getAadhar().getKycStatus().getValue();
        SharedPreferences.Editor panEditor = getConfigRepository().editor;
        panEditor.putString("10", panStatus);
        panEditor.apply();
        SharedPreferences.Editor aadhaarEditor = getConfigRepository().editor;
        aadhaarEditor.putString("11", aadhaarStatus);
        aadhaarEditor.apply();
        // Re-applying the locks with the new statuses can only disable more fields. hideProgress
        // then ends the progress that init showed before the fetch.
        applyPanKycLock();
        applyAadhaarKycLock();
        hideProgress();
        System.out.println("@@@@ +..");

        System.out.println("@@@@ d+.."+resKYCDetail.getKyc());
    }

    /**
     * Called when profile is updated successfully.
     */
    @Override
    public final void onProfileInfo(ResProfile resProfile) {
        // Ends the progress and confirms with a toast. A sync starts only when a network is
        // available. The job is launched on UdapSync.scope with default start, so this method does
        // not wait for it to finish.
        hideProgress();
        Toast.makeText(getApplicationContext(), getString(R.string.profile_update_success),
                Toast.LENGTH_SHORT).show();
        if (getNetworkChecker().isNetworkAvailable()) {
            UdapSync profileService = (UdapSync) profileServiceLazy.getValue();
            InitiateSyncJob syncJob = new InitiateSyncJob(false, profileService, null);
            BuildersKt.launch(UdapSync.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, syncJob);
        }

        // The User is attached as extra "4" with RESULT_OK before onBackPressed, so the result is
        // already set when the screen is left.
        setResult(android.app.Activity.RESULT_OK, new Intent().putExtra("4", user));
        onBackPressed();
    }

    /**
     * Called when a generic base response is received.
     */
    @Override
    public final void showSubmitResult(BaseResponse baseResponse) {
    }

    /**
     * Called when a base response error occurs.
     */
    @Override
    public final void showUpdateResult(BaseResponse baseResponse) {
    }

    /**
     * An empty callback; no action is required here.
     */
    public final void onEmptyCallback() {
    }

    @Override
    public final void onApiError(int reqId, int responseCode, String message)
    {
        // API errors and KYC errors (through showError) both end here, so the progress shown
        // before the KYC fetch is dismissed on failure too.
        hideProgress();
        showErrorSnackbar(message);
    }

    /** Every edit of a field re-checks whether Save can be enabled. */
    @Override
    public final void onStateChanged() {
        updateSaveButtonState(true);
    }

    @Override
    public final void onEmptyChanged(boolean errorCleared) {
    }

    /** A notice for the user, e.g. that a verified mobile number is changed through support. */
    public final void showMessage(String message) {
        showErrorSnackbar(message);
    }

    /** A failed KYC request is reported as any other. */
    @Override
    public final void showError(int reqId, int responseCode, String message) {
        onApiError(reqId, responseCode, message);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with data is handled. Any other result leaves fields, flags and the
        // screen's result unchanged.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && data != null) {

            if (requestCode == emailRequestCode) {
                EditTextLayout emailLayout = (EditTextLayout) findViewByIdCached(R.id.edt_profile_info_email);
                // The verified address arrives in extra "34". requireNonNull throws a
                // NullPointerException if it is missing, before any flag or User field is changed.
                String email = data.getStringExtra("34");
                Objects.requireNonNull(email);
                emailLayout.setEdittext(email);
                // The flag and the User's copy are both updated so the icons and the returned User
                // agree. The click listener that init attached to the field is then cleared.
                emailVerified = true;
                User verifiedUser = this.user;
                if (verifiedUser != null) {
                    verifiedUser.setEmailVerify(true);
                }
                verifiedUser = this.user;
                if (verifiedUser != null) {
                    verifiedUser.setEmail(data.getStringExtra("34"));
                }
                ((EditTextLayout) findViewByIdCached(R.id.edt_profile_info_email)).setOnClickListener(null);
                ((EditTextLayout) findViewByIdCached(R.id.edt_profile_info_email)).setRightDrawable(R.drawable.ic_verified_symbol);

                String string = getString(R.string.email_verified_successfully);
                showSuccessSnackbar(string);
            } else if (requestCode == mobileRequestCode) {
                // In this branch the flag and User are updated before the extra is checked. A
                // missing "34" leaves mobileVerified true and the User's phone null when
                // requireNonNull throws.
                mobileVerified = true;
                User verifiedUser = this.user;
                if (verifiedUser != null) {
                    verifiedUser.setPhoneVerify(true);
                }
                verifiedUser = this.user;
                if (verifiedUser != null) {
                    verifiedUser.setPhone(data.getStringExtra("34"));
                }
                ((EditTextLayout) findViewByIdCached(R.id.edt_profile_info_mobile)).setOnClickListener(null);
                EditTextLayout mobileLayout = (EditTextLayout) findViewByIdCached(R.id.edt_profile_info_mobile);
                String phone = data.getStringExtra("34");
                Objects.requireNonNull(phone);
                // The field receives the number without the "+91 " prefix that init adds.
                mobileLayout.setEdittext(phone);
                ((EditTextLayout) findViewByIdCached(R.id.edt_profile_info_mobile)).setRightDrawable(R.drawable.ic_verified_symbol);

                String string = getString(R.string.mobile_verified_successfully);
                showSuccessSnackbar(string);
            }

            // Redraws both icons from the flags. It also sets the screen's result to the updated
            // User, so the verification reaches the caller even if Save is never pressed.
            refreshVerificationIcons();
            setResult(android.app.Activity.RESULT_OK, new Intent().putExtra("4", this.user));
        }

    }

    /**
     * Chooses the verified or pending icon for each field from its flag. It is called once after
     * init fills the form and again after each verification result.
     */
    public final void refreshVerificationIcons() {
        ((EditTextLayout) findViewByIdCached(R.id.edt_profile_info_email)).setRightDrawable(this.emailVerified ? R.drawable.ic_verified_symbol : R.drawable.ic_pending_symbol);
        ((EditTextLayout) findViewByIdCached(R.id.edt_profile_info_mobile)).setRightDrawable(this.mobileVerified ? R.drawable.ic_verified_symbol : R.drawable.ic_pending_symbol);
        EditText nameField = (EditText) findViewByIdCached(R.id.edt_sign_up_name);
    }

    /**
     * Called when the state of a text input field changes.
     *
     * @param state The new state of the text input field.
     */
    public final void onStateChanged(boolean state) {
        // The boolean is passed on, but updateSaveButtonState does not use it.
        updateSaveButtonState(state);
    }

    // Save is enabled only when the name is valid and at least one compared field differs from the stored profile.
    public final void updateSaveButtonState(boolean ignoredState) {
        // Without a User nothing is compared, and the Save button keeps whatever enabled state it
        // already has.
        User local = this.user;
        if (local != null) {
            TextView saveButton = (TextView) findViewByIdCached(R.id.btn_save);
            // For example, a stored pin of "110001" with "110002" in the field enables Save, and
            // typing the old value back disables it again. Date, state and city are compared
            // through dobHelper, stateId and cityId rather than field text. Gender uses != on enum
            // constants, so no stored gender with no checked button counts as unchanged.
            boolean enabled = ((EditTextLayout) findViewByIdCached(R.id.edt_profile_info_full_name)).isValid()
                    && (!Objects.equals(local.getName(), EditTextLayout.textOf((EditTextLayout) findViewByIdCached(R.id.edt_profile_info_full_name)))
                    || !Objects.equals(local.getDob(), this.dobHelper.getApiDate())
                    || !Objects.equals(local.getCityId(), this.cityId)
                    || !Objects.equals(local.getStateId(), this.stateId)
                    || !Objects.equals(local.getPin(), EditTextLayout.textOf((EditTextLayout) findViewByIdCached(R.id.edt_profile_info_pincode)))
                    || !Objects.equals(local.getAddress(), EditTextLayout.textOf((EditTextLayout) findViewByIdCached(R.id.edt_profile_info_address)))
                    || local.getGender() != getSelectedGender());

            saveButton.setEnabled(enabled);
        }

    }

    private final GenderEnum getSelectedGender() {
        // Maps the checked button to its gender. With nothing checked, RadioGroup returns -1,
        // which falls to default and yields null.
        switch (((RadioGroup) findViewByIdCached(R.id.rg_gender)).getCheckedRadioButtonId()) {
            case R.id.rb_female:
                return GenderEnum.Female;
            case R.id.rb_male:
                return GenderEnum.Male;
            case R.id.rb_other:
                return GenderEnum.Other;
            default:
                return null;
        }
    }

    /**
     * Called when the KYC disclaimer response is received.
     */
    @Override
    public final void showKycDisclaimer(ResKYCDisclaimer response) {
        // Nothing to do now.
    }

    // Rethrows checked exceptions (such as the date parse failure) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable, checked or not, is thrown
        // unchanged. At the call site T is inferred as RuntimeException, which needs no throws
        // clause.
        throw (T) thrown;
    }
}
