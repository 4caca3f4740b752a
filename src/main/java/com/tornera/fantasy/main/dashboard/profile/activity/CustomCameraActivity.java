package com.tornera.fantasy.main.dashboard.profile.activity;
import androidx.core.content.ContextCompat;

import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.tasks.TaskRunnable;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.core.CameraX;
import androidx.camera.core.b0_2;
import androidx.camera.core.d0_2;
import androidx.camera.core.o_2;
import androidx.camera.core.s_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.fantasy.sg11.R;
import com.google.common.util.concurrent.ListenableFuture;
import com.tornera.fantasy.main.dashboard.matchdetails.adapter.ClickActionListener;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.collections.g_2;

import kotlin.jvm.internal.Intrinsics;

import t.f;

import app.matchdetails.ClickDispatcher2;

/**
 * Camera screen with a capture button. The camera starts only once the camera permission has been
 * granted.
 */
public final class CustomCameraActivity extends AppCompatActivity {
    public static final String[] REQUIRED_PERMISSIONS = {"android.permission.CAMERA"};
    public d0_2 imageCapture;
    public File outputDirectory;
    public ExecutorService cameraExecutor;
    public final LinkedHashMap viewCache = new LinkedHashMap();

    public final void startCamera() {
        androidx.camera.lifecycle.b_2 cameraProvider = androidx.camera.lifecycle.b_2.c;
        ListenableFuture<CameraX> instanceFuture;
        // Getting and initialising the shared CameraX instance under this lock keeps two callers
        // from configuring it at the same time.
        synchronized (CameraX.l) {
            // This is read before any reset below. If a configuration is already set, it is reused
            // instead of being resolved again.
            boolean isConfigured = CameraX.n != null;
            instanceFuture = CameraX.d();
            s_2.b_2 configProvider = null;
            if (instanceFuture.isDone()) {
                try {
                    instanceFuture.get();
                } catch (InterruptedException e) {
                    throw new RuntimeException("Unexpected thread interrupt. Should not be possible since future is already complete.", e);
                } catch (ExecutionException e) {
                    // A failed initialization is shut down so that it can be retried
                    CameraX cameraX = CameraX.m;
                    if (cameraX != null) {
                        CameraX.m = null;
                        CameraX.p = CallbackToFutureAdapter.getFuture(new o_2(cameraX, 0));
                    }
                    instanceFuture = null;
                }
            }
            // Null means either no instance exists or the previous initialisation failed. In both
            // cases a new initialisation starts.
            if (instanceFuture == null) {
                Application application = (Application) getApplicationContext();
                if (!isConfigured) {
                    resolveProvider:
                    {
                        // The application may supply the configuration itself. Otherwise, the
                        // class named in the string resource is created by reflection through its
                        // no-argument constructor.
                        if (application instanceof s_2.b_2) {
                            configProvider = (s_2.b_2) application;
                        } else {
                            Exception exception;
                            try {
                                configProvider = (s_2.b_2) Class.forName(application.getResources()
                                        .getString(R.string.androidx_camera_default_config_provider))
                                        .getDeclaredConstructor().newInstance();
                                break resolveProvider;
                            } catch (Resources.NotFoundException ex) {
                                exception = ex;
                            } catch (ClassNotFoundException ex) {
                                exception = ex;
                            } catch (InstantiationException ex) {
                                exception = ex;
                            } catch (InvocationTargetException ex) {
                                exception = ex;
                            } catch (NoSuchMethodException ex) {
                                exception = ex;
                            } catch (IllegalAccessException ex) {
                                exception = ex;
                            }
                            // Any lookup or reflection failure is only logged. The provider stays
                            // null, which leads to the exception below.
                            Log.e("CameraX", "Failed to retrieve default CameraXConfig.Provider from resources", exception);
                        }
                    }
                    if (configProvider == null) {
                        throw new IllegalStateException("CameraX is not configured properly. The most likely cause is you did not include a default implementation in your build such as 'camera-camera2'.");
                    }
                    l6.b_2.R("CameraX has already been configured. To use a different configuration, shutdown() must be called.",
                            CameraX.n == null);
                    CameraX.n = configProvider;
                }
                CameraX.e(application);
                instanceFuture = CameraX.d();
            }
        }
        t.d_2 providerFuture = f.g(instanceFuture, new b0_2(2), l6.b_2.X());
        providerFuture.f(new TaskRunnable(providerFuture, this, 3), ContextCompat.getMainExecutor(this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_custom_camera);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.f();
        }
        String[] strArr = REQUIRED_PERMISSIONS;
        // Without the permission, it is requested with code 20, and onRequestPermissionsResult
        // checks for that same code.
        if (!(ContextCompat.checkSelfPermission(getBaseContext(), strArr[0]) == 0)) {
            h0.a_2.f(this, strArr, 20);
        } else {
            startCamera();
        }
        ((TextView) findCachedView(R.id.btn_capture)).setOnClickListener(new ClickDispatcher2(this, 13));
        ((AppCompatImageView) findCachedView(R.id.iv_back)).setOnClickListener(new ClickActionListener(this, 14));
        // Photos go into an app-name folder inside the first external media directory. If there is
        // no such directory, or the folder could not be created, the internal files directory is
        // used instead.
        File[] externalMediaDirs = getExternalMediaDirs();
        Intrinsics.checkNotNullExpressionValue(externalMediaDirs, "externalMediaDirs");
        File firstMediaDir = g_2.Q0(externalMediaDirs);
        File file = null;
        if (firstMediaDir != null) {
            file = new File(firstMediaDir, getResources().getString(R.string.app_name));
            file.mkdirs();
        }
        if (file == null || !file.exists()) {
            file = getFilesDir();
            Intrinsics.checkNotNullExpressionValue(file, "filesDir");
        }
        this.outputDirectory = file;
        // A single background thread is used for camera work, and it is shut down in onDestroy.
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNullExpressionValue(newSingleThreadExecutor, "newSingleThreadExecutor()");
        this.cameraExecutor = newSingleThreadExecutor;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ExecutorService executorService = this.cameraExecutor;
        if (executorService != null) {
            // shutdown lets tasks already submitted finish but accepts no new ones.
            executorService.shutdown();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
            throw null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        Intrinsics.checkNotNullParameter(strArr, "permissions");
        Intrinsics.checkNotNullParameter(iArr, "grantResults");
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Results for other request codes are left to the superclass.
        if (i == 20) {
            if (ContextCompat.checkSelfPermission(getBaseContext(), REQUIRED_PERMISSIONS[0]) == 0) {
                startCamera();
                return;
            }
            // If the permission is still denied, a short toast (0 is LENGTH_SHORT) is shown and
            // the screen closes.
            Toast.makeText(this, "Permissions not granted by the user.", 0).show();
            finish();
        }
    }

    /**
     * Views found by id are cached. Ids that are not found are not cached and return null.
     */
    public final View findCachedView(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById != null) {
                linkedHashMap.put(Integer.valueOf(i), findViewById);
                view = findViewById;
            } else {
                view = null;
            }
        }
        return view;
    }
}
