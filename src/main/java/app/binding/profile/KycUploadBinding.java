/*
 * Binds a document upload screen to a KycVerificationViewModel. The constructor maps twenty view
 * slots, binds an included layout when present, tags the root and schedules a first bind.
 * executeBindings observes loading, aadhaarRejectReason and docType through LiveData slots 0 to 2,
 * then toggles the progress bar, shows or hides two sections, sets upload prompts for the AADHAR,
 * PAN or BANK type and passes the reject reason to AnalyticsHelper.bindText. Dirty bits are 0x1
 * loading, 0x2 reject reason, 0x4 docType, 0x8 model replaced and 0x20 first bind.
 */
package app.binding.profile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fantasy.sg11.R;
import com.tornera.fantasy.KycDocType;

import java.util.Objects;

import app.base2.SingleEventLiveData;
import app.binding.common.IncludedLayoutBinding;
import app.complaint.KycVerificationViewModel;
import app.analytics.AnalyticsHelper;

public final class KycUploadBinding extends KycUploadBaseBinding {
  /**
   * Places id-only views in slots 9 to 19; slots 0 to 8 hold the views the constructor casts by
   * index, and slot 8 holds an included layout that may be absent.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clKyc, 9);
    sViewsWithIds.put(R.id.cl_kyc_doc_front, 10);
    sViewsWithIds.put(R.id.ivAadharFront, 11);
    sViewsWithIds.put(R.id.img_upload_doc_front, 12);
    sViewsWithIds.put(R.id.btn_replace_doc_1, 13);
    sViewsWithIds.put(R.id.ivAadharBack, 14);
    sViewsWithIds.put(R.id.tv_upload_aadhar_back, 15);
    sViewsWithIds.put(R.id.img_upload_aadhar_back, 16);
    sViewsWithIds.put(R.id.btn_replace_doc_2, 17);
    sViewsWithIds.put(R.id.cvSubmit, 18);
    sViewsWithIds.put(R.id.btn_submit, 19);
  }

  // views
  @NonNull
  public final ProgressBar mboundView7;

  // state
  public long mDirtyFlags = -1L;

  /**
   * Maps the inflated root into a twenty-slot array, then hands both to the private constructor.
   */
  public KycUploadBinding(@NonNull View root) {
    this(root, mapBindings(root));
  }

