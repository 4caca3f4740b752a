/*
 * Drives one KYC document upload screen. The user taps a front or back slot, picks camera or
 * gallery in a dialog and crops the picture, and the cropped file's path fills that slot until a
 * submit coroutine sends it. Pickers and the crop screen report back through onActivityResult by
 * request code: 122 for the camera and 123 for the gallery, both of which lead on to the crop
 * screen, and 203 for the crop screen itself. The activity-wide KycVerificationViewModel supplies
 * the document type and the loading, rejection and verification LiveData, while the presenter and
 * the submit coroutines answer through the KycView callbacks. The front and back path fields
 * decide whether submit is enabled, and the rejection and error paths clear both of them and hide
 * the previews.
 */
package com.tornera.fantasy.main.dashboard.profile.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.fantasy.sg11.R;
import com.tornera.fantasy.DocumentStatus;
import com.tornera.fantasy.Event;
import com.tornera.fantasy.EventProperty;
import com.tornera.fantasy.ImagePickerOption;
import com.tornera.fantasy.KycDocType;
import com.tornera.fantasy.KycImageType;
import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.profile.response.ResAadhaarCard;
import com.tornera.fantasy.api.model.profile.response.ResBankVerification;
import com.tornera.fantasy.api.model.profile.response.ResKYCDetail;
import com.tornera.fantasy.api.model.profile.response.ResKYCDisclaimer;
import com.tornera.fantasy.helper.EditTextLayout;
import com.tornera.fantasy.helper.top_snack_bar.TopSnackbar;
import com.tornera.fantasy.main.dashboard.profile.activity.CustomCameraActivity;
import com.tornera.fantasy.main.dashboard.profile.presenter.OptionSelectListener;

import app.analytics.AnalyticsHelper;
import app.base2.BaseFragment2;
import androidx.fragment.app.Fragment;
import android.widget.Toast;
import app.view.KycView;
import app.util.AppContextHolder;
import app.binding.profile.KycUploadBaseBinding;
import app.util.ComparatorUtils;
import app.image.ImageLoader;
import app.presenter.KycPresenter;
import app.wallet.AddAadhaarDetailCoroutine;
import app.wallet.AddBankDetailCoroutine;
import app.wallet.AddPanDetailCoroutine;
import app.wallet.OptionSelectFragmentArgs;
import app.complaint.KycVerificationViewModel;

import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

/**
 * The fragment is its own click listener, option-select listener and presenter view, so every
 * callback lands on this one instance and reads the same path and image-type fields.
 */
