/*
 * Shows a bottom-sheet prompt for an app update in one of two modes: with installReady it offers
 * to install the package that getApkUri points to, otherwise it offers to start a download and
 * shows its progress. onCreate registers a DownloadProgressReceiver for local "action_download"
 * broadcasts that fill the progress bar, and onDestroy unregisters it. onActivityCreated adapts
 * texts and buttons to the mode, observes AppUpdateHelper.updateStatus and sizes the sheet once it
 * has been laid out. onClick routes the three buttons, and each of them posts a value to
 * AppUpdateHelper.updateInProgress. Views are looked up through findViewCached, whose cache lives
 * only as long as the fragment's view.
 */
package appupdate;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.analytics.AnalyticsHelper;

import app.permission.PermissionRequest;
import android.graphics.Color;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import app.ui.form.StartDownloadCoroutine;

import com.fantasy.sg11.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tornera.fantasy.Event;
import com.tornera.fantasy.helper.AppUpdateHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.callbacks2.ResultObserver;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import permission.PermissionUtils;

import java.util.LinkedHashMap;

import app.util.FormatUtils;

public final class AppUpdateDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    public static final int DEFAULT_STATE = 0;

    /**
     * When true, the sheet is set up as an install prompt and btn_install starts the package
     * installer; when false, btn_install starts a download or opens a download link.
     */
    public final boolean installReady;
    /**
     * Built from AppUpdateHelperFactory, so an AppUpdateHelper is created only on the first
     * getValue call in onClick, once per dialog instance.
     */
    public final Lazy helper;
    /**
     * Matches only the "action_download" action, and is used with LocalBroadcastManager, so only
     * in-process broadcasts reach the receiver.
     */
    public final IntentFilter downloadFilter;
    /**
     * Inverse of the constructor's flexibleUpdate; when true the later button is hidden and
     * install clicks are logged as a forced update.
     */
    public final boolean forceUpdate;
    /**
     * Created and registered in onCreate and unregistered in onDestroy; if it is still null in
     * onDestroy, the uninitialized-property exception is caught and printed there.
     */
    public BroadcastReceiver downloadReceiver;
    /**
     * Maps view ids to views for findViewCached; onDestroyView clears it so that views of a
     * destroyed hierarchy are not handed out after the view is recreated.
     */
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap();

    // The splash passes true for a flexible (optional) update and leaves it false for a forced one.
    public AppUpdateDialog(boolean installReady,boolean flexibleUpdate) {

        this.installReady=installReady;
        this.forceUpdate=!flexibleUpdate;
        this.helper = LazyKt.lazy(AppUpdateHelperFactory.INSTANCE);
        this.downloadFilter = new IntentFilter("action_download");
    }

    /**
     * Bit 0 of flags forces installReady to false, and the update is always a forced one here. Example:
     * flags 3 gives installReady false whatever is passed.
     */
    public AppUpdateDialog(boolean installReady, int flags) {
        this((flags & 1) != 0 ? false : installReady, false);
    }

    public AppUpdateDialog() {
        // Opens in download mode as a forced update.
        this(false, 3);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        boolean installReady = this.installReady;
        boolean forceUpdate = this.forceUpdate;
        // Install mode hides the progress views and switches the title, message and install button
        // to install texts, and the later button is hidden when forced or relabelled otherwise;
        // each text falls back to null, which clears the TextView, when there is no context.
        // Download mode only hides the later button when forced.
        if (installReady) {
            if (forceUpdate) {
                ((TextView)this.findViewCached(R.id.btn_later)).setVisibility(View.GONE);
            } else {
                ((TextView)this.findViewCached(R.id.btn_later)).setText((CharSequence)(this.getContext() != null ? this.getContext().getString(R.string.install_later) : null));
            }

            ((ProgressBar)this.findViewCached(R.id.pb_download)).setVisibility(View.GONE);
            ((TextView)this.findViewCached(R.id.tv_progress)).setVisibility(View.GONE);
            ((TextView)this.findViewCached(R.id.tv_install_title)).setText((CharSequence)(this.getContext() != null ? this.getContext().getString(R.string.install_update_title) : null));
            ((TextView)this.findViewCached(R.id.tv_update_message)).setText((CharSequence)(this.getContext() != null ? this.getContext().getString(R.string.install_update_message) : null));
            ((TextView)this.findViewCached(R.id.btn_install)).setText((CharSequence)(this.getContext() != null ? this.getContext().getString(R.string.install_update_action_install_now) : null));
        } else if (forceUpdate) {
            ((TextView)this.findViewCached(R.id.btn_later)).setVisibility(View.GONE);
        }

        // Tied to the view lifecycle owner, so the observer stops when the view is destroyed and a
        // recreated view does not pile up observers.
        AppUpdateHelper.updateStatus.observe(this.getViewLifecycleOwner(), new ResultObserver(this, 12));
        ((TextView)this.findViewCached(R.id.btn_install)).setOnClickListener((View.OnClickListener)this);
        ((TextView)this.findViewCached(R.id.btn_later)).setOnClickListener((View.OnClickListener)this);
        ((TextView)this.findViewCached(R.id.btn_hide)).setOnClickListener((View.OnClickListener)this);
        // getDialog is null when the fragment is not shown as a dialog, and then the sizing and
        // cancel settings are skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            View bottomSheets = dialog.findViewById(R.id.design_bottom_sheet);
            Intrinsics.checkNotNullExpressionValue(bottomSheets, "dialog!!.findViewById(R.id.design_bottom_sheet)");
            // Let the bottom sheet wrap its content
            bottomSheets.getLayoutParams().height = -2;
            dialog = getDialog();
            Intrinsics.checkNotNull(dialog);
            // Enabling cancel-on-touch-outside also marks an Android Dialog cancelable, so order
            // matters here: setCancelable(false) runs last and its value is the one that stands.
            dialog.setCanceledOnTouchOutside(true);
            dialog = getDialog();
            Intrinsics.checkNotNull(dialog);
            dialog.setCancelable(false);
            if (this.getView() != null && this.getView().getParent() != null) {
                View view = this.getView();
                if (view != null) {
                    view.post(() -> {
                        // The dialog's view must have a parent whose layout params are
                        // CoordinatorLayout.LayoutParams carrying a BottomSheetBehavior; a null view or
                        // other parent throws here. measuredHeight is 0 until the view has been
                        // measured, so this must run after layout.
                        BottomSheetBehavior<View> behavior = (BottomSheetBehavior<View>) ((CoordinatorLayout.LayoutParams) ((View) getView().getParent()).getLayoutParams()).getBehavior();
                        // With the peek height equal to the full measured height, the collapsed
                        // and expanded states show the same height, so the whole content is
                        // visible at once.
                        behavior.setPeekHeight(requireView().getMeasuredHeight());
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        ((View) bottomSheets.getParent()).setBackgroundColor(Color.TRANSPARENT);
                    });
                }
            }

        }

    }


    @Override
    public final void onClick(View v) {
        // A null view gives a null id, which matches none of the buttons, so the click is ignored.
        Integer viewId = v != null ? v.getId() : null;
        if (viewId != null && viewId.intValue() == R.id.btn_install) {
            // The analytics event depends only on forceUpdate, not on whether the click installs
            // or downloads.
            if (forceUpdate) {
                Context context = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                AnalyticsHelper.logEvent(context, Event.APP_FORCE_UPDATE.getLabel(), null);
            } else {
                Context context = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                AnalyticsHelper.logEvent(context, Event.APP_SOFT_UPDATE.getLabel(), null);
            }

            // FALSE is posted before the install or the download starts, while the later and hide
            // buttons post TRUE; postValue delivers the value asynchronously to observers on the
            // main thread.
            AppUpdateHelper.updateInProgress.postValue(Boolean.FALSE);
            boolean installReady = this.installReady;
            Lazy helperLazy = this.helper;
            if (installReady) {
                AppUpdateHelper updateHelper = (AppUpdateHelper)helperLazy.getValue();
                Context context = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                updateHelper.getClass();
                // INSTALLING is posted before the installer is launched, so observers receive it
                // even when startActivity then fails.
                AppUpdateHelper.updateStatus.postValue(AppUpdateHelper.UpdateStatus.INSTALLING);

                try {
                    Intent installIntent = new Intent("android.intent.action.INSTALL_PACKAGE");
                    installIntent.setDataAndType(AppUpdateHelper.Companion.getUtils().getApkUri(context), "application/vnd.android.package-archive");
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed because the context may
                    // not be an Activity, and the added flag 1 is FLAG_GRANT_READ_URI_PERMISSION,
                    // which lets the installer read the content URI.
                    installIntent.setFlags(268435456);
                    installIntent.addFlags(1);
                    context.startActivity(installIntent);
                } catch (Exception e) {
                    FormatUtils.logError("Exception " + e);
                }
            } else {
                AppUpdateHelper updateHelper = (AppUpdateHelper)helperLazy.getValue();
                Context ctx = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
                updateHelper.getClass();
                // With in-app update off, the button only opens downloadUrl through
                // FormatUtils.openUrl; if no URL is set, the click does nothing beyond the status
                // posts above.
                if (!AppUpdateHelper.inAppUpdateEnabled) {
                    String url = AppUpdateHelper.downloadUrl;
                    if (url != null) {
                        FormatUtils.openUrl(ctx, url);
                    }
                } else {
                    // If the helper's appContext is null or does not yield a NotificationManager,
                    // the cancel of notification 111 is skipped.
                    Context appContext = AppUpdateHelper.appContext;
                    Object systemService;
                    if (appContext != null) {
                        systemService = appContext.getSystemService("notification");
                    } else {
                        systemService = null;
                    }

                    NotificationManager manager;
                    if (systemService instanceof NotificationManager) {
                        manager = (NotificationManager)systemService;
                    } else {
                        manager = null;
                    }

                    if (manager != null) {
                        manager.cancel(111);
                    }

                    // Below API 24 the storage permission is checked before downloading
                    if (Build.VERSION.SDK_INT >= 24) {
                        // From API 24 the download runs as a StartDownloadCoroutine launched in
                        // the helper's viewModelScope, with no storage-permission check here.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(updateHelper), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new StartDownloadCoroutine(updateHelper, ctx).invoke(continuation));
                    } else if (PermissionUtils.hasPermissions(ctx, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
                        AppUpdateHelper.startDownload();
                    } else {
                        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                        (new PermissionRequest(ctx, permissions)).requestPermissions(permissionResult -> { if (permissionResult.isGranted()) AppUpdateHelper.startDownload(); });
                    }
                }
            }
        } else if (viewId == null || viewId.intValue() != R.id.btn_later) {
            if (viewId != null && viewId.intValue() == R.id.btn_hide) {
                this.dismiss();
                AppUpdateHelper.updateInProgress.postValue(Boolean.TRUE);
            }
        } else {
            this.dismiss();
            AppUpdateHelper.updateInProgress.postValue(Boolean.TRUE);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, not onCreateView, so broadcasts arrive for the fragment's whole
        // life; the receiver itself only touches views while the fragment is resumed.
        this.downloadReceiver = (BroadcastReceiver)(new DownloadProgressReceiver(this));

        // Any failure here is printed and swallowed, which leaves the sheet without progress
        // updates.
        try {
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this.requireContext());
            BroadcastReceiver receiver = this.downloadReceiver;
            if (receiver != null) {
                localBroadcastManager.registerReceiver(receiver, this.downloadFilter);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("broadcastReceiver");
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Style 0 is DialogFragment.STYLE_NORMAL; setStyle must run before the dialog is created,
        // which happens after onCreate.
        setStyle(0, R.style.AppBottomSheetDialogTheme);
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        return inflater.inflate(R.layout.bottom_sheet_update_dialog, container, false);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // requireContext throws if the fragment has no context at this point; that exception and
        // any unregister failure are printed and not rethrown.
        try {
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this.requireContext());
            BroadcastReceiver receiver = this.downloadReceiver;
            if (receiver == null) {
                Intrinsics.throwUninitializedPropertyAccessException("broadcastReceiver");
                throw null;
            }

            localBroadcastManager.unregisterReceiver(receiver);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    /**
     * Returns the view with this id and caches each hit. When there is no view yet or the id isn't
     * found, it returns null and caches nothing, so a later call retries. Example: the first call
     * for pb_download runs findViewById and stores the result, and the second returns the stored
     * view.
     */
    public final View findViewCached(int id) {
        LinkedHashMap cache = this.viewCache;
        Integer key = (Integer)id;
        View view = (View)cache.get(key);
        View found;
        if (view == null) {
            if (this.getView() == null) {
                found = null;
            } else {
                found = this.getView().findViewById(id);
            }


            view = found;
            if (found == null) {
                return null;
            }

            cache.put(key, view);
        }

        return view;
    }

}
