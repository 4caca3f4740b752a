/*
 * Builds the form for filing one complaint, for the category passed in the fragment arguments
 * under "complaintType". initTasks reads that category and sets the screen title. It picks the
 * spinner's subtype list from the category, wires the click and text listeners, and subscribes to
 * the shared ComplaintFaqViewModel's isLoading and response live data. It then derives a short
 * complaint code. onActivityResult takes the cropper's result, turns its content URI into a File
 * and launches ComplaintImageTask with it on the main dispatcher. Every view lookup goes through a
 * per-fragment cache that onDestroyView empties.
 */
package com.tornera.fantasy.main.dashboard.more.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.analytics.ScreenNames;
import app.base2.BaseFragment2;
import app.base2.CallbackObserver;
import app.callbacks2.LiveDataObserver;
import app.callbacks2.ResultObserver;
import app.complaint.ComplaintFaqViewModel;
import com.fantasy.sg11.BuildConfig;
import kotlinx.coroutines.Dispatchers;
import com.canhub.cropper.CropImage;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import more.ComplaintImageTask;
import app.more.ComplaintSubjectWatcher;
import app.more.ComplaintTypeSelectListener;
import app.matchdetails.ClickDispatcher;
import app.matchdetails.ClickDispatcher2;
import kotlinx.coroutines.BuildersKt;
import kotlin.text.StringsKt;
import app.util.ComparatorUtils;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import com.canhub.cropper.CropImageView;
import com.fantasy.sg11.R;
import com.tornera.fantasy.helper.EditTextLayout;
import com.tornera.fantasy.main.dashboard.matchdetails.adapter.ClickActionListener;

import java.io.File;
import java.util.LinkedHashMap;

import kotlin.LazyThreadSafetyMode;

public final class AddComplaintFrag extends BaseFragment2 {
    public static final int defaultCode = 0;
    public final String tag = ScreenNames.findScreenName(AddComplaintFrag.class);
    /**
     * Maps a view id to the View found under the fragment's root view. findCachedViewById fills it
     * lazily, and onDestroyView clears it so views from a destroyed hierarchy are not handed back
     * later.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap<>();
    public final String className;
    /**
     * Resolves ComplaintFaqViewModel through Koin on the first getValue() call. NONE mode adds no
     * locking, so the first read has to come from a single thread.
     */
    public final Lazy viewModelLazy;
    public String complaintType;
    /**
     * Stays "" until a spinner item is chosen, except for the "Others" category, where initTasks
     * fixes it to "Others".
     */
    public String subType;
    public String complaintCode;
    public File imageFile;
    public final LiveDataObserver stateObserver;
    public final ResultObserver errorObserver;
    public final CallbackObserver watcher;

