/*
 * Binds a KycVerificationViewModel to the Aadhar, PAN and bank sections of a KYC layout, in both
 * directions. Text typed into the inputs is copied into model fields by InverseBindingListener
 * watchers, and model changes come back through onFieldChange, which sets one bit per observed
 * value in mDirtyFlags. executeBindings takes and clears that mask under a lock, then refreshes
 * only the views whose masks it hits. Button clicks reach onItemClick through IndexClickListener
 * instances carrying a fixed index, and that method validates input and starts submissions on the
 * model. The constructor and setDataModel set bits that appear in every section's mask, so either
 * one forces a full refresh.
 */
package app.binding.profile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.tornera.fantasy.DocumentStatus;
import com.tornera.fantasy.KycDocType;

import java.util.regex.Pattern;

import app.base2.SingleEventLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.complaint.AadharSubmitter;
import app.complaint.BankSubmitter;
import app.complaint.KycVerificationViewModel;
import app.listener.IndexClickListener;
import app.analytics.AnalyticsHelper;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import app.binding.common.IncludedLayoutBinding;
import kotlin.text.StringsKt;

public final class KycDetailsBinding extends ProfileScreenBinding implements IndexClickListener.OnIndexClickCallback {

	/**
	 * Maps each view id that has no binding expression to its slot in the array that mapBindings
	 * fills. The static block below registers 41 views in slots 47 to 87, which sit just after the
	 * bound views.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	/**
	 * Each listener carries an index from 1 to 12 that the constructor assigns, and sends clicks
	 * to onItemClick with that index. The index, not the field name, decides the action, so check
	 * the switch in onItemClick before rewiring a view.
	 */
	public final IndexClickListener bankDeleteListener;
	public final IndexClickListener bankOpenListener;
	public final IndexClickListener bankSubmitListener;
	public final IndexClickListener bankUploadListener;
	public final IndexClickListener aadharClickListener;
	public final IndexClickListener aadharDeleteListener;
	public final IndexClickListener aadharOpenListener;
	public final IndexClickListener aadharVerifyListener;
	public final IndexClickListener panDeleteListener;
	public final IndexClickListener panOpenListener;
	public final IndexClickListener panSubmitListener;
	public final IndexClickListener panUploadListener;

	/**
	 * Copies nameInput's text into the model's aadhaarPageIndex field. The null checks let typing
	 * go on with no model attached, and in that case nothing is stored.
	 */
	public final InverseBindingListener aadharNumberWatcher = new InverseBindingListener() {
		@Override
		public final void onChange() {
			String aadharNumber = TextViewBindingAdapter.getTextString(nameInput);
			KycVerificationViewModel viewModel = dataModel;
			if (viewModel != null) {
				ObservableField<String> aadharNumberField = viewModel.aadhaarPageIndex;
				if (aadharNumberField != null) {
					aadharNumberField.set(aadharNumber);
				}
			}
		}
	};
	/**
	 * Copies emailInput's text into ocrValue, the field that the bank check in onItemClick index 9
	 * reads as the account number.
	 */
	public final InverseBindingListener accountNumberWatcher = new InverseBindingListener() {
		@Override
		public final void onChange() {
			String bankAccountNumber = TextViewBindingAdapter.getTextString(emailInput);
			KycVerificationViewModel viewModel = dataModel;
			if (viewModel != null) {
				ObservableField<String> accountNumberField = viewModel.ocrValue;
				if (accountNumberField != null) {
					accountNumberField.set(bankAccountNumber);
				}
			}
		}
	};
	/**
	 * Copies phoneInput's text into panPageIndex, the field that index 9 tests against the IFSC
	 * pattern.
	 */
	public final InverseBindingListener ifscWatcher = new InverseBindingListener() {
		@Override
		public final void onChange() {
			String ifscCode = TextViewBindingAdapter.getTextString(phoneInput);
			KycVerificationViewModel viewModel = dataModel;
			if (viewModel != null) {
				ObservableField<String> ifscField = viewModel.panPageIndex;
				if (ifscField != null) {
					ifscField.set(ifscCode);
				}
			}
		}
	};
	/**
	 * Copies passwordInput's text into panNumber. That field drives the PAN format check that
	 * enables genderText.
	 */
	public final InverseBindingListener panNumberWatcher = new InverseBindingListener() {
		@Override
		public final void onChange() {
			String panNumber = TextViewBindingAdapter.getTextString(passwordInput);
			KycVerificationViewModel viewModel = dataModel;
			if (viewModel != null) {
				ObservableField<String> panNumberField = viewModel.panNumber;
				if (panNumberField != null) {
					panNumberField.set(panNumber);
				}
			}
		}
	};
	/**
	 * Copies confirmInput's text into dateOfBirth. referralInput is bound to the same field below,
	 * so an edit in one shows up in the other on the next binding pass.
	 */
	public final InverseBindingListener panDobWatcher = new InverseBindingListener() {
		@Override
		public final void onChange() {
			String panDob = TextViewBindingAdapter.getTextString(confirmInput);
			KycVerificationViewModel viewModel = dataModel;
			if (viewModel != null) {
				ObservableField<String> panDobField = viewModel.dateOfBirth;
				if (panDobField != null) {
					panDobField.set(panDob);
				}
			}
		}
	};
	/**
	 * Second writer of dateOfBirth, from referralInput.
	 */
	public final InverseBindingListener panDobSecondWatcher = new InverseBindingListener() {
		@Override
		public final void onChange() {
			String panDob = TextViewBindingAdapter.getTextString(referralInput);
			KycVerificationViewModel viewModel = dataModel;
			if (viewModel != null) {
				ObservableField<String> panDobField = viewModel.dateOfBirth;
				if (panDobField != null) {
					panDobField.set(panDob);
				}
			}
		}
	};
	/**
	 * Copies couponInput's text into name. etPanName shares this field, so both inputs show the
	 * same name.
	 */
	public final InverseBindingListener panNameWatcher = new InverseBindingListener() {
		@Override
		public final void onChange() {
			String panName = TextViewBindingAdapter.getTextString(couponInput);
			KycVerificationViewModel viewModel = dataModel;
			if (viewModel != null) {
				ObservableField<String> panNameField = viewModel.name;
				if (panNameField != null) {
					panNameField.set(panName);
				}
			}
		}
	};
	/**
	 * Copies bioInput's text into bankPageIndex, the re-entered account number that index 9
	 * compares with ocrValue.
	 */
	public final InverseBindingListener reAccountNumberWatcher = new InverseBindingListener() {
		@Override
		public final void onChange() {
			String reAccountNumber = TextViewBindingAdapter.getTextString(bioInput);
			KycVerificationViewModel viewModel = dataModel;
			if (viewModel != null) {
				ObservableField<String> reAccountNumberField = viewModel.bankPageIndex;
				if (reAccountNumberField != null) {
					reAccountNumberField.set(reAccountNumber);
				}
			}
		}
	};
	/**
	 * Second writer of name, from etPanName.
	 */
	public final InverseBindingListener panNameEditWatcher = new InverseBindingListener() {
		@Override
		public final void onChange() {
			String panName = TextViewBindingAdapter.getTextString(etPanName);
			KycVerificationViewModel viewModel = dataModel;
			if (viewModel != null) {
				ObservableField<String> panNameField = viewModel.name;
				if (panNameField != null) {
					panNameField.set(panName);
				}
			}
		}
	};

