/*
 * Declares the abstract data-binding class for a profile screen layout. It keeps final public
 * references to the screen's text views, constraint layouts, cards, text inputs, avatar frame,
 * visibility groups and options container, plus a mutable KycVerificationViewModel slot. A
 * concrete subclass is built with the root view and every child view in a fixed positional order,
 * and it supplies setDataModel. Field names do not follow the constructor's argument names, so the
 * mapping from argument to field is purely by position.
 */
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
 * Callers read the view fields directly instead of looking views up by id; each is assigned once
 * in the constructor and cannot change afterwards.
 */
public abstract class ProfileScreenBinding extends ViewDataBinding {
    public final TextView headerText;
    public final TextView subtitleText;
    public final TextView emailText;
    public final TextView phoneText;
    public final TextView dobText;
    public final TextView genderText;
    public final TextView addressText;
    public final TextView countryText;
    public final ConstraintLayout infoLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout bankDeleteButton;
    public final CardView firstCard;
    public final CardView secondCard;
    public final CardView thirdCard;
    public final TextInputEditText nameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText passwordInput;
    public final TextInputEditText confirmInput;
    public final TextInputEditText referralInput;
    public final TextInputEditText couponInput;
    public final TextInputEditText bioInput;
    public final FrameLayout avatarFrame;
    public final Group editGroup;
    public final Group viewGroup;
    public final Group emptyGroup;
    public final Group loadingGroup;
    public final Group errorGroup;
    public final Group contentGroup;
    public final Group headerGroup;
    public final Group footerGroup;
    public final Group actionGroup;
    public final LinearLayoutCompat optionsList;
    public final TextView captionText;
    public final TextView hintText;
    public final TextView statusText;
    public final TextView counterText;
    public final TextView actionText;
    public final TextView linkText;
    public final TextView badgeText;
    public final TextView valueText;
    public final TextView titleText;
    public final TextView subtitleTwoText;
    /**
     * The one mutable field, null after construction; nothing in this class writes it, so code
     * reading it must not assume a model is present before it has been assigned.
     */
    public KycVerificationViewModel dataModel;

    /**
     * Arguments must follow this exact order, the root view first and then the child views grouped
     * by type, because each is copied into the field at the matching position; swapping two
     * arguments of the same type still compiles but binds the wrong view to a field.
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
        super(14, view);
        // From here each field takes the argument in the same position: the first TextView
        // argument becomes headerText, and the eighth becomes countryText.
        this.headerText = btnCancel;
        this.subtitleText = btnSave;
        this.emailText = edit;
        this.phoneText = emailtextheader;
        this.dobText = emailtextview;
        this.genderText = emailtextview1;
        this.addressText = gendertextheader;
        this.countryText = gendertextview;
        this.infoLayout = main;
        this.contentLayout = main1;
        this.bankDeleteButton = main2;
        this.firstCard = mainCont;
        this.secondCard = mainCont1;
        this.thirdCard = mainCont2;
        this.nameInput = nameTvName;
        this.emailInput = nameTvName1;
        this.phoneInput = nameTvName2;
        this.passwordInput = nameTvName3;
        this.confirmInput = nameTvName4;
        this.referralInput = nameTvName5;
        this.couponInput = nameTvName6;
        this.bioInput = nameTvName7;
        this.avatarFrame = profileImage;
        // The nine Group arguments fill editGroup through actionGroup in order; a ConstraintLayout
        // Group changes the visibility of all the views it references together.
        this.editGroup = profileInfoGroup1;
        this.viewGroup = profileInfoGroup2;
        this.emptyGroup = profileInfoGroup3;
        this.loadingGroup = profileInfoMainBack;
        this.errorGroup = profileInfoMainBack1;
        this.contentGroup = profileInfoMainBack2;
        this.headerGroup = profileInfoMainBack3;
        this.footerGroup = profileInfoMainBack4;
        this.actionGroup = profileInfoMainBack5;
        this.optionsList = rvOption;
        this.captionText = title;
        this.hintText = tvBd;
        this.statusText = tvCcode;
        this.counterText = tvEmailId;
        this.actionText = tvInfoPassword;
        this.linkText = tvMobile;
        this.badgeText = tvNameAlphaCount;
        this.valueText = tvProfileName;
        this.titleText = tvProfilePaidStatus;
        this.subtitleTwoText = tvUsername;
    }

    /**
     * Left to subclasses, which decide how the model reaches the bound views; a call through this
     * base type dispatches to that implementation.
     */
    public abstract void setDataModel(KycVerificationViewModel data);
}