public final class KycUploadFragment extends Fragment implements View.OnClickListener, KycView,
        EditTextLayout.Listener, OptionSelectListener {

    public static final int NONE_CODE = 0;

    /**
     * Set in onCreateView. Its root is also what showError anchors the snackbar to, so presenter
     * callbacks rely on it being inflated first.
     */
    public KycUploadBaseBinding fragmentKycUploadBinding;
    /**
     * Created in initTasks with this fragment as its view. The privacy-policy click calls it, and
     * its answers come back through the show methods below.
     */
    public KycPresenter kycVerificationModel;
    /**
     * Names the slot the next crop result fills. onClick sets it before the picker opens, and
     * onActivityResult reads it only when the crop screen returns, so it is kept on the instance
     * across that round trip. When it is null, no slot is filled and the file tag is empty.
     */
    public KycImageType imageType;
    /**
     * View cache keyed by resource id. findCachedViewById fills it and onDestroyView empties it.
     */
    public final LinkedHashMap<Integer, View> findViewCache = new LinkedHashMap<>();
    /**
     * NONE mode gives no thread safety, so the first access must happen on the main thread, as all
     * accesses here do.
     */
    // The activity's model, shared with KycVerificationFragment (the docType picked there, the
    // uploaded path read there after navigateUp).
    public final Lazy<Object> viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            () -> ViewModelStoreOwnerExtKt.getViewModel(requireActivity(), null, Reflection.getOrCreateKotlinClass(KycVerificationViewModel.class), null));
    /**
     * An empty string means no image for that slot. updateSubmitState tests for emptiness, so
     * every reset writes empty strings back, never null.
     */
    public String frontImagePath = "";
    public String backImagePath = "";
    /**
     * File extension taken from the cropped URI's path, stored next to the matching image path.
     */
    public String frontExtension = "";
    public String backExtension = "";
    /**
     * Returned by getCacheKey.
     */
    public final String fragmentTag = "KycUploadFragment";

    /**
     * Wires the four tappable views to onClick, creates the presenter, restores a saved front
     * preview and shows the privacy-policy icon. It runs from onViewCreated, after the binding
     * exists, because findCachedViewById needs getView() to be non-null.
     */
    public final void initTasks() {
        ((AppCompatTextView) findCachedViewById(R.id.txt_title))
                .setText(getString(R.string.profile_option_kyc_verification));

        findCachedViewById(R.id.cl_kyc_doc_front).setOnClickListener(this);
        findCachedViewById(R.id.cl_kyc_doc_back).setOnClickListener(this);
        findCachedViewById(R.id.btn_submit).setOnClickListener(this);
        findCachedViewById(R.id.iv_back).setOnClickListener(this);

        kycVerificationModel = new KycPresenter(this);

        // 🏏 Restore last image if view recreated
        if (getViewModel().lastDobDisplay.length() > 0) {
            // In this file, lastDobDisplay is written only by the PAN crop result, so this brings
            // that preview back when the view is rebuilt while the activity's view model lives on.
            // Submit is then enabled from frontImagePath, not from the restored image.
            ImageLoader.loadImage((AppCompatImageView) findCachedViewById(R.id.img_upload_doc_front),
                    getViewModel().lastDobDisplay, 0, 6);
            findCachedViewById(R.id.img_upload_doc_front).setVisibility(View.VISIBLE);
            findCachedViewById(R.id.btn_replace_doc_1).setVisibility(View.VISIBLE);
            fragmentKycUploadBinding.uploadFrontLabel.setVisibility(View.GONE);
            updateSubmitState(false);
        }

        findCachedViewById(R.id.iv_privacy_policy).setVisibility(View.VISIBLE);

        findCachedViewById(R.id.iv_privacy_policy).setOnClickListener(v -> {
            // Loading is switched on here; in this file showError, showBankMessage,
            // showAadhaarCard and showBankVerification are what switch it off.
            getViewModel().loading.setValue(Boolean.TRUE);
            kycVerificationModel.fetchKycPrivacyPolicy();
        });
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated through DataBindingUtil so the layout can bind to the view model. Setting the
        // view lifecycle owner lets its LiveData expressions update and stop together with the
        // view.
        fragmentKycUploadBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_kyc_upload, container, false);
        fragmentKycUploadBinding.setViewModel(getViewModel());
        fragmentKycUploadBinding.setLifecycleOwner(getViewLifecycleOwner());
        return fragmentKycUploadBinding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewModel().enabled.observe(getViewLifecycleOwner(), enabled -> {
        });
        // Any new rejection reason hides both previews and replace buttons and empties both paths.
        // updateSubmitState(false) then finds an empty front path and disables submit.
        getViewModel().rejectReason.observe(getViewLifecycleOwner(), reason -> {
            // reset states to replace option
            findCachedViewById(R.id.img_upload_doc_front).setVisibility(View.GONE);
            findCachedViewById(R.id.img_upload_aadhar_back).setVisibility(View.GONE);
            findCachedViewById(R.id.btn_replace_doc_1).setVisibility(View.GONE);
            findCachedViewById(R.id.btn_replace_doc_2).setVisibility(View.GONE);
            fragmentKycUploadBinding.uploadFrontLabel.setVisibility(View.VISIBLE);
            fragmentKycUploadBinding.tertiaryText.setVisibility(View.VISIBLE);
            frontImagePath = "";
            backImagePath = "";
            updateSubmitState(false);
        });

        // Only TRUE shows the previews and replace buttons for both slots; false or null leaves
        // the views as they are.
        getViewModel().verified.observe(getViewLifecycleOwner(), verified -> {
            if (Boolean.TRUE.equals(verified)) {
                findCachedViewById(R.id.img_upload_doc_front).setVisibility(View.VISIBLE);
                findCachedViewById(R.id.img_upload_aadhar_back).setVisibility(View.VISIBLE);
                findCachedViewById(R.id.btn_replace_doc_1).setVisibility(View.VISIBLE);
                findCachedViewById(R.id.btn_replace_doc_2).setVisibility(View.VISIBLE);
                fragmentKycUploadBinding.uploadFrontLabel.setVisibility(View.GONE);
                fragmentKycUploadBinding.tertiaryText.setVisibility(View.GONE);
            }
        });
        // The screen's own set-up (title, pickers, presenter), once its view exists.
        initTasks();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache drops views of the destroyed hierarchy, so the next lookup finds them
        // in the new view instead of returning stale ones.
        clearFindViewByIdCache();
    }

    /**
     * Aadhaar needs both sides and every other type only the front. Example: front set and back
     * still empty with isAadhaar true gives true && false, so submit is disabled. The same state
     * with isAadhaar false is enabled.
     */
    @Override
    public final void updateSubmitState(boolean isAadhaar) {
        if (isAadhaar) {
            findCachedViewById(R.id.btn_submit)
                    .setEnabled(!frontImagePath.isEmpty() && !backImagePath.isEmpty());
        } else {
            findCachedViewById(R.id.btn_submit).setEnabled(!frontImagePath.isEmpty());
        }
    }

    @Override
    public final void showBankMessage(String sPath) {
        // Stores the returned string as referenceId on the shared view model and goes back one
        // destination, so the previous screen can read it.
        getViewModel().loading.setValue(Boolean.FALSE);
        getViewModel().referenceId = sPath;

        NavHostFragment.findNavController(this).navigateUp();
    }

    /**
     * Shows the message in a top snackbar with the error background and logs the failure. It then
     * puts both slots back to their empty state, so the user has to pick new images before submit
     * is enabled again.
     */
    @Override
    public final void showError(int showType, int docType, String message) {
        getViewModel().loading.setValue(Boolean.FALSE);
        View view = fragmentKycUploadBinding.getRoot();
        // With a null root no snackbar is built, and the background and show steps below are
        // skipped.
        TopSnackbar topSnackBar = view != null ? TopSnackbar.Companion.make(view, message) : null;

        // Now, get the view of the TopSnackBar and set the background
        View snackBarView = topSnackBar != null ? topSnackBar.view : null;
        if (snackBarView != null) {
            snackBarView.setBackground(ContextCompat.getDrawable(
                    AppContextHolder.getApplicationContext(),
                    R.drawable.top_snackbar_error_container));
        }

        if (topSnackBar != null) {
            topSnackBar.show();
        }
        // Logging happens before the paths are cleared; trackSubmitFailure reads only the doc type
        // and hitCount.
        trackSubmitFailure(message);
        findCachedViewById(R.id.img_upload_doc_front).setVisibility(View.GONE);
        findCachedViewById(R.id.img_upload_aadhar_back).setVisibility(View.GONE);
        findCachedViewById(R.id.btn_replace_doc_1).setVisibility(View.GONE);
        findCachedViewById(R.id.btn_replace_doc_2).setVisibility(View.GONE);
        fragmentKycUploadBinding.uploadFrontLabel.setVisibility(View.VISIBLE);
        fragmentKycUploadBinding.tertiaryText.setVisibility(View.VISIBLE);
        frontImagePath = "";
        backImagePath = "";
        updateSubmitState(false);
    }

    /**
     * Receives the label chosen in the picker dialog. Only the camera label opens
     * CustomCameraActivity with 122; any other value, null included, opens the system gallery pick
     * with 123.
     */
    @Override
    public final void onOptionSelected(String imagePickerOption) {
        if (Objects.equals(imagePickerOption, ImagePickerOption.CAMERA.getLabel())) {
            startActivityForResult(new Intent(requireContext(), CustomCameraActivity.class), 122);
        } else {
            startActivityForResult(
                    new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                    123);
        }
    }

    /**
     * Sends one failure event whose name depends on the doc type, carrying success false, the
     * error text, rejected status and the current hitCount. A doc type that matches none of the
     * three labels sends nothing. requireNonNull makes a null hitCount throw a
     * NullPointerException instead of logging a null count.
     */
    public final void trackSubmitFailure(String error) {
        String type = getViewModel().docType.getValue();
        if (Objects.equals(type, KycDocType.AADHAR.getLabel())) {
            AnalyticsHelper.trackEvent(
                    requireContext(),
                    Event.AADHAR_IMAGE_SUBMIT.getLabel(),
                    MapsKt.mapOf(
                            new Pair<String, Object>(EventProperty.SUCCESS.getLabel(), Boolean.FALSE),
                            new Pair<String, Object>(EventProperty.ERROR.getLabel(), error),
                            new Pair<String, Object>(EventProperty.STATUS.getLabel(), DocumentStatus.REJECTED.getLabel()),
                            new Pair<String, Object>(EventProperty.COUNT.getLabel(),
                                    Objects.requireNonNull(getViewModel().hitCount.getValue()))));
        } else if (Objects.equals(type, KycDocType.PAN.getLabel())) {
            AnalyticsHelper.trackEvent(
                    requireContext(),
                    Event.PAN_IMAGE_SUBMIT.getLabel(),
                    MapsKt.mapOf(
                            new Pair<String, Object>(EventProperty.SUCCESS.getLabel(), Boolean.FALSE),
                            new Pair<String, Object>(EventProperty.ERROR.getLabel(), error),
                            new Pair<String, Object>(EventProperty.STATUS.getLabel(), DocumentStatus.REJECTED.getLabel()),
                            new Pair<String, Object>(EventProperty.COUNT.getLabel(),
                                    Objects.requireNonNull(getViewModel().hitCount.getValue()))));
        } else if (Objects.equals(type, KycDocType.BANK.getLabel())) {
            AnalyticsHelper.trackEvent(
                    requireContext(),
                    Event.BANK_IMAGE_SUBMIT.getLabel(),
                    MapsKt.mapOf(
                            new Pair<String, Object>(EventProperty.SUCCESS.getLabel(), Boolean.FALSE),
                            new Pair<String, Object>(EventProperty.ERROR.getLabel(), error),
                            new Pair<String, Object>(EventProperty.STATUS.getLabel(), DocumentStatus.REJECTED.getLabel()),
                            new Pair<String, Object>(EventProperty.COUNT.getLabel(),
                                    Objects.requireNonNull(getViewModel().hitCount.getValue()))));
        }
    }

    /**
     * Handles three requests. 122 (camera) and 123 (gallery) both start CropImageActivity with
     * 203, and 203 turns the crop result into a file path for the slot named by imageType. Any
     * other request code falls through with no effect.
     */
    @SuppressWarnings("deprecation")
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 203) {
            // A null intent, or an extra that is not a CropImage.ActivityResult, leaves result
            // null.
            Parcelable parcelableExtra = data != null ? data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : null;
            CropImageView.CropResult result = parcelableExtra instanceof CropImage.ActivityResult
                    ? (CropImage.ActivityResult) parcelableExtra : null;

            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result != null ? result.getUriContent() : null;
                // The extension is read from the URI path, not from the file returned below.
                String extension = MimeTypeMap.getFileExtensionFromUrl(resultUri != null ? resultUri.getPath() : null);
                String sPath = "";
                // With no result URI, sPath stays empty but the slot switch below still runs. That
                // slot's path becomes empty, and submit is recomputed as disabled.
                if (resultUri != null) {
                    Context context = requireContext();
                    String tag;
                    // The tag passed to getFileFromUri comes from the slot: PAN gives "pan",
                    // Aadhaar front "Front", Aadhaar back "Back" and bank "Bank", while a null
                    // imageType gives an empty tag. Any constant not listed throws
                    // NoWhenBranchMatchedException.
                    if (imageType == null) {
                        tag = "";
                    } else {
                        switch (imageType) {
                            case PAN:
                                tag = "pan";
                                break;
                            case AADHAAR_FRONT:
                                tag = "Front";
                                break;
                            case AADHAAR_BACK:
                                tag = "Back";
                                break;
                            case BANK:
                                tag = "Bank";
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    }
                    String copiedPath = ComparatorUtils.getFileFromUri(resultUri, context, tag).getPath();
                    // A null path on the returned file leaves sPath empty.
                    if (copiedPath != null) {
                        sPath = copiedPath;
                    }
                }

                // Each case stores the path in the front or back field, loads the preview into
                // that slot and recomputes submit. The two Aadhaar cases pass true, so both sides
                // are required.
                if (imageType != null) {
                    switch (imageType) {
                        case PAN:
                            // Kept on the shared view model so initTasks can restore this preview
                            // after the view is rebuilt.
                            getViewModel().lastDobDisplay = sPath;
                            frontImagePath = sPath;
                            frontExtension = extension;

                            // 🏏 Load into existing view
                            ImageLoader.loadImage(
                                    (AppCompatImageView) findCachedViewById(R.id.img_upload_doc_front), sPath, 0, 6);
                            findCachedViewById(R.id.img_upload_doc_front).setVisibility(View.VISIBLE);
                            findCachedViewById(R.id.btn_replace_doc_1).setVisibility(View.VISIBLE);
                            fragmentKycUploadBinding.uploadFrontLabel.setVisibility(View.GONE);
                            updateSubmitState(false);
                            break;

                        case AADHAAR_FRONT:
                            frontImagePath = sPath;
                            frontExtension = extension;

                            // 🏏 Load into existing view
                            ImageLoader.loadImage(
                                    (AppCompatImageView) findCachedViewById(R.id.img_upload_doc_front), sPath, 0, 6);
                            findCachedViewById(R.id.img_upload_doc_front).setVisibility(View.VISIBLE);
                            findCachedViewById(R.id.btn_replace_doc_1).setVisibility(View.VISIBLE);
                            fragmentKycUploadBinding.uploadFrontLabel.setVisibility(View.GONE);
                            updateSubmitState(true);
                            break;

                        case AADHAAR_BACK:
                            backImagePath = sPath;
                            backExtension = extension;

                            // 🏏 Load into existing view
                            ImageLoader.loadImage(
                                    (AppCompatImageView) findCachedViewById(R.id.img_upload_aadhar_back), sPath, 0, 6);
                            findCachedViewById(R.id.img_upload_aadhar_back).setVisibility(View.VISIBLE);
                            findCachedViewById(R.id.btn_replace_doc_2).setVisibility(View.VISIBLE);
                            fragmentKycUploadBinding.tertiaryText.setVisibility(View.GONE);
                            updateSubmitState(true);
                            break;

                        case BANK:
                            frontImagePath = sPath;
                            frontExtension = extension;

                            // 🏏 Load into existing view
                            ImageLoader.loadImage(
                                    (AppCompatImageView) findCachedViewById(R.id.img_upload_doc_front), sPath, 0, 6);
                            findCachedViewById(R.id.img_upload_doc_front).setVisibility(View.VISIBLE);
                            findCachedViewById(R.id.btn_replace_doc_1).setVisibility(View.VISIBLE);
                            fragmentKycUploadBinding.uploadFrontLabel.setVisibility(View.GONE);
                            updateSubmitState(false);
                            break;

                        default:
                            break;
                    }
                }
            } else if (resultCode == 204) {
                // Result code 204 from the crop screen carries an error; its message, or an empty
                // string, is shown as a toast.
                Throwable error = result != null ? result.getError() : null;
                String message = error != null ? error.getMessage() : null;
                showErrorMessage(message != null ? message : "");
            }

        } else if (requestCode == 122) {
            // A cancelled capture is ignored and the slot keeps its previous image.
            if (resultCode == Activity.RESULT_OK) {
                // The camera returns the saved image path as a string extra; a missing one is
                // parsed as an empty URI.
                String imagePath = data != null ? data.getStringExtra("imagePath") : null;
                Uri uri = Uri.parse(imagePath != null ? imagePath : "");
                // The captured bitmap size decides the starting crop window; a missing size
                // defaults to 0.
                int bitmapWidth = data != null ? data.getIntExtra("CAPTURED_BITMAP_WIDTH", 0) : 0;
                int bitmapHeight = data != null ? data.getIntExtra("CAPTURED_BITMAP_HEIGHT", 0) : 0;

                // ✅ UI crop rect-ane đarr bitmap pramaṇe recalculate karo
                Rect cropRect;
                // A size of 0 on either side skips the computed window and falls back to the fixed
                // aspect ratio below.
                if (bitmapWidth != 0 && bitmapHeight != 0) {
                    // Width below height means portrait; equal sides take the landscape branch.
                    // Portrait example at 1080 × 1920: left 151, top 547, right 939, bottom 1123,
                    // each truncated by the int cast.
                    if (bitmapWidth < bitmapHeight) {
                        // Portrait
                        int left = (int) (bitmapWidth * 0.14);
                        int top = (int) (bitmapHeight * 0.285);
                        int right = (int) (bitmapWidth * 0.87);
                        int bottom = (int) (bitmapHeight * 0.585);
                        cropRect = new Rect(left, top, right, bottom);
                    } else {
                        // Landscape
                        int left = (int) (bitmapWidth * 0.06);
                        // Landscape example at 1920 × 1080: left 115, top 561, right 960.
                        int top = (int) (bitmapHeight * 0.52);
                        int right = (int) (bitmapWidth * 0.5);
                        int bottom = (int) (bitmapHeight * 1.05);
                        cropRect = new Rect(left, top, right, bottom);
                    }
                } else {
                    cropRect = null;
                }

                // Settings shared by both branches: no guidelines, a rectangle shape and no border
                // line.
                CropImageOptions options = new CropImageOptions();
                options.guidelines = CropImageView.Guidelines.OFF;
                options.cropShape = CropImageView.CropShape.RECTANGLE;

                if (cropRect != null) {
                    // In this branch the computed window is the only size setting; no aspect ratio
                    // is set or fixed.
                    options.initialCropWindowRectangle = cropRect;
                } else {
                    // ID-1 ratio
                    options.aspectRatioX = 86;
                    // 86:54 is applied only when the camera returned no bitmap size.
                    options.aspectRatioY = 54;
                    options.fixAspectRatio = true;
                }

                options.borderLineThickness = 0f;

                Context context = requireContext();
                // Options are validated before they are packed, so bad settings fail here and not
                // inside the crop screen.
                // the options' constructor checks them (no separate validate step)
                Intent intent = new Intent();
                // The crop activity receives the source URI and the options in one bundle under
                // CROP_IMAGE_EXTRA_BUNDLE. It is started with 203 so its result reaches the first
                // branch above.
                intent.setClass(context, CropImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);

                startActivityForResult(intent, 203);
            }

        } else if (requestCode == 123) {
            // A cancelled pick or a null intent is ignored, and the slot keeps its previous image.
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri imageUri = data.getData();

                CropImageOptions options = new CropImageOptions();
                options.guidelines = CropImageView.Guidelines.OFF;
                options.cropShape = CropImageView.CropShape.RECTANGLE;
                // Gallery images are always cropped at a fixed 15:10 ratio, while camera images
                // get a computed window or 86:54.
                options.aspectRatioX = 15;
                options.aspectRatioY = 10;
                options.fixAspectRatio = true;
                options.borderLineThickness = 0f;

                Context context = requireContext();
                // the options' constructor checks them (no separate validate step)
                Intent intent = new Intent();
                intent.setClass(context, CropImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);

                startActivityForResult(intent, 203);
            }
        }
    }

    /**
     * Navigates only while the upload screen is the current destination. A repeated click after
     * the dialog is showing would otherwise ask for an action the dialog destination does not
     * have, and the navigation library rejects that with an IllegalArgumentException.
     */
    public final void openImagePicker() {
        NavDestination currentDes = NavHostFragment.findNavController(this).getCurrentDestination();
        if (currentDes != null && currentDes.getId() == R.id.kycUploadFragment) {
            OptionSelectFragmentArgs direction = new OptionSelectFragmentArgs(this);
            NavHostFragment.findNavController(this).navigate(
                    R.id.action_kycUploadFragment_to_imagePickerDialog,
                    direction.toBundle());
        }
    }

    /**
     * Dispatches by comparing the clicked view with the cached views. The front slot's image type
     * follows the doc type, and a doc type matching none of the three labels keeps whatever
     * imageType was set before. The back slot is always Aadhaar back.
     */
    @Override
    public final void onClick(View v) {
        if (Objects.equals(v, findCachedViewById(R.id.cl_kyc_doc_front))) {
            // Use imageType based on docType
            String type = getViewModel().docType.getValue();
            if (Objects.equals(type, KycDocType.AADHAR.getLabel())) {
                imageType = KycImageType.AADHAAR_FRONT;
            } else if (Objects.equals(type, KycDocType.PAN.getLabel())) {
                imageType = KycImageType.PAN;
            } else if (Objects.equals(type, KycDocType.BANK.getLabel())) {
                imageType = KycImageType.BANK;
            }
            openImagePicker();
        } else if (Objects.equals(v, findCachedViewById(R.id.cl_kyc_doc_back))) {
            imageType = KycImageType.AADHAAR_BACK;
            openImagePicker();
        } else if (Objects.equals(v, findCachedViewById(R.id.btn_submit))) {
            // Loading goes on and hitCount restarts at 0 before the coroutine for the doc type
            // starts. The coroutine runs on the main dispatcher in the fragment's lifecycle scope,
            // which cancels it when the fragment is destroyed.
            getViewModel().loading.setValue(Boolean.TRUE);
            getViewModel().hitCount.setValue(0);
            String type = getViewModel().docType.getValue();
            // Call API based on docType
            if (Objects.equals(type, KycDocType.AADHAR.getLabel())) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(),
                        CoroutineStart.DEFAULT, new AddAadhaarDetailCoroutine(this, null));
            } else if (Objects.equals(type, KycDocType.PAN.getLabel())) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(),
                        CoroutineStart.DEFAULT, new AddPanDetailCoroutine(this, null));
            } else if (Objects.equals(type, KycDocType.BANK.getLabel())) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(),
                        CoroutineStart.DEFAULT, new AddBankDetailCoroutine(this, null));
            }
        } else if (Objects.equals(v, findCachedViewById(R.id.iv_back))) {
            ComponentActivity activity = getActivity();
            if (activity != null) {
                // Back goes through the activity's own back handling rather than popping the nav
                // controller directly.
                activity.onBackPressed();
            }
        }
    }

    /**
     * Both response callbacks stop loading first and then hand the response to the view model,
     * which decides what follows.
     */
    @Override
    public final void showAadhaarCard(ResAadhaarCard resAadhaarCard) {
        getViewModel().loading.setValue(Boolean.FALSE);
        getViewModel().handleAadhaarResponse(resAadhaarCard);
    }

    @Override
    public final void showBankVerification(ResBankVerification resBankVerification) {
        getViewModel().loading.setValue(Boolean.FALSE);
        getViewModel().handleBankResponse(resBankVerification);
    }

    /**
     * These presenter callbacks take no action on this screen.
     */
    @Override
    public final void showKycDisclaimer(ResKYCDisclaimer response) {
    }

    @Override
    public final void showKycDetails(ResKYCDetail resKYCDetail) {
    }

    @Override
    public final void showSubmitResult(BaseResponse baseResponse) {
    }

    @Override
    public final void showUpdateResult(BaseResponse baseResponse) {
    }

    public final String getScreenName() {
        return null;
    }

    public final int getLayoutId() {
        return R.layout.fragment_kyc_upload;
    }

    // Caches views looked up by id until the view is destroyed
    public final View findCachedViewById(int id) {
        // Returns null before the view exists, after it is destroyed, or for an id not in the
        // layout. Misses are not cached, so a later call tries the lookup again.
        View view = findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            if (view != null) {
                findViewCache.put(id, view);
            }
        }
        return view;
    }

    /** A failure is shown as a short message. */
    public final void showErrorMessage(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The lazy field resolves the model once from the activity, so every call casts the same
     * instance.
     */
    public final KycVerificationViewModel getViewModel() {
        return (KycVerificationViewModel) viewModel.getValue();
    }

    public final void onNoDataAvailable() {
    }

    public final void clearFindViewByIdCache() {
        findViewCache.clear();
    }

    public final String getCacheKey() {
        return fragmentTag;
    }
}
