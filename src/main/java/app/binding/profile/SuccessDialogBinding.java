/*
 * Connects a success dialog's icon and confirm button to a NotifyViewModel through click listeners
 * alone. The constructor maps six slots, creates two index-tagged listeners and flags the first
 * bind; executeBindings attaches them on that pass, and onItemClick sets messageEvent to TRUE for
 * either source. No LiveData is observed, so the model is read only at click time.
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

import com.fantasy.sg11.R;

import app.complaint.NotifyViewModel;
import app.listener.IndexClickListener;
import app.listener.IndexClickListener.OnIndexClickCallback;

public final class SuccessDialogBinding extends SuccessDialogBaseBinding implements OnIndexClickCallback {
  /**
   * Places the three id-only views in slots 3 to 5; slots 1 and 2 hold the icon and the confirm
   * button.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_success, 3);
    sViewsWithIds.put(R.id.tvTitle, 4);
    sViewsWithIds.put(R.id.tvMsg, 5);
  }

  // variables
  public final IndexClickListener mCallback1;

  public final IndexClickListener mCallback2;

  // state
  public long mDirtyFlags = -1L;

  public SuccessDialogBinding(@NonNull View root) {
    this(root, mapBindings(root));
  }

  /**
   * titleText is taken from slot 5, the tvMsg view; slots 3 and 4 are only read into locals.
   */
  private SuccessDialogBinding(View root, Object[] bindings) {
    super(root
            ,(ImageView) bindings[1]
            ,(TextView) bindings[2]
            ,(TextView) bindings[5]
            );
    final ImageView iv_success = (ImageView) bindings[3];
    final TextView tvTitle = (TextView) bindings[4];
    this.successIcon.setTag(null);
    this.confirmButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback1 = new IndexClickListener(this, 2);
    // Source id 2 belongs to mCallback1 on confirmButton and 1 to mCallback2 on successIcon; both
    // ids lead to the same event.
    mCallback2 = new IndexClickListener(this, 1);
    synchronized(this) {
      // 0x2 is the listener-setup bit; only this constructor sets it, so listeners are attached
      // once.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  // Collects the layout's views into an array indexed by binding position.
  private static Object[] mapBindings(View root) {
    Object[] bindings = new Object[6];
    bindings = mapBindings(null, root, bindings.length, null, sViewsWithIds);
    return bindings;
  }

  @Override
  public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.successIcon.setOnClickListener(mCallback2);
            this.confirmButton.setOnClickListener(mCallback1);
        }
  }

  /**
   * Bit 0x1 triggers a pass, but executeBindings has no work for it; the new model is used from
   * the next click.
   */
  @Override
  public final void setViewModel(@Nullable NotifyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
  }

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
   * Nothing is observed, so no field change ever marks the binding dirty.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, @Nullable Object data, int fieldId) {
    return false;
  }

  /**
   * A click before any model is set does nothing; either source sets messageEvent to TRUE with
   * setValue, so clicks must arrive on the main thread.
   */
  @Override
  public final void onItemClick(int sourceId) {
      switch(sourceId) {
        case 2: {
          // localize variables for thread safety
          NotifyViewModel viewModel = mViewModel;
          boolean viewModelJavaLangObjectNull = false;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {
            viewModel.messageEvent.setValue(Boolean.TRUE);
          }
          break;
        }
        case 1: {
          // localize variables for thread safety
          NotifyViewModel viewModel = mViewModel;
          boolean viewModelJavaLangObjectNull = false;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {
            viewModel.messageEvent.setValue(Boolean.TRUE);
          }
          break;
        }
    }
  }
}
