/*
 * Binds a KYC status layout to a LoginStateViewModel. The constructor maps seven view slots,
 * creates two index-tagged click listeners and schedules a first bind. executeBindings reads the
 * model's toastMessage, keeps it observed through LiveData slot 0, and picks the title, subtitle
 * and action texts by comparing it with the AADHAR, PAN and BANK labels. Clicks return through
 * onItemClick, which sets refreshEvent or redirectEvent. Dirty bits are 0x1 toastMessage changed,
 * 0x4 model replaced and 0x8 first bind.
 */
package app.binding.profile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fantasy.sg11.R;
import com.tornera.fantasy.KycDocType;

import java.util.Objects;

import app.complaint.LoginStateViewModel;
import app.listener.IndexClickListener;
import app.listener.IndexClickListener.OnIndexClickCallback;

public final class KycPendingBinding extends KycStatusBaseBinding implements OnIndexClickCallback {
  /**
   * Places the two id-only views in slots 5 and 6; slots 0 to 4 hold the views the constructor
   * casts by index.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_clock, 5);
    sViewsWithIds.put(R.id.tvSecure, 6);
  }

  // variables
  public final IndexClickListener mCallback3;

  /**
   * Both listeners are created once in the constructor and attached only on the first bind, when
   * bit 0x8 is set.
   */
  public final IndexClickListener mCallback4;

  // state
  public long mDirtyFlags = -1L;

  public KycPendingBinding(@NonNull View root) {
    this(root, mapBindings(root));
  }

  private KycPendingBinding(View root, Object[] bindings) {
    super(root
            ,(ImageView) bindings[1]
            ,(TextView) bindings[4]
            ,(TextView) bindings[3]
            ,(TextView) bindings[2]
            );
    final ImageView img_clock = (ImageView) bindings[5];
    final TextView tvSecure = (TextView) bindings[6];
    // Tags are cleared on each bound view, and the root is tagged with this binding under
    // R.id.dataBinding so the binding can be found from the view.
    this.statusIcon.setTag(null);
    this.actionButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback3 = new IndexClickListener(this, 2);
    // These ids are the sourceId values onItemClick switches on: 2 belongs to mCallback3 on
    // actionButton and sets refreshEvent, and 1 belongs to mCallback4 on statusIcon and sets
    // redirectEvent.
    mCallback4 = new IndexClickListener(this, 1);
    // Narrowing the flags to 0x8 still meets the text mask 0xd, so the first pass both attaches
    // the listeners and sets the texts.
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  // Collects the layout's views into an array indexed by binding position.
  private static Object[] mapBindings(View root) {
    Object[] bindings = new Object[7];
    bindings = mapBindings(null, root, bindings.length, null, sViewsWithIds);
    return bindings;
  }

  @Override
  public final void executeBindings() {
        // Flags are copied and cleared under the lock so changes arriving during the pass set
        // fresh bits rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelToastMessageGetValue = null;
        MutableLiveData<String> viewModelToastMessage = null;
        LoginStateViewModel viewModel = mViewModel;
        // 0xd is 0x1, 0x4 and 0x8 together. Example: setViewModel sets 0x4, and 0x4 & 0xd is
        // non-zero, so toastMessage is read again from the new model.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.toastMessage
                    viewModelToastMessage = viewModel.toastMessage;
                }
                // Keeps slot 0 on the current toastMessage so its changes reach onFieldChange with
                // localFieldId 0.
                updateLiveDataRegistration(0, viewModelToastMessage);

                if (viewModelToastMessage != null) {
                    // read viewModel.toastMessage.getValue()
                    viewModelToastMessageGetValue = viewModelToastMessage.getValue();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.statusIcon.setOnClickListener(mCallback4);
            this.actionButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Each text below is picked by comparing toastMessage with the labels; PAN and BANK
            // share the same strings, and a value matching no label leaves that view's text
            // unchanged.
            KycDocType aadhar = KycDocType.AADHAR;

            TextView actionView = this.actionButton;
            if (Objects.equals(viewModelToastMessageGetValue, aadhar.getLabel())) {
                actionView.setText(actionView.getResources().getString(R.string.proceed_kyc));
            } else if (Objects.equals(viewModelToastMessageGetValue, KycDocType.PAN.getLabel())) {
                actionView.setText(actionView.getResources().getString(R.string.pan_dialog_btn_text));
            } else if (Objects.equals(viewModelToastMessageGetValue, KycDocType.BANK.getLabel())) {
                actionView.setText(actionView.getResources().getString(R.string.pan_dialog_btn_text));
            }

            TextView subtitleView = this.subtitleText;
            if (Objects.equals(viewModelToastMessageGetValue, aadhar.getLabel())) {
                subtitleView.setText(subtitleView.getResources().getString(R.string.complete_kyc));
            } else if (Objects.equals(viewModelToastMessageGetValue, KycDocType.PAN.getLabel())) {
                subtitleView.setText(subtitleView.getResources().getString(R.string.kyc_pan_verification_msg));
            } else if (Objects.equals(viewModelToastMessageGetValue, KycDocType.BANK.getLabel())) {
                subtitleView.setText(subtitleView.getResources().getString(R.string.kyc_pan_verification_msg));
            }

            TextView titleView = this.titleText;
            if (Objects.equals(viewModelToastMessageGetValue, aadhar.getLabel())) {
                titleView.setText(titleView.getResources().getString(R.string.kyc_popup_title));
            } else if (Objects.equals(viewModelToastMessageGetValue, KycDocType.PAN.getLabel())) {
                titleView.setText(titleView.getResources().getString(R.string.kyc_pan_dialog_title));
            } else if (Objects.equals(viewModelToastMessageGetValue, KycDocType.BANK.getLabel())) {
                titleView.setText(titleView.getResources().getString(R.string.kyc_pan_dialog_title));
            }
        }
  }

  /**
   * Sets 0x4 so the next pass re-reads toastMessage and re-registers slot 0 against the new model,
   * then notifies observers and schedules the pass.
   */
  @Override
  public final void setViewModel(@Nullable LoginStateViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyChange();
        requestRebind();
  }

  /**
   * True while any dirty bit remains, starting with 0x8 until the first pass clears it.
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
   * Only slot 0 is observed: for fieldId 0 it sets 0x1 and returns true, while any other slot or
   * fieldId returns false without setting a bit.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, @Nullable Object data, int fieldId) {
    boolean changed = false;
    if (localFieldId != 0) {
      return false;
    }
    LiveData viewModelToastMessage = (LiveData) data;
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  /**
   * With no model the click does nothing; otherwise the matching event is set to TRUE with
   * setValue, which LiveData allows only on the main thread.
   */
  @Override
  public final void onItemClick(int sourceId) {
      switch(sourceId) {
        case 2: {
          // localize variables for thread safety
          LoginStateViewModel viewModel = mViewModel;
          boolean viewModelJavaLangObjectNull = false;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {
            viewModel.refreshEvent.setValue(Boolean.TRUE);
          }
          break;
        }
        case 1: {
          // localize variables for thread safety
          LoginStateViewModel viewModel = mViewModel;
          boolean viewModelJavaLangObjectNull = false;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {
            viewModel.redirectEvent.setValue(Boolean.TRUE);
          }
          break;
        }
    }
  }
}