    public AddComplaintFrag() {
        super();
        className = "AddComplaintFrag";
        viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyInit(this));
        complaintType = "";
        subType = "";
        complaintCode = "";
        stateObserver = new LiveDataObserver(this, 8);
        errorObserver = new ResultObserver(this, 3);
        watcher = new CallbackObserver(this, 7);
    }

    @Override
    public final String getScreenName() {
        return tag;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.frag_add_complaint;
    }

    @Override
    public final void initTasks() {
        getViewModel().getUser();
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            arguments.getInt("complaintId");
        }
        BaseBundle arguments1 = getArguments();
        // Becomes null when there are no arguments or the key is absent. Both comparison helpers
        // accept null, so a null type falls through to the "others" string array and to the code
        // "O".
        complaintType = arguments1 != null ? arguments1.getString("complaintType") : null;
        ((AppCompatTextView) findCachedViewById(R.id.txt_title)).setText(complaintType);
        // For "Others" there is nothing to pick: the spinner and its arrow are set to GONE (8) and
        // the static label is set to VISIBLE (0).
        if (Intrinsics.areEqual(complaintType, "Others")) {
            View view = findCachedViewById(R.id.sp_subtypes);
            view.setVisibility(8);
            View view1 = findCachedViewById(R.id.tv_others);
            view1.setVisibility(0);
            View view2 = findCachedViewById(R.id.ic_right_arrow);
            view2.setVisibility(8);
            subType = "Others";
        }
        String type = complaintType;
        String[] stringArray;
        // These checks ignore case, but the complaint-code mapping at the end compares exactly.
        // For example, "kyc verifications" loads the KYC array here yet gets the code "O".
        if (StringsKt.equals(type, "KYC Verifications", true)) {
            stringArray = getResources().getStringArray(R.array.complaint_feedback_kyc);
        } else if (StringsKt.equals(type, "Deposit & Withdrawals", true)) {
            stringArray = getResources().getStringArray(R.array.complaint_feedback_deposit);
        } else if (StringsKt.equals(type, "Matches & League", true)) {
            // The real-money build flag picks between the paid and the free match-and-league
            // subtype lists.
            Boolean rmgEnabled = BuildConfig.IS_RMG_ENABLED;
            if (rmgEnabled) {
                stringArray = getResources().getStringArray(R.array.complaint_feedback_match_and_league);
            } else {
                stringArray = getResources().getStringArray(R.array.complaint_feedback_match_and_league_free);
            }
        } else {
            stringArray = getResources().getStringArray(R.array.complaint_feedback_others);
        }
        ArrayAdapter adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, stringArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ((Spinner) findCachedViewById(R.id.sp_subtypes)).setAdapter(adapter);
        // No selection listener is attached for "Others", so the fixed subType set above is never
        // replaced by a spinner callback.
        if (!Intrinsics.areEqual(type, "Others")) {
            ((Spinner) findCachedViewById(R.id.sp_subtypes)).setOnItemSelectedListener(new ComplaintTypeSelectListener(this));
        }
        ((AppCompatImageView) findCachedViewById(R.id.iv_back)).setOnClickListener(new ClickDispatcher(this, 7));
        TextView view = (EditText) findCachedViewById(R.id.edt_description);
        view.addTextChangedListener(new ComplaintSubjectWatcher(this));
        ((TextView) findCachedViewById(R.id.btn_submit)).setOnClickListener(new ClickDispatcher2(this, 7));
        ((ConstraintLayout) findCachedViewById(R.id.ll_complaint_image))
                .setOnClickListener(new ClickActionListener(this, 10));
        ((EditTextLayout) findCachedViewById(R.id.edt_user_subject)).setRightDrawable(0);
        // Both observers are tied to the fragment's own lifecycle rather than its view lifecycle,
        // so they stay registered across view recreation until the fragment is destroyed.
        Lazy lazyViewModel = viewModelLazy;
        ((ComplaintFaqViewModel) lazyViewModel.getValue()).isLoading.observe(this, errorObserver);
        ((ComplaintFaqViewModel) lazyViewModel.getValue()).response.observe(this, stateObserver);
        // Exact-match mapping from category to code. Any other value, including null or "Others",
        // yields "O".
        if (Intrinsics.areEqual(complaintType, "KYC Verifications")) {
            complaintCode = "KYC";
        } else if (Intrinsics.areEqual(complaintType, "Matches & League")) {
            complaintCode = "ML";
        } else if (Intrinsics.areEqual(complaintType, "Deposit & Withdrawals")) {
            complaintCode = "DW";
        } else {
            complaintCode = "O";
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 203: crop image request, 204: crop error result
        if (requestCode == 203) {
            String message = null;
            Parcelable parcelableExtra;
            if (data != null) {
                parcelableExtra = data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            } else {
                parcelableExtra = null;
            }
            // The extra is kept only if it really is a CropImage.ActivityResult; any other type,
            // or a missing extra, leaves result null.
            CropImageView.CropResult result = (CropImage.ActivityResult) (!(parcelableExtra instanceof CropImage.ActivityResult) ? null : parcelableExtra);
            // -1 is Activity.RESULT_OK. A result that is neither OK nor the crop-error code, such
            // as a cancel (0), does nothing.
            if (resultCode != -1) {
                if (resultCode == 204) {
                    Throwable error;
                    if (result != null) {
                        error = result.getError();
                    } else {
                        error = null;
                    }
                    if (error != null) {
                        message = error.getMessage();
                    }
                    // Falls back to "" when neither the result nor its error carries a message.
                    showErrorMessage(message == null ? "" : message);
                }
            } else {
                Uri uri;
                File file;
                // The file is null when there is no result or no content URI, and the task is
                // still launched with that null file.
                if (result != null && (uri = result.getUriContent()) != null) {
                    Context context = requireContext();
                    file = ComparatorUtils.getFileFromUri(uri, context, "complaint");
                } else {
                    file = null;
                }
                LifecycleCoroutineScopeImpl scope = (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(this);
                // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when
                // the fragment is destroyed.
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ComplaintImageTask(this, file, null));
            }
        }
    }

    @Override
    public final void onResume() {
        // Requests the user again before the base class resumes, as initTasks also does.
        getViewModel().getUser();
        super.onResume();
    }

    /**
     * Returns null when the view is not created yet or the id is not under it. Misses are not
     * cached, so a later call retries the lookup.
     */
    public final View findCachedViewById(int id) {
        LinkedHashMap map = viewCache;
        View view = (View) map.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    map.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the base teardown so that no View from the old hierarchy
        // survives into the next onCreateView.
        clearCache();
    }

    @Override
    public final void clearCache() {
        viewCache.clear();
    }

    @Override
    public final String getCacheKey() {
        return className;
    }

    /**
     * Supplies the lazy's initializer as a zero-argument Kotlin function object.
     */
    private static final class ViewModelLazyInit extends Lambda implements Function0 {
        private final Fragment fragment;

        ViewModelLazyInit(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            KClass viewModelClass = Reflection.getOrCreateKotlinClass(ComplaintFaqViewModel.class);
            // Asks Koin for the view model with this fragment as its ViewModelStore owner and no
            // qualifier or parameters, so it lives as long as the fragment does.
            return ViewModelStoreOwnerExtKt.getViewModel(fragment, null, viewModelClass, null);
        }
    }
}
