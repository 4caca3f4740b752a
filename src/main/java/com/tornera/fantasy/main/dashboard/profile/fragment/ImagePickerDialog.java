/*
 * Bottom-anchored dialog with two option rows (clCamera and clGallery) and a close button.
 * onCreate applies the bottom-sheet theme and reads the OptionSelectListener from the navigation
 * arguments. onCreateDialog sizes and positions the window. onActivityCreated attaches click
 * handlers to the views inflated in onCreateView. Views are cached by findCachedView, and
 * onDestroyView empties the cache, so a recreated view hierarchy is searched again.
 */
package com.tornera.fantasy.main.dashboard.profile.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavArgsLazy;

import app.analytics.ScreenNames;
import app.base2.BaseFragment;
import app.matchdetails.ClickDispatcher;
import app.matchdetails.ClickDispatcher2;
import app.wallet.OptionSelectDialogArgs;

import com.fantasy.sg11.R;
import com.tornera.fantasy.main.dashboard.matchdetails.adapter.ClickActionListener;
import com.tornera.fantasy.main.dashboard.profile.presenter.OptionSelectListener;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Reflection;

public final class ImagePickerDialog extends BaseFragment {
    public static final int DEFAULT_VALUE;
    public OptionSelectListener optionSelectListener;
    public final LinkedHashMap<Integer, View> viewCache;
    /**
     * The arguments are parsed on the first getValue call. ArgumentsProvider throws
     * IllegalStateException if the fragment was created without arguments.
     */
    public final NavArgsLazy<OptionSelectDialogArgs> args = new NavArgsLazy<>(
            Reflection.getOrCreateKotlinClass(OptionSelectDialogArgs.class), new ArgumentsProvider(this));
    public final String tag = ScreenNames.findScreenName(ImagePickerDialog.class);

    static {
        DEFAULT_VALUE = 0;
    }

    public ImagePickerDialog() {
        super();
        viewCache = new LinkedHashMap<>();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        // This runs after onCreateView, so getView is non-null and findCachedView can reach all
        // three views. Each handler is given this fragment and a fixed code.
        super.onActivityCreated(savedInstanceState);
        ((ConstraintLayout) findCachedView(R.id.clCamera)).setOnClickListener(new ClickDispatcher(this, 15));
        ((ConstraintLayout) findCachedView(R.id.clGallery)).setOnClickListener(new ClickDispatcher2(this, 21));
        ((ImageView) findCachedView(R.id.btn_close)).setOnClickListener(new ClickActionListener(this, 23));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set in onCreate, before onCreateDialog runs, so the dialog is built with this
        // theme.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // The listener is read once here, so a fragment opened without navigation arguments fails
        // at this point.
        optionSelectListener = args.getValue().getOptionSelectListener();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_image_picker, container, false);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // An empty RelativeLayout that fills its parent is set as the dialog content before the
        // window is sized.
        View layout = new RelativeLayout(getActivity());
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window dialogWindow = dialog.getWindow();
        dialog.setContentView(layout);

        // set dialog gravity for wanted position
        // set dialog width and height
        // The view(layout) will take over the dialog area
        WindowManager.LayoutParams layoutParams;
        if (dialogWindow != null) {
            layoutParams = dialogWindow.getAttributes();
        } else {
            layoutParams = null;
        }
        // The window spans the full width and its height fits the content. The gravity set at the
        // end then pins it to the bottom edge of the screen.
        if (layoutParams != null) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (layoutParams != null) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (dialogWindow != null) {
            dialogWindow.setAttributes(layoutParams);
        }

        dialogWindow.setAttributes(dialogWindow.getAttributes());
        dialogWindow.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    @Override
    public final void clearCache() {
        viewCache.clear();
    }

    @Override
    public final String getScreenName() {
        return tag;
    }

    /**
     * Looks up a view of the fragment by id, caching the views that are found.
     */
    public final View findCachedView(int id) {
        LinkedHashMap<Integer, View> map = viewCache;
        View find = map.get(id);
        // On a cache miss, a fragment with no view yet, or whose view is gone, yields null and
        // caches nothing. A view found under the root is stored and returned.
        if (find == null) {
            View root = getView();
            if (root != null) {
                find = root.findViewById(id);
                if (find != null) {
                    map.put(id, find);
                    return find;
                }
            }
            find = null;
        }
        return find;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here stops views from the destroyed hierarchy being returned after
        // the view is recreated.
        clearCache();
    }
}