  /**
   * Each cast must agree with the slot mapBindings filled, or a ClassCastException can follow.
   * uploadFrontLabel is given slot 15, the tv_upload_aadhar_back view.
   */
  private KycUploadBinding(View root, Object[] bindings) {
    super(root
            ,(ConstraintLayout) bindings[4]
            ,(FrameLayout) bindings[1]
            ,(TextView) bindings[6]
            ,(TextView) bindings[5]
            ,(TextView) bindings[2]
            ,(TextView) bindings[15]
            ,(TextView) bindings[3]
            );
    final TextView btn_replace_doc_1 = (TextView) bindings[13];
    final TextView btn_replace_doc_2 = (TextView) bindings[17];
    final TextView btn_submit = (TextView) bindings[19];
    final ConstraintLayout clKyc = (ConstraintLayout) bindings[9];
    final ConstraintLayout cl_kyc_doc_front = (ConstraintLayout) bindings[10];
    final CardView cvSubmit = (CardView) bindings[18];
    final AppCompatImageView img_upload_aadhar_back = (AppCompatImageView) bindings[16];
    final AppCompatImageView img_upload_doc_front = (AppCompatImageView) bindings[12];
    final ImageView ivAadharBack = (ImageView) bindings[14];
    final ImageView ivAadharFront = (ImageView) bindings[11];
    // Tags are cleared on each bound view, and the root is tagged with this binding under
    // R.id.dataBinding so the binding can be found from the view.
    this.rootLayout.setTag(null);
    this.contentFrame.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // included layout, bound only when present
    Object includedView = bindings[8];
    if (includedView != null) {
      IncludedLayoutBinding.bind((View) includedView);
    }
    this.mboundView7 = (ProgressBar) bindings[7];
    this.mboundView7.setTag(null);
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);
    this.tertiaryText.setTag(null);
    this.uploadLabel.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Starting from 0x20 meets every section mask, 0x29, 0x2a and 0x2c, so the first pass computes
    // and applies all values even before a model is set.
    synchronized(this) {
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  // Collects the layout's views into an array indexed by binding position.
  private static Object[] mapBindings(View root) {
    Object[] bindings = new Object[20];
    bindings = mapBindings(null, root, bindings.length, null, sViewsWithIds);
    return bindings;
  }

  @Override
  public final void executeBindings() {
        // Flags are copied and cleared under the lock so changes arriving during the pass set
        // fresh bits; the local copy later gains branch bits that nothing reads.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local; with no model every observed value is null, giving a hidden
        // progress bar, a visible secondaryText, a hidden rootLayout and unchanged prompt texts.
        KycVerificationViewModel viewModel = mViewModel;
        String aadharLabel;
        String bankLabel;
        // Labels are fetched only when a docType-related bit (0x2c) is set; otherwise they stay
        // null and are never compared.
        if ((dirtyFlags & 0x2cL) != 0) {
            aadharLabel = KycDocType.AADHAR.getLabel();
            bankLabel = KycDocType.BANK.getLabel();
        } else {
            aadharLabel = null;
            bankLabel = null;
        }
        int viewModelLoadingViewVISIBLEViewGONE;
        String aadhaarRejectReasonGetValue;
        String viewModelDocTypeGetValue;
        int secondaryTextVisibility;
        int rootLayoutVisibility;
        // 0x2f joins every input bit, and each later guard (0x29, 0x2a, 0x2c) is a subset of it,
        // so when this is false no setter below runs and the defaults are never applied.
        if ((dirtyFlags & 0x2fL) != 0) {
                if ((dirtyFlags & 0x29L) != 0) {
                        MutableLiveData<Boolean> viewModelLoading = null;
                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.loading;
                        }
                        // Keeps slot 0 on the current loading LiveData; its changes reach
                        // onFieldChange case 0 and set bit 0x1.
                        updateLiveDataRegistration(0, viewModelLoading);

                        Boolean viewModelLoadingGetValue = null;
                        if (viewModelLoading != null) {
                            // read viewModel.loading.getValue()
                            viewModelLoadingGetValue = viewModelLoading.getValue();
                        }

                        boolean loading;
                        // A null value counts as false. Example: TRUE gives View.VISIBLE for the
                        // progress bar, while FALSE or null gives View.GONE.
                        if (viewModelLoadingGetValue == null) {
                            loading = false;
                        } else {
                            loading = viewModelLoadingGetValue;
                        }

                        // branch flags; not read further below
                        dirtyFlags |= loading ? 0x800L : 0x400L;

                        viewModelLoadingViewVISIBLEViewGONE = loading ? View.VISIBLE : View.GONE;
                } else {
                        // This 0 equals View.VISIBLE but is never applied, since the progress bar
                        // setter needs 0x29, the same mask that selected the other branch.
                        viewModelLoadingViewVISIBLEViewGONE = 0;
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                        SingleEventLiveData<String> viewModelAadhaarRejectReason = null;
                        if (viewModel != null) {
                            // read viewModel.aadhaarRejectReason
                            viewModelAadhaarRejectReason = viewModel.aadhaarRejectReason;
                        }
                        // Keeps slot 1 on aadhaarRejectReason; its changes set bit 0x2 through
                        // onChangeViewModelAadhaarRejectReason.
                        updateLiveDataRegistration(1, viewModelAadhaarRejectReason);

                        if (viewModelAadhaarRejectReason != null) {
                            // read viewModel.aadhaarRejectReason.getValue()
                            aadhaarRejectReasonGetValue = viewModelAadhaarRejectReason.getValue();
                        } else {
                            aadhaarRejectReasonGetValue = null;
                        }
                } else {
                        aadhaarRejectReasonGetValue = null;
                }
                if ((dirtyFlags & 0x2cL) != 0) {
                        SingleEventLiveData<String> viewModelDocType = null;
                        if (viewModel != null) {
                            // read viewModel.docType
                            viewModelDocType = viewModel.docType;
                        }
                        // Keeps slot 2 on docType; its changes set bit 0x4 through
                        // onChangeViewModelDocType.
                        updateLiveDataRegistration(2, viewModelDocType);

                        if (viewModelDocType != null) {
                            // read viewModel.docType.getValue()
                            viewModelDocTypeGetValue = viewModelDocType.getValue();
                        } else {
                            viewModelDocTypeGetValue = null;
                        }

                        boolean isBank;
                        boolean isAadhar;
                        // equals is called on the value, so a null docType is neither bank nor
                        // Aadhaar. Example: the BANK label gives secondaryText GONE and rootLayout
                        // GONE, the AADHAR label gives both VISIBLE, and a PAN value gives
                        // secondaryText VISIBLE and rootLayout GONE.
                        if (viewModelDocTypeGetValue != null) {
                            isBank = viewModelDocTypeGetValue.equals(bankLabel);
                            isAadhar = viewModelDocTypeGetValue.equals(aadharLabel);
                        } else {
                            isBank = false;
                            isAadhar = false;
                        }

                        // branch flags; not read further below
                        dirtyFlags |= isBank ? 0x80L : 0x40L;
                        dirtyFlags |= isAadhar ? 0x200L : 0x100L;

                        secondaryTextVisibility = isBank ? View.GONE : View.VISIBLE;
                        rootLayoutVisibility = isAadhar ? View.VISIBLE : View.GONE;
                } else {
                        secondaryTextVisibility = 0;
                        rootLayoutVisibility = 0;
                        viewModelDocTypeGetValue = null;
                }
        } else {
                secondaryTextVisibility = 0;
                rootLayoutVisibility = 0;
                viewModelDocTypeGetValue = null;
                viewModelLoadingViewVISIBLEViewGONE = 0;
                aadhaarRejectReasonGetValue = null;
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.rootLayout.setVisibility(rootLayoutVisibility);
            this.secondaryText.setVisibility(secondaryTextVisibility);

            TextView tertiaryView = this.tertiaryText;
            // tertiaryText changes only for a non-null, non-empty value that equals one of the
            // three labels; any other value leaves its prior text.
            if (!(viewModelDocTypeGetValue == null || viewModelDocTypeGetValue.length() == 0)) {
                if (Objects.equals(viewModelDocTypeGetValue, KycDocType.AADHAR.getLabel())) {
                    tertiaryView.setText(tertiaryView.getResources().getString(R.string.upload_aadhar));
                } else if (Objects.equals(viewModelDocTypeGetValue, KycDocType.PAN.getLabel())) {
                    tertiaryView.setText(tertiaryView.getResources().getString(R.string.upload_pan));
                } else if (Objects.equals(viewModelDocTypeGetValue, KycDocType.BANK.getLabel())) {
                    tertiaryView.setText(tertiaryView.getResources().getString(R.string.upload_bank_passbook));
                }
            }

            TextView uploadLabelView = this.uploadLabel;
            // uploadLabel checks only for null before matching, and an unmatched value leaves the
            // prior text. Example: the PAN label selects upload_pan_image_doc_upload here and
            // upload_pan for tertiaryText.
            if (viewModelDocTypeGetValue != null) {
                if (Objects.equals(viewModelDocTypeGetValue, KycDocType.AADHAR.getLabel())) {
                    uploadLabelView.setText(uploadLabelView.getResources().getString(R.string.upload_aadhar_front));
                } else if (Objects.equals(viewModelDocTypeGetValue, KycDocType.PAN.getLabel())) {
                    uploadLabelView.setText(uploadLabelView.getResources().getString(R.string.upload_pan_image_doc_upload));
                } else if (Objects.equals(viewModelDocTypeGetValue, KycDocType.BANK.getLabel())) {
                    uploadLabelView.setText(uploadLabelView.getResources().getString(R.string.upload_passbook_image));
                }
            }
        }
        // Progress bar visibility is written only when loading, the model or the first-bind bit
        // changed.
        if ((dirtyFlags & 0x29L) != 0) {
            this.mboundView7.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // The reject reason may be null when there is no model or no value; the helper
            // receives it as is.
            AnalyticsHelper.bindText(this.primaryText, aadhaarRejectReasonGetValue);
        }
  }