	/**
	 * Bit mask of pending view updates. Bits 0 to 13 match the registration slots in
	 * onFieldChange, bit 15 (0x8000) marks a new model, and bit 17 (0x20000) marks the first pass.
	 * The constructor replaces the -1 initial value with 0x20000 before the first rebind. All
	 * reads and writes happen inside synchronized(this).
	 */
	public long mDirtyFlags = -1L;
	/**
	 * Views kept as fields of this class rather than of ProfileScreenBinding, taken from slots 21,
	 * 25 and 45.
	 */
	public final TextInputEditText etPanName;
	public final TextView tvPanSubmit;
	public final ProgressBar pbLoading;

	static {
		// Slot numbers here must stay unique and below the 88-slot array size used in bindViews.
		sViewsWithIds.put(com.fantasy.sg11.R.id.clHeader, 47);
		sViewsWithIds.put(com.fantasy.sg11.R.id.tvTitle, 48);
		sViewsWithIds.put(com.fantasy.sg11.R.id.clAadhar, 49);
		sViewsWithIds.put(com.fantasy.sg11.R.id.tvAadharVerification, 50);
		sViewsWithIds.put(com.fantasy.sg11.R.id.tvAadharMsg, 51);
		sViewsWithIds.put(com.fantasy.sg11.R.id.tvBonus, 52);
		sViewsWithIds.put(com.fantasy.sg11.R.id.tlAadhar, 53);
		sViewsWithIds.put(com.fantasy.sg11.R.id.tvOr, 54);
		sViewsWithIds.put(com.fantasy.sg11.R.id.tvAadharUpload, 55);
		sViewsWithIds.put(com.fantasy.sg11.R.id.viewAadhar, 56);
		sViewsWithIds.put(com.fantasy.sg11.R.id.tvAadhar, 57);
		sViewsWithIds.put(com.fantasy.sg11.R.id.barrierNotes, 58);
		sViewsWithIds.put(com.fantasy.sg11.R.id.clPan, 59);
		sViewsWithIds.put(com.fantasy.sg11.R.id.tvPanVerification, 60);
		sViewsWithIds.put(com.fantasy.sg11.R.id.tvPanMsg, 61);
		sViewsWithIds.put(com.fantasy.sg11.R.id.tlPanName, 62);
		sViewsWithIds.put(com.fantasy.sg11.R.id.tlPanDob, 63);
		sViewsWithIds.put(com.fantasy.sg11.R.id.tlPan, 64);
		sViewsWithIds.put(com.fantasy.sg11.R.id.viewPan, 65);
		sViewsWithIds.put(com.fantasy.sg11.R.id.tvPan, 66);
		sViewsWithIds.put(com.fantasy.sg11.R.id.clBank, 67);
		sViewsWithIds.put(com.fantasy.sg11.R.id.tvBankVerification, 68);
		sViewsWithIds.put(com.fantasy.sg11.R.id.tvBankMsg, 69);
		sViewsWithIds.put(com.fantasy.sg11.R.id.tlAccount, 70);
		sViewsWithIds.put(com.fantasy.sg11.R.id.tvAccountError, 71);
		sViewsWithIds.put(com.fantasy.sg11.R.id.tlReAccount, 72);
		sViewsWithIds.put(com.fantasy.sg11.R.id.tvReAccountError, 73);
		sViewsWithIds.put(com.fantasy.sg11.R.id.tlIfsc, 74);
		sViewsWithIds.put(com.fantasy.sg11.R.id.tvIfscError, 75);
		sViewsWithIds.put(com.fantasy.sg11.R.id.clBankDetail, 76);
		sViewsWithIds.put(com.fantasy.sg11.R.id.tvBankNameLabel, 77);
		sViewsWithIds.put(com.fantasy.sg11.R.id.tvBankName, 78);
		sViewsWithIds.put(com.fantasy.sg11.R.id.tvBranchLabel, 79);
		sViewsWithIds.put(com.fantasy.sg11.R.id.tvBranchName, 80);
		sViewsWithIds.put(com.fantasy.sg11.R.id.tvStateLabel, 81);
		sViewsWithIds.put(com.fantasy.sg11.R.id.tvState, 82);
		sViewsWithIds.put(com.fantasy.sg11.R.id.tvBankOr, 83);
		sViewsWithIds.put(com.fantasy.sg11.R.id.tvBankUpload, 84);
		sViewsWithIds.put(com.fantasy.sg11.R.id.viewBank, 85);
		sViewsWithIds.put(com.fantasy.sg11.R.id.tvBank, 86);
		sViewsWithIds.put(com.fantasy.sg11.R.id.tvSecure, 87);
	}

	/**
	 * Public entry point: fills the view array from the inflated root, then hands it to the
	 * private constructor.
	 */
	public KycDetailsBinding(View view) {
		this(view, bindViews(view));
	}

	// Collects the layout's views into an array indexed by their binding position.
	private static Object[] bindViews(View view) {
		// 88 slots cover bound views 0 to 46 and the id-only views 47 to 87 listed in
		// sViewsWithIds.
		Object[] bindings = new Object[88];
		// mapBindings walks the view tree and places each view in the slot given by its tag or by
		// sViewsWithIds, so the casts in the private constructor depend on these slot numbers.
		bindings = mapBindings(null, view, bindings.length, null, sViewsWithIds);
		return bindings;
	}

