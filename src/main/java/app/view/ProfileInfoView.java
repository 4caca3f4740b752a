package app.view;

import com.tornera.fantasy.api.model.profile.response.ResProfile;

/** What ProfileCallback hands a profile-info view: the saved profile (code 12) and failures. */
public interface ProfileInfoView {
    void onProfileInfo(ResProfile resProfile);

    void onApiError(int requestCode, int responseCode, String message);
}