  /**
   * Dispatches by LiveData slot: slot 0 sets 0x1 inline, while slots 1 and 2 delegate to helpers
   * that set 0x2 and 0x4. A fieldId other than 0, or an unknown slot, returns false and sets no
   * bit.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0 : {
                LiveData viewModelLoading = (LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 : {
                LiveData viewModelAadhaarRejectReason = (LiveData) object;
                return onChangeViewModelAadhaarRejectReason(fieldId);
            }
            case 2 : {
                LiveData viewModelDocType = (LiveData) object;
                return onChangeViewModelDocType(fieldId);
            }
        }
        return false;
  }

  /**
   * Bit 0x8 lies in all three section masks, so a new model makes the next pass re-read every
   * value and re-register all three slots against it.
   */
  @Override
  public final void setViewModel(@Nullable KycVerificationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyChange();
        requestRebind();
  }

  /**
   * True while any dirty bit remains, including the initial 0x20 until the first pass clears it.
   */
  @Override
  public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
  }

  /**
   * Slot 2 handler: bit 0x4 reruns only the docType section under mask 0x2c.
   */
  public final boolean onChangeViewModelDocType(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
  }

  /**
   * Slot 1 handler: bit 0x2 reruns only the reject-reason section under mask 0x2a.
   */
  public final boolean onChangeViewModelAadhaarRejectReason(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
  }
}
