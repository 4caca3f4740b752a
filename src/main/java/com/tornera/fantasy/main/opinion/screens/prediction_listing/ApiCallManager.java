/*
 * Runs ApiPollRunnable on the main thread while a lifecycle owner is resumed: ON_RESUME posts it
 * to a main-looper Handler and ON_PAUSE removes it. The runnable is built with this manager.
 */
package com.tornera.fantasy.main.opinion.screens.prediction_listing;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.opinion.screens.ApiPollRunnable;

import kotlin.Unit;

import app.functions.NullaryFunction;

public final class ApiCallManager implements LifecycleObserver {
    public final ApiPollRunnable apiCallRunnable;
    public final NullaryFunction<Unit> apiProvider;
    public final Handler mainHandler;

    public ApiCallManager(NullaryFunction<Unit> apiProvider) {
        this.apiProvider = apiProvider;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.apiCallRunnable = new ApiPollRunnable(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void stopApiCalls() {
        // removeCallbacks drops only pending posts of this runnable; it doesn't stop one that is
        // already running.
        this.mainHandler.removeCallbacks(this.apiCallRunnable);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void startApiCalls() {
        this.mainHandler.post(this.apiCallRunnable);
    }
}
