/*
 * Stand-in for androidx.camera.lifecycle.ProcessCameraProvider (CameraX is not served by the
 * registry): the process-wide provider of a plain device camera; use cases bound to a lifecycle
 * owner stay bound until it is destroyed or unbindAll is called.
 */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.core.UseCaseAttachment;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {

    private static final ProcessCameraProvider sAppInstance = new ProcessCameraProvider();

    private final List<UseCase> mBound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        // The future completes at once with the one shared instance; no camera initialization
        // takes place.
        return CallbackToFutureAdapter.getFuture(completer -> {
            completer.set(sAppInstance);
            return "ProcessCameraProvider-initialize";
        });
    }

    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create use case mediator with destroyed lifecycle.");
        }
        final List<UseCase> cases = Arrays.asList(useCases);
        // Unlike CameraX, this stub neither checks for the main thread nor rejects a use case
        // already bound to another lifecycle, and binding one twice adds it to the list twice.
        synchronized (mBound) {
            for (UseCase useCase : cases) {
                if (useCase != null) {
                    UseCaseAttachment.setBound(useCase, true);
                    mBound.add(useCase);
                }
            }
        }
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                unbind(cases.toArray(new UseCase[0]));
            }
        });
        return new Camera() {
        };
    }

    public boolean isBound(UseCase useCase) {
        synchronized (mBound) {
            return mBound.contains(useCase);
        }
    }

    public void unbind(UseCase... useCases) {
        synchronized (mBound) {
            for (UseCase useCase : useCases) {
                if (useCase != null && mBound.remove(useCase)) {
                    UseCaseAttachment.setBound(useCase, false);
                }
            }
        }
    }

    public void unbindAll() {
        synchronized (mBound) {
            unbind(mBound.toArray(new UseCase[0]));
        }
    }
}
