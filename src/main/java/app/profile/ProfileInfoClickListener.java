/*
 * Handles three clicks on the profile edit screen, chosen by mode: opening a date picker for the
 * date of birth, saving the profile, and opening the e-mail change screen. Saving gathers the
 * form's fields into a fresh edit request stored on the activity and mirrors the same values onto
 * the activity's user object. It then queues the save call through the activity's profile
 * callback. The date picker and save paths both hide the keyboard first. Selections are read from
 * the activity's dobHelper, sourceType, stateId and cityId.
 */
package app.profile;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.base2.BaseActivity;
import app.presenter.ProfileCallback;
import app.util.FormatUtils;
import kotlin.text.StringsKt;
import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.profile.GenderEnum;
import com.tornera.fantasy.api.model.profile.User;
import com.tornera.fantasy.api.model.profile.request.ReqEditProfile;
import com.tornera.fantasy.api.service.ProfileModule;
import com.tornera.fantasy.helper.EditTextLayout;
import com.tornera.fantasy.main.dashboard.profile.activity.ChangeEmailMobileAct;
import com.tornera.fantasy.main.dashboard.profile.activity.ProfileInfoAct;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

public final class ProfileInfoClickListener implements View.OnClickListener {
    // 0: pick the date of birth, 1: save the profile, otherwise: change the e-mail
    public final int mode;
    public final ProfileInfoAct activity;

