package com.tornera.fantasy.helper.top_snack_bar;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import com.google.android.material.behavior.SwipeDismissBehavior;

import app.ui.snackbar.Interpolators;
import app.ui.snackbar.SnackbarManager;
import app.ui.snackbar.TopSnackbarHandlerCallback;

/**
 * A snackbar shown at the top of the screen: it slides down from the top edge, stays for its
 * duration and slides back up. Queueing and timeouts are done by {@link SnackbarManager}; the
 * show/dismiss messages are handled by {@link TopSnackbarHandlerCallback} on the main thread.
 */
public final class TopSnackbar {
    /** Shown for the manager's short delay. */
    public static final int LENGTH_SHORT = -1;
    /** Shown for the manager's long delay. */
    public static final int LENGTH_LONG = 0;

    private static final int MSG_SHOW = 0;
    private static final int MSG_DISMISS = 1;

    public static final Handler handler = new Handler(Looper.getMainLooper(), new TopSnackbarHandlerCallback());
    public static final Handler HANDLER = handler;

    public final ViewGroup targetParent;
    public final SnackbarLayout snackbarLayout;
    public final SnackbarLayout view;
    public final SnackbarLayout layout;
    public final SnackbarCallback callback = new SnackbarCallback();
    public int duration = LENGTH_LONG;
    /** The snackbar waiting for the shown one to go: the manager holds it only weakly. */
    private static TopSnackbar queued;

    private TopSnackbar(ViewGroup parent) {
        this.targetParent = parent;
        this.snackbarLayout = new SnackbarLayout(parent.getContext());
        this.view = this.snackbarLayout;
        this.layout = this.snackbarLayout;
        if (parent instanceof CoordinatorLayout) {
            CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.TOP;
            this.snackbarLayout.setLayoutParams(lp);
        } else {
            this.snackbarLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
    }

    /** Makes a snackbar with the given message, attached to the nearest suitable parent of view. */
    public static TopSnackbar make(View view, CharSequence text) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        TopSnackbar snackbar = new TopSnackbar(parent);
        snackbar.snackbarLayout.messageView.setText(text);
        return snackbar;
    }

    /** The same factory, as reached through the companion. */
    public static final class Companion {
        public static TopSnackbar make(View view, CharSequence text) {
            return TopSnackbar.make(view, text);
        }
    }

    /** The same factory, as reached through the builder name. */
    public static final class Builder {
        public static TopSnackbar make(View view, CharSequence text) {
            return TopSnackbar.make(view, text);
        }
    }

    /** The same factory, as reached through the factory name. */
    public static final class TopSnackbarFactory {
        public static TopSnackbar make(View view, CharSequence text) {
            return TopSnackbar.make(view, text);
        }
    }

    // Walks up to a CoordinatorLayout, or else the content frame; the last FrameLayout met is the
    // fallback.
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        while (view != null) {
            if (view instanceof CoordinatorLayout) {
                return (ViewGroup) view;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                }
                fallback = (ViewGroup) view;
            }
            Object parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return fallback;
    }

    public TopSnackbar setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public void show() {
        queued = this;
        manager().show(this.duration, this.callback);
    }

    public void onShow() {
        show();
    }

    public void dismiss() {
        dispatchDismiss();
    }

    /** Slides the view down from above the top edge, fading the content in. */
    public void animateIn() {
        final View v = this.snackbarLayout;
        v.setTranslationY(-v.getHeight());
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(v);
        animator.translationY(0f);
        animator.setInterpolator(Interpolators.fastOutSlowIn);
        animator.setDuration(250L);
        animator.setListener(new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(View view) {
                snackbarLayout.messageView.setAlpha(0f);
                ViewCompat.animate(snackbarLayout.messageView).alpha(1f).setDuration(180L).setStartDelay(70L).start();
                if (snackbarLayout.actionView.getVisibility() == View.VISIBLE) {
                    snackbarLayout.actionView.setAlpha(0f);
                    ViewCompat.animate(snackbarLayout.actionView).alpha(1f).setDuration(180L).setStartDelay(70L).start();
                }
            }

            @Override
            public void onAnimationEnd(View view) {
                onShown();
            }
        });
        animator.start();
    }

    /** The view is fully in: the manager starts the timeout. */
    public void onShown() {
        manager().onShown(this.callback);
    }

    /** The view has gone after the hide animation. */
    public void onViewHidden(int event) {
        removeView();
    }

    /** Tells the manager the snackbar is gone and takes the view out of its parent. */
    public void removeView() {
        manager().onDismissed(this.callback);
        Object parent = this.snackbarLayout.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this.snackbarLayout);
        }
    }

    /** Dismissed from outside (the view left the window): removed without animation. */
    public void dispatchDismiss() {
        removeView();
    }

    private static SnackbarManager manager() {
        if (SnackbarManager.instance == null) {
            SnackbarManager.instance = new SnackbarManager();
        }
        return SnackbarManager.instance;
    }

    /** The manager's handle on this snackbar: posts show and dismiss to the main thread. */
    public final class SnackbarCallback implements SnackbarManager.DismissCallback {
        @Override
        public void show() {
            if (queued == TopSnackbar.this) {
                queued = null;
            }
            handler.sendMessage(handler.obtainMessage(MSG_SHOW, TopSnackbar.this));
        }

        @Override
        public void onDismissed(int event) {
            handler.sendMessage(handler.obtainMessage(MSG_DISMISS, event, 0, TopSnackbar.this));
        }

        public void dismiss(int event) {
            onDismissed(event);
        }
    }

    /** Lets the user swipe the snackbar away when it sits in a CoordinatorLayout. */
    public final class Behavior extends SwipeDismissBehavior<SnackbarLayout> {
        @Override
        public boolean canSwipeDismissView(View child) {
            return child instanceof SnackbarLayout;
        }
    }

    /** The snackbar's view: the message and an (initially hidden) action button in a row. */
    public static final class SnackbarLayout extends LinearLayout {
        public final TextView messageView;
        public final Button actionView;
        private AttachStateListener attachStateListener;
        private LayoutChangeListener layoutChangeListener;

        public SnackbarLayout(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            setBackgroundColor(0xFF323232);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            setPadding(2 * pad, pad, pad, pad);
            messageView = new TextView(context);
            messageView.setTextColor(Color.WHITE);
            messageView.setMaxLines(3);
            addView(messageView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            actionView = new Button(context);
            actionView.setVisibility(View.GONE);
            addView(actionView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setClickable(true);
        }

        public void setOnAttachStateChangeListener(AttachStateListener listener) {
            this.attachStateListener = listener;
        }

        public void setOnLayoutChangeListener(LayoutChangeListener listener) {
            this.layoutChangeListener = listener;
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            if (layoutChangeListener != null) {
                layoutChangeListener.onLayoutRemoved(this);
            }
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            if (attachStateListener != null) {
                attachStateListener.onViewAttachedToWindow(this);
            }
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            if (attachStateListener != null) {
                attachStateListener.onViewDetachedFromWindow(this);
            }
        }

        public interface AttachStateListener {
            void onViewAttachedToWindow(View v);

            void onViewDetachedFromWindow(View v);
        }

        /** Called after a layout pass of the snackbar view. */
        public interface LayoutChangeListener {
            void onLayoutRemoved(View view);
        }
    }
}