	/**
	 * Casts each slot to its view type for the base class, clears the binding tags that were only
	 * needed for lookup, creates the click listeners, and schedules the first pass.
	 */
	private KycDetailsBinding(View rootView, Object[] objArr) {
		// Argument order must match the ProfileScreenBinding constructor. A slot cast to the wrong
		// type fails here at runtime with ClassCastException.
		super(rootView, (TextView) objArr[6], (TextView) objArr[38], (TextView) objArr[26], (TextView) objArr[4], (TextView) objArr[36], (TextView) objArr[19], (TextView) objArr[5], (TextView) objArr[37], (ConstraintLayout) objArr[23], (ConstraintLayout) objArr[7], (ConstraintLayout) objArr[39], (CardView) objArr[2], (CardView) objArr[32], (CardView) objArr[15], (TextInputEditText) objArr[3], (TextInputEditText) objArr[33], (TextInputEditText) objArr[35], (TextInputEditText) objArr[18], (TextInputEditText) objArr[17], (TextInputEditText) objArr[22], (TextInputEditText) objArr[16], (TextInputEditText) objArr[34], (FrameLayout) objArr[1], (Group) objArr[12], (Group) objArr[11], (Group) objArr[10], (Group) objArr[43], (Group) objArr[44], (Group) objArr[42], (Group) objArr[31], (Group) objArr[30], (Group) objArr[29], (LinearLayoutCompat) objArr[20], (TextView) objArr[8], (TextView) objArr[9], (TextView) objArr[40], (TextView) objArr[41], (TextView) objArr[14], (TextView) objArr[13], (TextView) objArr[27], (TextView) objArr[28], (TextView) objArr[24], (TextView) objArr[48]);
		this.headerText.setTag(null);
		this.subtitleText.setTag(null);
		this.emailText.setTag(null);
		this.phoneText.setTag(null);
		this.dobText.setTag(null);
		this.genderText.setTag(null);
		this.addressText.setTag(null);
		this.countryText.setTag(null);
		this.infoLayout.setTag(null);
		this.contentLayout.setTag(null);
		this.bankDeleteButton.setTag(null);
		this.firstCard.setTag(null);
		this.secondCard.setTag(null);
		this.thirdCard.setTag(null);
		this.nameInput.setTag(null);
		this.emailInput.setTag(null);
		this.phoneInput.setTag(null);
		this.passwordInput.setTag(null);
		this.confirmInput.setTag(null);
		this.referralInput.setTag(null);
		this.couponInput.setTag(null);
		this.bioInput.setTag(null);
		this.avatarFrame.setTag(null);
		this.editGroup.setTag(null);
		this.viewGroup.setTag(null);
		this.emptyGroup.setTag(null);
		this.loadingGroup.setTag(null);
		this.errorGroup.setTag(null);
		this.contentGroup.setTag(null);
		this.headerGroup.setTag(null);
		this.footerGroup.setTag(null);
		this.actionGroup.setTag(null);
		this.optionsList.setTag(null);
		((ConstraintLayout) objArr[0]).setTag(null);
		// Slot 46 holds an included layout. It is bound only when the layout actually contains it.
		Object obj = objArr[46];
		if (obj != null) {
			IncludedLayoutBinding.bind((View) obj);
		}
		this.etPanName = (TextInputEditText) objArr[21];
		this.etPanName.setTag(null);
		this.tvPanSubmit = (TextView) objArr[25];
		this.tvPanSubmit.setTag(null);
		this.pbLoading = (ProgressBar) objArr[45];
		this.pbLoading.setTag(null);
		this.captionText.setTag(null);
		this.hintText.setTag(null);
		this.statusText.setTag(null);
		this.counterText.setTag(null);
		this.actionText.setTag(null);
		this.linkText.setTag(null);
		this.badgeText.setTag(null);
		this.valueText.setTag(null);
		this.titleText.setTag(null);
		// Tags the root with this binding so later lookups of the root can return the same
		// instance.
		rootView.setTag(com.fantasy.sg11.R.id.dataBinding, this);
		// The second argument is the index that onItemClick switches on. Views get their listeners
		// only in executeBindings, during the first pass.
		this.bankSubmitListener = new IndexClickListener(this, 2);
		this.panSubmitListener = new IndexClickListener(this, 9);
		this.aadharVerifyListener = new IndexClickListener(this, 1);
		this.bankUploadListener = new IndexClickListener(this, 8);
		this.panUploadListener = new IndexClickListener(this, 7);
		this.aadharDeleteListener = new IndexClickListener(this, 11);
		this.panDeleteListener = new IndexClickListener(this, 6);
		this.bankDeleteListener = new IndexClickListener(this, 12);
		this.aadharOpenListener = new IndexClickListener(this, 5);
		this.panOpenListener = new IndexClickListener(this, 4);
		this.bankOpenListener = new IndexClickListener(this, 10);
		this.aadharClickListener = new IndexClickListener(this, 3);
		// 0x20000 is the first-pass bit. It lets executeBindings attach listeners and text
		// watchers once, and it is included in every section mask.
		synchronized (this) {
			this.mDirtyFlags = 131072L;
		}
		// Schedules executeBindings rather than running it at once.
		requestRebind();
	}