    public ProfileInfoClickListener(ProfileInfoAct activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                int i = ProfileInfoAct.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The picker opens only once a user has loaded; with no user, the click does
                // nothing beyond hiding the keyboard.
                FormatUtils.hideKeyboard(this.activity);
                if (this.activity.user != null) {
                    ProfileInfoAct profileInfoAct = this.activity;
                    // Each click builds a new dialog preset to the date held by dobHelper and
                    // replaces the one stored on the activity; the chosen date is passed to a
                    // DatePickerListener bound to the activity.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(profileInfoAct, new DatePickerListener(profileInfoAct, 1), profileInfoAct.dobHelper.year, profileInfoAct.dobHelper.month, profileInfoAct.dobHelper.day);
                    profileInfoAct.datePicker = datePickerDialog;
                    Calendar instance = Calendar.getInstance();
                    // Calendar field 1 is YEAR, so this moves today back 18 years. Used as the
                    // maximum date, it means no birth date later than the same day 18 years ago
                    // can be picked.
                    instance.set(1, instance.get(1) - 18);
                    DatePickerDialog datePickerDialog2 = this.activity.datePicker;
                    if (datePickerDialog2 != null) {
                        datePickerDialog2.getDatePicker().setMaxDate(instance.getTimeInMillis());
                        DatePickerDialog datePickerDialog3 = this.activity.datePicker;
                        if (datePickerDialog3 != null) {
                            // Showing is skipped if the dialog stored on the activity is already
                            // on screen.
                            if (!datePickerDialog3.isShowing()) {
                                DatePickerDialog datePickerDialog4 = this.activity.datePicker;
                                if (datePickerDialog4 != null) {
                                    datePickerDialog4.show();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("datePickerDialog");
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("datePickerDialog");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("datePickerDialog");
                        throw null;
                    }
                }
                return;
            }
            case 1: {
                int i = ProfileInfoAct.REQUEST_NONE;
                ProfileInfoAct profileInfoAct = this.activity;
                Intrinsics.checkNotNullParameter(profileInfoAct, "this$0");
                FormatUtils.hideKeyboard(profileInfoAct);
                // Only a valid full name lets the save go ahead; otherwise nothing is built or
                // sent.
                if (((EditTextLayout) profileInfoAct.findViewByIdCached(R.id.edt_profile_info_full_name)).validate(profileInfoAct)) {
                    // A new request object is made on each save, so values from an earlier attempt
                    // do not carry over.
                    ReqEditProfile reqEditProfile = new ReqEditProfile();
                    profileInfoAct.reqEditProfile = reqEditProfile;
                    EditTextLayout fullNameLayout = (EditTextLayout) profileInfoAct.findViewByIdCached(R.id.edt_profile_info_full_name);
                    Intrinsics.checkNotNullExpressionValue(fullNameLayout, "edt_profile_info_full_name");
                    reqEditProfile.setFullName(EditTextLayout.textOf(fullNameLayout));
                    // Without a loaded user, the request carries only the full name, yet it is
                    // still sent below.
                    User user = profileInfoAct.user;
                    if (user != null) {
                        EditTextLayout fullNameLayout2 = (EditTextLayout) profileInfoAct.findViewByIdCached(R.id.edt_profile_info_full_name);
                        Intrinsics.checkNotNullExpressionValue(fullNameLayout2, "edt_profile_info_full_name");
                        user.setName(EditTextLayout.textOf(fullNameLayout2));
                        ReqEditProfile dobRequest = profileInfoAct.reqEditProfile;
                        if (dobRequest == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("reqEditProfile");
                            throw null;
                        }
                        // The request takes the value in pendingValue, while the user object gets
                        // dobHelper's formatted date.
                        dobRequest.setDob(profileInfoAct.pendingValue);
                        user.setDob(profileInfoAct.dobHelper.getFormattedDate());
                        GenderEnum gender;
                        // With no button checked, getCheckedRadioButtonId returns -1, which falls
                        // to the default case.
                        switch (((RadioGroup) profileInfoAct.findViewByIdCached(R.id.rg_gender)).getCheckedRadioButtonId()) {
                            case R.id.rb_female:
                                gender = GenderEnum.Female;
                                break;
                            case R.id.rb_male:
                                gender = GenderEnum.Male;
                                break;
                            case R.id.rb_other:
                                gender = GenderEnum.Other;
                                break;
                            default:
                                gender = null;
                                break;
                        }
                        ReqEditProfile genderRequest = profileInfoAct.reqEditProfile;
                        if (genderRequest == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("reqEditProfile");
                            throw null;
                        }
                        String genderValue;
                        if (gender != null) {
                            genderValue = gender.getValue();
                        } else {
                            genderValue = null;
                        }
                        // An unset gender is sent as an empty string, while the user object gets
                        // null.
                        genderRequest.setGender(genderValue == null ? "" : genderValue);
                        user.setGender(gender);
                        ReqEditProfile countryRequest = profileInfoAct.reqEditProfile;
                        if (countryRequest == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("reqEditProfile");
                            throw null;
                        }
                        String countryId = profileInfoAct.sourceType;
                        // Ids are parsed leniently: a text id such as "12" becomes 12, while an
                        // empty or non-numeric id becomes null rather than throwing. The user
                        // object keeps the text form.
                        countryRequest.setCountryId(StringsKt.toIntOrNull(countryId));
                        user.setCountryId(countryId);
                        ReqEditProfile stateRequest = profileInfoAct.reqEditProfile;
                        if (stateRequest == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("reqEditProfile");
                            throw null;
                        }
                        // State and city follow the same rule. After a state change
                        // StatePickedListener empties the city id, so the city is sent as null
                        // until a new city is picked.
                        stateRequest.setStateId(StringsKt.toIntOrNull(profileInfoAct.stateId));
                        user.setStateId(profileInfoAct.stateId);
                        ReqEditProfile cityRequest = profileInfoAct.reqEditProfile;
                        if (cityRequest == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("reqEditProfile");
                            throw null;
                        }
                        cityRequest.setCityId(StringsKt.toIntOrNull(profileInfoAct.cityId));
                        user.setCityId(profileInfoAct.cityId);
                        ReqEditProfile pinRequest = profileInfoAct.reqEditProfile;
                        if (pinRequest == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("reqEditProfile");
                            throw null;
                        }
                        EditTextLayout pinLayout = (EditTextLayout) profileInfoAct.findViewByIdCached(R.id.edt_profile_info_pincode);
                        Intrinsics.checkNotNullExpressionValue(pinLayout, "edt_profile_info_pincode");
                        // The pincode is parsed as a long: "12345" becomes 12345, while blank text
                        // or text with letters becomes null; the user object keeps the raw text.
                        pinRequest.setPin(StringsKt.toLongOrNull(EditTextLayout.textOf(pinLayout)));
                        EditTextLayout pinLayout2 = (EditTextLayout) profileInfoAct.findViewByIdCached(R.id.edt_profile_info_pincode);
                        Intrinsics.checkNotNullExpressionValue(pinLayout2, "edt_profile_info_pincode");
                        user.setPin(EditTextLayout.textOf(pinLayout2));
                        ReqEditProfile addressRequest = profileInfoAct.reqEditProfile;
                        if (addressRequest == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("reqEditProfile");
                            throw null;
                        }
                        EditTextLayout addressLayout = (EditTextLayout) profileInfoAct.findViewByIdCached(R.id.edt_profile_info_address);
                        Intrinsics.checkNotNullExpressionValue(addressLayout, "edt_profile_info_address");
                        addressRequest.setMyAddress(EditTextLayout.textOf(addressLayout));
                        EditTextLayout addressLayout2 = (EditTextLayout) profileInfoAct.findViewByIdCached(R.id.edt_profile_info_address);
                        Intrinsics.checkNotNullExpressionValue(addressLayout2, "edt_profile_info_address");
                        // The user object is changed here, before the server answers, so it holds
                        // the edits even if the save later fails.
                        user.setAddress(EditTextLayout.textOf(addressLayout2));
                    }
                    FormatUtils.hideKeyboard(profileInfoAct);
                    // Progress is shown before queueing; closing it is left to the response
                    // handling.
                    profileInfoAct.showProgress();
                    ProfileCallback profileInfoModel = profileInfoAct.editProfileHelper;
                    // A missing profile callback throws here, after the user object has already
                    // been updated.
                    if (profileInfoModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("profileInfoModel");
                        throw null;
                    }
                    ReqEditProfile request = profileInfoAct.reqEditProfile;
                    if (request == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("reqEditProfile");
                        throw null;
                    }
                    ApiClient apiClient = profileInfoModel.getApiClient();
                    apiClient.getClass();
                    ProfileModule profileModule = apiClient.getServices().getProfileModule();
                    Intrinsics.checkNotNull(profileModule);
                    Call call = profileModule.saveProfile(request);
                    // The response goes to the profile callback through ApiCallback, and the call
                    // is registered under the screen's name.
                    call.enqueue(new ApiCallback<>(profileInfoModel, 12));
                    ApiClient.trackCall("ProfileInfoAct", call);
                }
                return;
            }
            default: {
                int i = ProfileInfoAct.REQUEST_NONE;
                ProfileInfoAct profileInfoAct = this.activity;
                Intrinsics.checkNotNullParameter(profileInfoAct, "this$0");
                // In both branches the same bundle is built, with the current e-mail text under
                // key "32" and true under "33". The change screen is then started for a result
                // under emailRequestCode.
                if (!profileInfoAct.emailVerified) {
                    Bundle bundle = new Bundle();
                    EditTextLayout emailLayout = (EditTextLayout) profileInfoAct.findViewByIdCached(R.id.edt_profile_info_email);
                    Intrinsics.checkNotNullExpressionValue(emailLayout, "edt_profile_info_email");
                    bundle.putString("32", EditTextLayout.textOf(emailLayout));
                    bundle.putBoolean("33", true);
                    BaseActivity.launchActivityForResult(profileInfoAct, ChangeEmailMobileAct.class, profileInfoAct.emailRequestCode, bundle, null, false, 56);
                } else {
                    Bundle bundle = new Bundle();
                    EditTextLayout emailLayout = (EditTextLayout) profileInfoAct.findViewByIdCached(R.id.edt_profile_info_email);
                    Intrinsics.checkNotNullExpressionValue(emailLayout, "edt_profile_info_email");
                    bundle.putString("32", EditTextLayout.textOf(emailLayout));
                    bundle.putBoolean("33", true);
                    BaseActivity.launchActivityForResult(profileInfoAct, ChangeEmailMobileAct.class, profileInfoAct.emailRequestCode, bundle, null, false, 56);
                }
                return;
            }
        }
    }
}
