package app.binding.profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.complaint.KycVerificationViewModel;

/**
 * Data-binding base for the profile screen. Each view of the layout is held as a final field, and
 * the bound view model is kept in mData. Subclasses implement setData.
 */
public abstract class ProfileScreenBinding extends ViewDataBinding {
    public final TextView btnCancel;
    public final TextView btnSave;
    public final TextView edit;
    public final TextView emailtextheader;
    public final TextView emailtextview;
    public final TextView emailtextview1;
    public final TextView gendertextheader;
    public final TextView gendertextview;
    public final ConstraintLayout main;
    public final ConstraintLayout main1;
    public final ConstraintLayout main2;
    public final CardView mainCont;
    public final CardView mainCont1;
    public final CardView mainCont2;
    public final TextInputEditText nameTvName;
    public final TextInputEditText nameTvName1;
    public final TextInputEditText nameTvName2;
    public final TextInputEditText nameTvName3;
    public final TextInputEditText nameTvName4;
    public final TextInputEditText nameTvName5;
    public final TextInputEditText nameTvName6;
    public final TextInputEditText nameTvName7;
    public final FrameLayout profileImage;
    public final Group profileInfoGroup1;
    public final Group profileInfoGroup2;
    public final Group profileInfoGroup3;
    public final Group profileInfoMainBack;
    public final Group profileInfoMainBack1;
    public final Group profileInfoMainBack2;
    public final Group profileInfoMainBack3;
    public final Group profileInfoMainBack4;
    public final Group profileInfoMainBack5;
    public final LinearLayoutCompat rvOption;
    public final TextView title;
    public final TextView tvBd;
    public final TextView tvCcode;
    public final TextView tvEmailId;
    public final TextView tvInfoPassword;
    public final TextView tvMobile;
    public final TextView tvNameAlphaCount;
    public final TextView tvProfileName;
    public final TextView tvProfilePaidStatus;
    public final TextView tvUsername;
    /**
     * The constructor does not set this field, so it stays null until something assigns it. Code
     * that reads it must allow for null.
     */
    public KycVerificationViewModel mData;

    /**
     * Parameters match the fields one to one and in the same order. Many neighbouring parameters
     * share a type, so two swapped arguments still compile but bind the wrong view.
     */
    public ProfileScreenBinding(View view,
            TextView btnCancel, TextView btnSave, TextView edit, TextView emailtextheader,
            TextView emailtextview, TextView emailtextview1, TextView gendertextheader,
            TextView gendertextview, ConstraintLayout main, ConstraintLayout main1,
            ConstraintLayout main2, CardView mainCont, CardView mainCont1, CardView mainCont2,
            TextInputEditText nameTvName, TextInputEditText nameTvName1, TextInputEditText nameTvName2,
            TextInputEditText nameTvName3, TextInputEditText nameTvName4, TextInputEditText nameTvName5,
            TextInputEditText nameTvName6, TextInputEditText nameTvName7, FrameLayout profileImage,
            Group profileInfoGroup1, Group profileInfoGroup2, Group profileInfoGroup3,
            Group profileInfoMainBack, Group profileInfoMainBack1, Group profileInfoMainBack2,
            Group profileInfoMainBack3, Group profileInfoMainBack4, Group profileInfoMainBack5,
            LinearLayoutCompat rvOption, TextView title, TextView tvBd,
            TextView tvCcode, TextView tvEmailId, TextView tvInfoPassword, TextView tvMobile,
            TextView tvNameAlphaCount, TextView tvProfileName, TextView tvProfilePaidStatus,
            TextView tvUsername) {
        // Java requires the super call first, so the fields below are assigned only after
        // ViewDataBinding has received the root view and 14.
        super(14, view);
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.edit = edit;
        this.emailtextheader = emailtextheader;
        this.emailtextview = emailtextview;
        this.emailtextview1 = emailtextview1;
        this.gendertextheader = gendertextheader;
        this.gendertextview = gendertextview;
        this.main = main;
        this.main1 = main1;
        this.main2 = main2;
        this.mainCont = mainCont;
        this.mainCont1 = mainCont1;
        this.mainCont2 = mainCont2;
        this.nameTvName = nameTvName;
        this.nameTvName1 = nameTvName1;
        this.nameTvName2 = nameTvName2;
        this.nameTvName3 = nameTvName3;
        this.nameTvName4 = nameTvName4;
        this.nameTvName5 = nameTvName5;
        this.nameTvName6 = nameTvName6;
        this.nameTvName7 = nameTvName7;
        this.profileImage = profileImage;
        this.profileInfoGroup1 = profileInfoGroup1;
        this.profileInfoGroup2 = profileInfoGroup2;
        this.profileInfoGroup3 = profileInfoGroup3;
        this.profileInfoMainBack = profileInfoMainBack;
        this.profileInfoMainBack1 = profileInfoMainBack1;
        this.profileInfoMainBack2 = profileInfoMainBack2;
        this.profileInfoMainBack3 = profileInfoMainBack3;
        this.profileInfoMainBack4 = profileInfoMainBack4;
        this.profileInfoMainBack5 = profileInfoMainBack5;
        this.rvOption = rvOption;
        this.title = title;
        this.tvBd = tvBd;
        this.tvCcode = tvCcode;
        this.tvEmailId = tvEmailId;
        this.tvInfoPassword = tvInfoPassword;
        this.tvMobile = tvMobile;
        this.tvNameAlphaCount = tvNameAlphaCount;
        this.tvProfileName = tvProfileName;
        this.tvProfilePaidStatus = tvProfilePaidStatus;
        this.tvUsername = tvUsername;
    }

    /**
     * Concrete bindings implement this to take the view model that the layout expressions read.
     */
    public abstract void setData(KycVerificationViewModel data);
}