	/**
	 * Each onChange method handles one registration slot. Only change id 0 marks its dirty bit and
	 * returns true; any other id is ignored and returns false, so no rebind follows. Here slot 4
	 * (aadhaarStatus) sets bit 16.
	 */
	public final boolean onChangeAadharStatus(int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 16;
		}
		return true;
	}

	/**
	 * Slot 10 (pending) sets bit 1024.
	 */
	public final boolean onChangeAccountEnabled(int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 1024;
		}
		return true;
	}

	/**
	 * Slot 2 (ocrValue) sets bit 4.
	 */
	public final boolean onChangeAccountNumber(int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 4;
		}
		return true;
	}

	/**
	 * Slot 3 (bankStatus) sets bit 8.
	 */
	public final boolean onChangeBankStatus(int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 8;
		}
		return true;
	}

	/**
	 * Slot 13 (panPageIndex) sets bit 8192.
	 */
	public final boolean onChangeIfsc(int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 8192;
		}
		return true;
	}

	/**
	 * Slot 8 (loading) sets bit 256.
	 */
	public final boolean onChangeLoading(int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 256;
		}
		return true;
	}

	/**
	 * Slot 5 (dateOfBirth) sets bit 32.
	 */
	public final boolean onChangePanDob(int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 32;
		}
		return true;
	}

	/**
	 * Slot 12 (name) sets bit 4096.
	 */
	public final boolean onChangePanName(int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 4096;
		}
		return true;
	}

	/**
	 * Slot 7 (panNumber) sets bit 128.
	 */
	public final boolean onChangePanNumber(int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 128;
		}
		return true;
	}

	/**
	 * Slot 1 (panStatus) sets bit 2.
	 */
	public final boolean onChangePanStatus(int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 2;
		}
		return true;
	}

	/**
	 * Slot 9 (bankPageIndex) sets bit 512.
	 */
	public final boolean onChangeReAccountNumber(int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 512;
		}
		return true;
	}

	/**
	 * Slot 6 (aadhaarRejectReason) sets bit 64.
	 */
	public final boolean onChangeStatusMessage(int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 64;
		}
		return true;
	}

	/**
	 * Slot 11 (ocrMandatory) sets bit 2048.
	 */
	public final boolean onChangeSubmitEnabled(int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags |= 2048;
		}
		return true;
	}

	/**
	 * Dispatches a click by listener index. Every branch does nothing if no model is set, and
	 * unknown indices fall through to default with no effect.
	 */
	@Override
	public final void onItemClick(int i) {
		switch (i) {
			// Index 1 belongs to phoneText, which is enabled only when the Aadhar number trims to
			// 12 characters. It resets hitCount to 0, shows loading, records the AADHAR label as
			// the selected type, then starts AadharSubmitter on the model's scope.
			case 1: {
				KycVerificationViewModel viewModel = this.dataModel;
				if (viewModel != null) {
					viewModel.hitCount.setValue(0);
					viewModel.loading.setValue(Boolean.TRUE);
					String label = KycDocType.AADHAR.getLabel();
					viewModel.selectedDocType.setValue(label);
					AadharSubmitter submitter = new AadharSubmitter(viewModel, null);
					AppUtils.launch(viewModel.scope, null, submitter, 3);
				}
				break;
			}
			// Index 2 belongs to addressText and passes the AADHAR label to setDocType.
			case 2: {
				KycVerificationViewModel viewModel = this.dataModel;
				if (viewModel != null) {
					KycDocType type = KycDocType.AADHAR;
					if (type != null) {
						viewModel.setDocType(type.getLabel());
					}
				}
				break;
			}
			// Index 3 belongs to headerText and sets bankVerified to true.
			case 3: {
				KycVerificationViewModel viewModel = this.dataModel;
				if (viewModel != null) {
					viewModel.bankVerified.setValue(Boolean.TRUE);
				}
				break;
			}
			// Index 4 belongs to contentLayout and also passes the AADHAR label to setDocType.
			case 4: {
				KycVerificationViewModel viewModel = this.dataModel;
				if (viewModel != null) {
					KycDocType type = KycDocType.AADHAR;
					if (type != null) {
						viewModel.setDocType(type.getLabel());
					}
				}
				break;
			}
			// Index 5 belongs to genderText, which is enabled only for a valid name, a non-empty
			// date and a PAN-shaped number. The submission itself is left to submitPan.
			case 5: {
				KycVerificationViewModel viewModel = this.dataModel;
				if (viewModel != null) {
					viewModel.submitPan();
				}
				break;
			}
			// Index 6 belongs to infoLayout and passes the PAN label to setDocType.
			case 6: {
				KycVerificationViewModel viewModel = this.dataModel;
				if (viewModel != null) {
					KycDocType type = KycDocType.PAN;
					if (type != null) {
						viewModel.setDocType(type.getLabel());
					}
				}
				break;
			}
			// Index 7 belongs to tvPanSubmit, which is enabled only when name, date and
			// referenceId are all present. It calls submitPan as well.
			case 7: {
				KycVerificationViewModel viewModel = this.dataModel;
				if (viewModel != null) {
					viewModel.submitPan();
				}
				break;
			}
			// Index 8 belongs to emailText and sets bankVerified to true.
			case 8: {
				KycVerificationViewModel viewModel = this.dataModel;
				if (viewModel != null) {
					viewModel.bankVerified.setValue(Boolean.TRUE);
				}
				break;
			}
			// Index 9 is on dobText. Intrinsics run in order: account number, re-entered match, then
			// IFSC. The first failure puts the offending value itself into its error field, sets
			// the other two errors to "" and stops. A null account number or a null IFSC skips
			// that check.
			case 9: {
				KycVerificationViewModel viewModel = this.dataModel;
				if (viewModel != null) {
					ObservableField<String> accountNumberField = viewModel.ocrValue;
					String accountNumber = accountNumberField.get();
					boolean invalidAccount = accountNumber != null && !AppUtils.isValidAccountNumber(accountNumber);
					MutableLiveData<String> ifscError = viewModel.bankName;
					MutableLiveData<String> reAccountError = viewModel.ifscCode;
					MutableLiveData<String> accountError = viewModel.bankAccountNumber;
					if (invalidAccount) {
						accountError.setValue(accountNumberField.get());
						reAccountError.setValue("");
						ifscError.setValue("");
						break;
					}
					ObservableField<String> reAccountNumberField = viewModel.bankPageIndex;
					// Intrinsics.areEqual treats two nulls as equal, so two empty, unset fields
					// pass this check. For example, account "1234" with re-entry "1243" fails
					// here.
					if (!Intrinsics.areEqual(reAccountNumberField.get(), accountNumberField.get())) {
						accountError.setValue("");
						ifscError.setValue("");
						reAccountError.setValue(reAccountNumberField.get());
						break;
					}
					ObservableField<String> ifscField = viewModel.panPageIndex;
					String ifsc = ifscField.get();
					// The IFSC must be exactly four capital letters, the digit 0, then six
					// capitals or digits. "ABCD0123456" passes. "abcd0123456" fails, since the
					// pattern has no case flag, and so does "ABCD1123456".
					if (ifsc != null && !Pattern.compile("^[A-Z]{4}0[A-Z0-9]{6}$").matcher(ifsc).matches()) {
						accountError.setValue("");
						reAccountError.setValue("");
						ifscError.setValue(ifscField.get());
						break;
					}
					// Reached only when all three checks pass. The errors are cleared first so no
					// stale message stays while the bank submission runs.
					accountError.setValue("");
					reAccountError.setValue("");
					ifscError.setValue("");
					viewModel.hitCount.setValue(0);
					viewModel.loading.setValue(Boolean.TRUE);
					String label = KycDocType.BANK.getLabel();
					viewModel.selectedDocType.setValue(label);
					BankSubmitter submitter = new BankSubmitter(viewModel, null);
					AppUtils.launch(viewModel.scope, null, submitter, 3);
				}
				break;
			}
			// Index 10 belongs to countryText and passes the BANK label to setDocType.
			case 10: {
				KycVerificationViewModel viewModel = this.dataModel;
				if (viewModel != null) {
					KycDocType type = KycDocType.BANK;
					if (type != null) {
						viewModel.setDocType(type.getLabel());
					}
				}
				break;
			}
			// Index 11 belongs to subtitleText and sets bankVerified to true.
			case 11: {
				KycVerificationViewModel viewModel = this.dataModel;
				if (viewModel != null) {
					viewModel.bankVerified.setValue(Boolean.TRUE);
				}
				break;
			}
			// Index 12 belongs to bankDeleteButton and passes the BANK label to setDocType.
			case 12: {
				KycVerificationViewModel viewModel = this.dataModel;
				if (viewModel != null) {
					KycDocType type = KycDocType.BANK;
					if (type != null) {
						viewModel.setDocType(type.getLabel());
					}
				}
				break;
			}
			default:
				break;
		}
	}

	/**
	 * Refreshes views from the model in two phases. First it reads every value whose mask
	 * intersects the dirty bits and re-registers the observables it reads. Then it applies each
	 * view update whose own mask is hit.
	 */
	@Override
	public final void executeBindings() {
		long dirtyFlags;
		// Takes and clears the mask in one locked step. A change that arrives during the pass sets
		// a fresh bit and triggers another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		KycVerificationViewModel viewModel = this.dataModel;
		// 0x28c08 is the new-model and first-pass bits plus ocrMandatory (0x800), pending (0x400)
		// and bankStatus (0x8). Every later mask that uses bankDocType is a subset of this one, so
		// the label is never null where it is used. The PAN and Aadhar masks work the same way
		// with bits 0x2 and 0x10.
		long bankDocFlags = 0x28c08L & dirtyFlags;
		String bankDocType;
		if (bankDocFlags != 0L) {
			bankDocType = KycDocType.BANK.getLabel();
		} else {
			bankDocType = null;
		}
		long panDocFlags = 0x28c02L & dirtyFlags;
		String panDocType;
		if (panDocFlags != 0L) {
			panDocType = KycDocType.PAN.getLabel();
		} else {
			panDocType = null;
		}
		long aadharDocFlags = 0x28c10L & dirtyFlags;
		String aadharDocType;
		if (aadharDocFlags != 0L) {
			aadharDocType = KycDocType.AADHAR.getLabel();
		} else {
			aadharDocType = null;
		}
		int cardVisibility;
		String bankStatus;
		int progressVisibility;
		boolean accountEnabled;
		String accountNumber;
		String aadharStatus;
		String panStatus;
		String aadharNumber;
		String ifsc;
		String panName;
		String panDob;
		String panNumber;
		String reAccountNumber;
		boolean submitEnabled;
		String referenceId;
		String statusMessage;
		// 0x2bfff is bits 0 to 13 plus bits 15 and 17, so any observed change, a new model or the
		// first pass enters this block. Otherwise every value takes its empty default.
		if ((0x2bfffL & dirtyFlags) != 0L) {
			if ((dirtyFlags & 0x28001L) != 0L) {
				ObservableField<String> aadharNumberField;
				if (viewModel != null) {
					aadharNumberField = viewModel.aadhaarPageIndex;
				} else {
					aadharNumberField = null;
				}
				// Each updateRegistration or updateLiveDataRegistration call links a slot number
				// to the current model's object, so later changes to it come back through
				// onFieldChange with that slot as the index. Slot numbers must match the switch
				// there.
				updateRegistration(0, aadharNumberField);
				if (aadharNumberField != null) {
					aadharNumber = aadharNumberField.get();
				} else {
					aadharNumber = null;
				}
			} else {
				aadharNumber = null;
			}
			if (panDocFlags != 0L) {
				MutableLiveData<String> panStatusData;
				if (viewModel != null) {
					panStatusData = viewModel.panStatus;
				} else {
					panStatusData = null;
				}
				updateLiveDataRegistration(1, panStatusData);
				if (panStatusData != null) {
					panStatus = panStatusData.getValue();
				} else {
					panStatus = null;
				}
			} else {
				panStatus = null;
			}
			if ((dirtyFlags & 0x2a204L) != 0L) {
				ObservableField<String> accountNumberField;
				ObservableField<String> reAccountNumberField;
				ObservableField<String> ifscField;
				if (viewModel != null) {
					accountNumberField = viewModel.ocrValue;
					reAccountNumberField = viewModel.bankPageIndex;
					ifscField = viewModel.panPageIndex;
				} else {
					ifscField = null;
					reAccountNumberField = null;
					accountNumberField = null;
				}
				updateRegistration(2, accountNumberField);
				updateRegistration(9, reAccountNumberField);
				updateRegistration(13, ifscField);
				if (accountNumberField != null) {
					accountNumber = accountNumberField.get();
				} else {
					accountNumber = null;
				}
				if (reAccountNumberField != null) {
					reAccountNumber = reAccountNumberField.get();
				} else {
					reAccountNumber = null;
				}
				if (ifscField != null) {
					ifsc = ifscField.get();
				} else {
					ifsc = null;
				}
			} else {
				accountNumber = null;
				reAccountNumber = null;
				ifsc = null;
			}
			// referenceId is a plain field with no registration. It is re-read only when the name
			// or date changes or the model is replaced, so changing it alone does not refresh the
			// PAN submit button or the title.
			if ((dirtyFlags & 0x29020L) != 0L && viewModel != null) {
				referenceId = viewModel.referenceId;
			} else {
				referenceId = null;
			}
			if (bankDocFlags != 0L) {
				MutableLiveData<String> bankStatusData;
				if (viewModel != null) {
					bankStatusData = viewModel.bankStatus;
				} else {
					bankStatusData = null;
				}
				updateLiveDataRegistration(3, bankStatusData);
				if (bankStatusData != null) {
					bankStatus = bankStatusData.getValue();
				} else {
					bankStatus = null;
				}
			} else {
				bankStatus = null;
			}
			if (aadharDocFlags != 0L) {
				MutableLiveData<String> aadharStatusData;
				if (viewModel != null) {
					aadharStatusData = viewModel.aadhaarStatus;
				} else {
					aadharStatusData = null;
				}
				updateLiveDataRegistration(4, aadharStatusData);
				if (aadharStatusData != null) {
					aadharStatus = aadharStatusData.getValue();
				} else {
					aadharStatus = null;
				}
			} else {
				aadharStatus = null;
			}
			if ((dirtyFlags & 0x290a0L) != 0L) {
				ObservableField<String> panNameField;
				ObservableField<String> panNumberField;
				ObservableField<String> panDobField;
				if (viewModel != null) {
					panDobField = viewModel.dateOfBirth;
					panNumberField = viewModel.panNumber;
					panNameField = viewModel.name;
				} else {
					panNumberField = null;
					panDobField = null;
					panNameField = null;
				}
				updateRegistration(5, panDobField);
				updateRegistration(7, panNumberField);
				updateRegistration(12, panNameField);
				if (panDobField != null) {
					panDob = panDobField.get();
				} else {
					panDob = null;
				}
				if (panNumberField != null) {
					panNumber = panNumberField.get();
				} else {
					panNumber = null;
				}
				if (panNameField != null) {
					panName = panNameField.get();
				} else {
					panName = null;
				}
			} else {
				panNumber = null;
				panDob = null;
				panName = null;
			}
			if ((dirtyFlags & 0x28040L) != 0L) {
				SingleEventLiveData<String> statusMessageData;
				if (viewModel != null) {
					statusMessageData = viewModel.aadhaarRejectReason;
				} else {
					statusMessageData = null;
				}
				updateLiveDataRegistration(6, statusMessageData);
				if (statusMessageData != null) {
					statusMessage = statusMessageData.getValue();
				} else {
					statusMessage = null;
				}
			} else {
				statusMessage = null;
			}
			// 0x28100 is the loading bit 0x100 plus the new-model and first-pass bits.
			long loadingFlags = dirtyFlags & 0x28100L;
			if (loadingFlags != 0L) {
				MutableLiveData<Boolean> loadingData;
				if (viewModel != null) {
					loadingData = viewModel.loading;
				} else {
					loadingData = null;
				}
				updateLiveDataRegistration(8, loadingData);
				Boolean loadingValue;
				if (loadingData != null) {
					loadingValue = loadingData.getValue();
				} else {
					loadingValue = null;
				}
				boolean loading;
				// A loading value that is null or unset counts as false, which shows firstCard (0
				// is View.VISIBLE) and hides pbLoading (8 is View.GONE). True reverses both.
				if (loadingValue == null) {
					loading = false;
				} else {
					loading = loadingValue;
				}
				if (loadingFlags != 0L) {
					long flags;
					long extraFlags;
					if (loading) {
						flags = dirtyFlags | 0x80000L;
						extraFlags = 2097152L;
					} else {
						flags = dirtyFlags | 0x40000L;
						extraFlags = 1048576L;
					}
					dirtyFlags = flags | extraFlags;
				}
				if (loading) {
					cardVisibility = 8;
				} else {
					cardVisibility = 0;
				}
				if (loading) {
					progressVisibility = 0;
				} else {
					progressVisibility = 8;
				}
			} else {
				// These defaults are never applied, because the visibility update below uses the
				// same 0x28100 mask.
				progressVisibility = 0;
				cardVisibility = 0;
			}
			if ((dirtyFlags & 0x2841aL) != 0L) {
				SingleEventLiveData<Boolean> accountEnabledData;
				if (viewModel != null) {
					accountEnabledData = viewModel.pending;
				} else {
					accountEnabledData = null;
				}
				updateLiveDataRegistration(10, accountEnabledData);
				Boolean accountEnabledValue;
				if (accountEnabledData != null) {
					accountEnabledValue = accountEnabledData.getValue();
				} else {
					accountEnabledValue = null;
				}
				if (accountEnabledValue != null) {
					accountEnabled = accountEnabledValue;
				} else {
					accountEnabled = false;
				}
			} else {
				accountEnabled = false;
			}
			if ((dirtyFlags & 0x2881aL) != 0L) {
				SingleEventLiveData<Boolean> submitEnabledData;
				if (viewModel != null) {
					submitEnabledData = viewModel.ocrMandatory;
				} else {
					submitEnabledData = null;
				}
				updateLiveDataRegistration(11, submitEnabledData);
				Boolean submitEnabledValue;
				if (submitEnabledData != null) {
					submitEnabledValue = submitEnabledData.getValue();
				} else {
					submitEnabledValue = null;
				}
				submitEnabled = submitEnabledValue == null ? false : submitEnabledValue.booleanValue();
			} else {
				submitEnabled = false;
			}
		} else {
			aadharNumber = null;
			accountNumber = null;
			accountEnabled = false;
			aadharStatus = null;
			panDob = null;
			reAccountNumber = null;
			panName = null;
			panStatus = null;
			ifsc = null;
			bankStatus = null;
			statusMessage = null;
			referenceId = null;
			submitEnabled = false;
			panNumber = null;
			cardVisibility = 0;
			progressVisibility = 0;
		}
		// The first-pass bit is set only by the constructor, so listeners and watchers are
		// attached once and are not repeated when the model changes.
		if ((dirtyFlags & 0x20000L) != 0L) {
			this.headerText.setOnClickListener(this.aadharClickListener);
			this.subtitleText.setOnClickListener(this.aadharDeleteListener);
			this.emailText.setOnClickListener(this.bankUploadListener);
			this.phoneText.setOnClickListener(this.aadharVerifyListener);
			this.dobText.setOnClickListener(this.panSubmitListener);
			this.genderText.setOnClickListener(this.aadharOpenListener);
			this.addressText.setOnClickListener(this.bankSubmitListener);
			this.countryText.setOnClickListener(this.bankOpenListener);
			this.infoLayout.setOnClickListener(this.panDeleteListener);
			this.contentLayout.setOnClickListener(this.panOpenListener);
			this.bankDeleteButton.setOnClickListener(this.bankDeleteListener);
			// The last argument is the after-change callback. Each keystroke runs one watcher,
			// which writes the model field, which marks a dirty bit and leads to a pass that sets
			// the same text back. TextViewBindingAdapter.setText leaves a view alone when its
			// content is unchanged, which keeps this from looping.
			TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.aadharNumberWatcher);
			TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.accountNumberWatcher);
			TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.ifscWatcher);
			TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.panNumberWatcher);
			TextViewBindingAdapter.setTextWatcher(this.confirmInput, null, null, null, this.panDobWatcher);
			TextViewBindingAdapter.setTextWatcher(this.referralInput, null, null, null, this.panDobSecondWatcher);
			TextViewBindingAdapter.setTextWatcher(this.couponInput, null, null, null, this.panNameWatcher);
			TextViewBindingAdapter.setTextWatcher(this.bioInput, null, null, null, this.reAccountNumberWatcher);
			TextViewBindingAdapter.setTextWatcher(this.etPanName, null, null, null, this.panNameEditWatcher);
			this.tvPanSubmit.setOnClickListener(this.panUploadListener);
		}
		// Passes the Aadhar type label, status and pending flag to AnalyticsHelper for headerText
		// and hintText. The bank and PAN blocks below make the same pair of calls with their own
		// labels and statuses.
		if ((dirtyFlags & 0x28410L) != 0L) {
			AnalyticsHelper.bindDocumentAction(this.headerText, aadharDocType, aadharStatus, accountEnabled);
			AnalyticsHelper.bindDocumentStatus(this.hintText, aadharStatus, aadharDocType, accountEnabled);
		}
		if ((dirtyFlags & 0x28408L) != 0L) {
			AnalyticsHelper.bindDocumentAction(this.subtitleText, bankDocType, bankStatus, accountEnabled);
			AnalyticsHelper.bindDocumentStatus(this.counterText, bankStatus, bankDocType, accountEnabled);
		}
		if ((dirtyFlags & 0x28402L) != 0L) {
			AnalyticsHelper.bindDocumentAction(this.emailText, panDocType, panStatus, accountEnabled);
			AnalyticsHelper.bindDocumentStatus(this.valueText, panStatus, panDocType, accountEnabled);
		}
		// Only the trimmed length is checked: " 123456789012 " trims to 12 and enables phoneText,
		// while an 11-character value disables it. Letters are not rejected here. checkNotNull
		// expects the number to be non-null whenever this block runs.
		if ((dirtyFlags & 0x28001L) != 0L) {
			TextView textView = this.phoneText;
			Intrinsics.checkNotNull(textView, "textView");
			Intrinsics.checkNotNull(aadharNumber, "aadharNumber");
			textView.setEnabled(StringsKt.trim((CharSequence) aadharNumber).toString().length() == 12);
			TextViewBindingAdapter.setText(this.nameInput, aadharNumber);
			AnalyticsHelper.bindNumberText(this.captionText, aadharNumber);
		}
		// Only non-emptiness is tested here. Account and IFSC formats are checked when dobText is
		// clicked, in onItemClick index 9.
		if ((dirtyFlags & 0x2a204L) != 0L) {
			TextView textView = this.dobText;
			Intrinsics.checkNotNull(textView, "textView");
			Intrinsics.checkNotNull(accountNumber, "accountNumber");
			Intrinsics.checkNotNull(reAccountNumber, "reAccountNumber");
			Intrinsics.checkNotNull(ifsc, "ifsc");
			textView.setEnabled(accountNumber.length() > 0 && reAccountNumber.length() > 0 && ifsc.length() > 0);
		}
		// genderText needs all three values: a name accepted by AppUtils.isValidName, a non-empty
		// date, and a number matching the PAN pattern.
		if ((dirtyFlags & 0x290a0L) != 0L) {
			TextView textView = this.genderText;
			Intrinsics.checkNotNull(textView, "textView");
			Intrinsics.checkNotNull(panName, "panName");
			Intrinsics.checkNotNull(panDob, "panDob");
			Intrinsics.checkNotNull(panNumber, "panNumber");
			boolean enabled;
			// matches() needs the whole string: five letters, four digits, one letter, ignoring
			// case. "ABCDE1234F" and "abcde1234f" pass, while "ABCD1234F" (too few letters) fails.
			if (AppUtils.isValidName(panName) && panDob.length() > 0
					&& Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}", Pattern.CASE_INSENSITIVE).matcher(panNumber).matches()) {
				enabled = true;
			} else {
				enabled = false;
			}
			textView.setEnabled(enabled);
		}
		// Passes the Aadhar type label, status and ocrMandatory flag to AnalyticsHelper for the
		// upload view and the two Aadhar groups.
		if ((dirtyFlags & 0x28810L) != 0L) {
			AnalyticsHelper.bindUploadSection(this.addressText, aadharDocType, aadharStatus, submitEnabled);
			AnalyticsHelper.bindInputGroup(this.editGroup, aadharStatus, submitEnabled);
			AnalyticsHelper.bindStatusGroup(this.viewGroup, aadharStatus, submitEnabled);
		}
		if ((dirtyFlags & 0x28808L) != 0L) {
			AnalyticsHelper.bindUploadSection(this.countryText, bankDocType, bankStatus, submitEnabled);
			AnalyticsHelper.bindInputGroup(this.loadingGroup, bankStatus, submitEnabled);
			AnalyticsHelper.bindStatusGroup(this.errorGroup, bankStatus, submitEnabled);
		}
		// Hides firstCard while the progress bar shows, and the reverse, using the values worked
		// out from loading above.
		if ((dirtyFlags & 0x28100L) != 0L) {
			this.firstCard.setVisibility(cardVisibility);
			this.pbLoading.setVisibility(progressVisibility);
		}
		// secondCard shows only when panStatus equals the VERIFIED label, ignoring case.
		// actionGroup hides for NOT_ADDED or REJECTED and shows for any other status. For example,
		// "verified" shows both views and "Rejected" hides both.
		if ((dirtyFlags & 0x28002L) != 0L) {
			View cardView = this.secondCard;
			Intrinsics.checkNotNull(cardView, "cardView");
			Intrinsics.checkNotNull(panStatus, "panVerified");
			if (StringsKt.equals(panStatus, DocumentStatus.VERIFIED.getLabel(), true)) {
				cardView.setVisibility(0);
			} else {
				cardView.setVisibility(8);
			}
			Group group = this.actionGroup;
			Intrinsics.checkNotNull(group, "group");
			if (!StringsKt.equals(panStatus, DocumentStatus.NOT_ADDED.getLabel(), true) && !StringsKt.equals(panStatus, DocumentStatus.REJECTED.getLabel(), true)) {
				group.setVisibility(0);
			} else {
				group.setVisibility(8);
			}
		}
		// Same rule as the PAN block, applied to the Aadhar status, thirdCard and emptyGroup.
		if ((dirtyFlags & 0x28010L) != 0L) {
			View cardView = this.thirdCard;
			Intrinsics.checkNotNull(cardView, "cardView");
			Intrinsics.checkNotNull(aadharStatus, "aadharVerified");
			if (StringsKt.equals(aadharStatus, DocumentStatus.VERIFIED.getLabel(), true)) {
				cardView.setVisibility(0);
			} else {
				cardView.setVisibility(8);
			}
			Group group = this.emptyGroup;
			Intrinsics.checkNotNull(group, "group");
			if (!StringsKt.equals(aadharStatus, DocumentStatus.NOT_ADDED.getLabel(), true) && !StringsKt.equals(aadharStatus, DocumentStatus.REJECTED.getLabel(), true)) {
				group.setVisibility(0);
			} else {
				group.setVisibility(8);
			}
		}
		// Pushes model values back into the inputs. This is the return leg of the two-way binding
		// started by the watchers.
		if ((0x28004L & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(this.emailInput, accountNumber);
			AnalyticsHelper.bindNumberText(this.statusText, accountNumber);
		}
		if ((0x2a000L & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(this.phoneInput, ifsc);
		}
		if ((0x28080L & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(this.passwordInput, panNumber);
			TextViewBindingAdapter.setText(this.badgeText, panNumber);
		}
		// Both date inputs get the shared dateOfBirth value, so they stay in step whichever one
		// was edited.
		if ((0x28020L & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(this.confirmInput, panDob);
			TextViewBindingAdapter.setText(this.referralInput, panDob);
		}
		// couponInput and etPanName share the name field the same way.
		if ((0x29000L & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(this.couponInput, panName);
			TextViewBindingAdapter.setText(this.etPanName, panName);
		}
		if ((0x28200L & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(this.bioInput, reAccountNumber);
		}
		// The bank section has no verified card. Only contentGroup is toggled, using the same
		// NOT_ADDED and REJECTED rule as the other sections.
		if ((0x28008L & dirtyFlags) != 0L) {
			Group group = this.contentGroup;
			Intrinsics.checkNotNull(group, "group");
			Intrinsics.checkNotNull(bankStatus, "bankVerificationStatus");
			if (!StringsKt.equals(bankStatus, DocumentStatus.NOT_ADDED.getLabel(), true) && !StringsKt.equals(bankStatus, DocumentStatus.REJECTED.getLabel(), true)) {
				group.setVisibility(0);
			} else {
				group.setVisibility(8);
			}
		}
		// Passes the PAN status and ocrMandatory flag to AnalyticsHelper for the PAN groups and
		// the upload list.
		if ((0x28802L & dirtyFlags) != 0L) {
			AnalyticsHelper.bindInputGroup(this.headerGroup, panStatus, submitEnabled);
			AnalyticsHelper.bindStatusGroup(this.footerGroup, panStatus, submitEnabled);
			AnalyticsHelper.bindUploadSection(this.optionsList, panDocType, panStatus, submitEnabled);
		}
		// Unlike genderText, this button ignores the PAN number. It needs a valid name, a
		// non-empty date and a non-empty referenceId.
		if ((dirtyFlags & 0x29020L) != 0L) {
			TextView textView = this.tvPanSubmit;
			Intrinsics.checkNotNull(textView, "textView");
			Intrinsics.checkNotNull(panName, "panName");
			Intrinsics.checkNotNull(panDob, "panDob");
			Intrinsics.checkNotNull(referenceId, "panImageS3");
			textView.setEnabled(AppUtils.isValidName(panName) && panDob.length() > 0 && referenceId.length() > 0);
		}
		// linkText shows only when aadhaarRejectReason holds a non-empty message. Null or "" hides
		// it.
		if ((dirtyFlags & 0x28040L) != 0L) {
			AnalyticsHelper.bindMessageText(this.actionText, statusMessage);
			View textView = this.linkText;
			Intrinsics.checkNotNull(textView, "textView");
			if (statusMessage == null || statusMessage.length() == 0) {
				textView.setVisibility(8);
			} else {
				textView.setVisibility(0);
			}
		}
		// Runs only on a new model or the first pass. A non-empty referenceId shows the PAN card
		// label with iv_pan_card on the left. An empty one shows the upload prompt with no
		// drawable.
		if ((dirtyFlags & 0x28000L) != 0L) {
			TextView textView = this.titleText;
			Intrinsics.checkNotNull(textView, "textView");
			Intrinsics.checkNotNull(referenceId, "panImageS3");
			if (referenceId.length() > 0) {
				textView.setText("PAN Card_PNG*");
				textView.setCompoundDrawablesWithIntrinsicBounds(textView.getContext()
						.getDrawable(com.fantasy.sg11.R.drawable.iv_pan_card), null, null, null);
			} else {
				textView.setText("Upload PAN image*");
				textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			}
		}
	}

	/**
	 * True while any dirty bit is set, including the first-pass bit set in the constructor.
	 */
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	/**
	 * index is the registration slot given in executeBindings, and i is the change id. Slot 0
	 * (aadhaarPageIndex) is handled inline, and slots 1 to 13 use the onChange helpers. Unknown
	 * slots report no change.
	 */
	@Override
	public final boolean onFieldChange(int index, Object obj, int i) {
		switch (index) {
			// Same rule as the helpers: only change id 0 sets bit 1.
			case 0: {
				boolean changed = false;
				if (i == 0) {
					synchronized (this) {
						this.mDirtyFlags |= 1L;
						changed = true;
					}
				}
				return changed;
			}
			case 1:
				return onChangePanStatus(i);
			case 2:
				return onChangeAccountNumber(i);
			case 3:
				return onChangeBankStatus(i);
			case 4:
				return onChangeAadharStatus(i);
			case 5:
				return onChangePanDob(i);
			case 6:
				return onChangeStatusMessage(i);
			case 7:
				return onChangePanNumber(i);
			case 8:
				return onChangeLoading(i);
			case 9:
				return onChangeReAccountNumber(i);
			case 10:
				return onChangeAccountEnabled(i);
			case 11:
				return onChangeSubmitEnabled(i);
			case 12:
				return onChangePanName(i);
			case 13:
				return onChangeIfsc(i);
			default:
				return false;
		}
	}

	/**
	 * Bit 0x8000 is in every section mask, so the next pass re-reads every value and re-registers
	 * each slot on the new model's observables.
	 */
	@Override
	public final void setDataModel(KycVerificationViewModel kycVerificationViewModel) {
		this.dataModel = kycVerificationViewModel;
		synchronized (this) {
			this.mDirtyFlags |= 32768;
		}
		// notifyChange tells observers of this binding that it changed, and requestRebind
		// schedules executeBindings.
		notifyChange();
		requestRebind();
	}
}
