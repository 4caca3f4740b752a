/*
 * Shows a full-screen back-camera preview that is ready for image capture. onCreate hides the
 * action bar and starts the camera at once when the camera permission is held, or requests it with
 * code 20. It then wires the capture and back buttons, picks an output folder and creates a
 * single-thread executor. startCamera waits on the main thread for the process camera provider,
 * and bindCameraUseCases then attaches a preview and an ImageCapture to this activity's lifecycle.
 * A refused permission shows a toast and closes the screen, and onDestroy shuts the executor down.
 */
package com.tornera.fantasy.main.dashboard.profile.activity;
import androidx.core.content.ContextCompat;

import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;


import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import com.fantasy.sg11.R;
import com.google.common.util.concurrent.ListenableFuture;
import com.tornera.fantasy.main.dashboard.matchdetails.adapter.ClickActionListener;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

import app.matchdetails.ClickDispatcher2;

public final class CustomCameraActivity extends AppCompatActivity {
    /**
     * Holds only the camera permission; index 0 is what both permission checks read.
     */
    public static final String[] REQUIRED_PERMISSIONS = {"android.permission.CAMERA"};
    /**
     * Set by bindCameraUseCases once the provider is ready, so it stays null until then.
     */
    public ImageCapture imageCapture;
    /**
     * Set in onCreate to an app-named folder under the first external media dir, or else to the
     * internal files dir.
     */
    public File outputDirectory;
    /**
     * Created at the end of onCreate and shut down in onDestroy.
     */
    public ExecutorService cameraExecutor;
    public final LinkedHashMap viewCache = new LinkedHashMap();

    public final void startCamera() {
        // ProcessCameraProvider.getInstance: the process-wide provider, set up on first use.
        ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(this);
        // The listener runs on the main thread after the future completes, so get() in
        // bindCameraUseCases returns without waiting.
        providerFuture.addListener(() -> bindCameraUseCases(providerFuture), ContextCompat.getMainExecutor(this));
    }

    /**
     * Once the provider is ready: a preview shown in previewView and an image capture, both 16:9,
     * bound to this screen on the back camera.
     */
    public final void bindCameraUseCases(ListenableFuture<ProcessCameraProvider> providerFuture) {
        ProcessCameraProvider cameraProvider;
        try {
            cameraProvider = providerFuture.get();
        } catch (ExecutionException | InterruptedException e) {
            // A provider start-up failure ends as an unchecked exception on the main thread.
            throw new IllegalStateException(e);
        }
        Preview preview = new Preview.Builder().setTargetAspectRatio(AspectRatio.RATIO_16_9).build();
        preview.setSurfaceProvider(((PreviewView) findViewById(R.id.previewView)).getSurfaceProvider());
        // A new ImageCapture replaces the field each time the use cases are bound.
        this.imageCapture = new ImageCapture.Builder().setTargetAspectRatio(AspectRatio.RATIO_16_9).build();
        try {
            // Binding failures are logged only, so the screen stays without a camera feed.
            cameraProvider.unbindAll();
            // The unbindAll above clears any earlier binding, so a second startCamera does not
            // leave old use cases attached.
            cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, this.imageCapture);
        } catch (Exception e) {
            Log.e("CustomCamera", "Use case binding failed", e);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_custom_camera);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        String[] strArr = REQUIRED_PERMISSIONS;
        // 0 is PERMISSION_GRANTED, and request code 20 is the one matched in
        // onRequestPermissionsResult.
        if (!(ContextCompat.checkSelfPermission(getBaseContext(), strArr[0]) == 0)) {
            androidx.core.app.ActivityCompat.requestPermissions(this, strArr, 20);
        } else {
            startCamera();
        }
        ((TextView) findCachedView(R.id.btn_capture)).setOnClickListener(new ClickDispatcher2(this, 13));
        ((AppCompatImageView) findCachedView(R.id.iv_back)).setOnClickListener(new ClickActionListener(this, 14));
        File[] externalMediaDirs = getExternalMediaDirs();
        Intrinsics.checkNotNullExpressionValue(externalMediaDirs, "externalMediaDirs");
        // Null when the array is empty, which sends the code to the internal fallback below.
        File firstMediaDir = ArraysKt.firstOrNull(externalMediaDirs);
        File file = null;
        if (firstMediaDir != null) {
            file = new File(firstMediaDir, getResources().getString(R.string.app_name));
            file.mkdirs();
        }
        // The result of mkdirs is ignored; exists() catches a folder that could not be made.
        if (file == null || !file.exists()) {
            file = getFilesDir();
            Intrinsics.checkNotNullExpressionValue(file, "filesDir");
        }
        this.outputDirectory = file;
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNullExpressionValue(newSingleThreadExecutor, "newSingleThreadExecutor()");
        this.cameraExecutor = newSingleThreadExecutor;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ExecutorService executorService = this.cameraExecutor;
        if (executorService != null) {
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
        if (i == 20) {
            // Reads the permission state again instead of grantResults, so the outcome does not
            // depend on what the arrays hold.
            if (ContextCompat.checkSelfPermission(getBaseContext(), REQUIRED_PERMISSIONS[0]) == 0) {
                startCamera();
                return;
            }
            // 0 is Toast.LENGTH_SHORT; without the permission the screen closes.
            Toast.makeText(this, "Permissions not granted by the user.", 0).show();
            finish();
        }
    }

    /**
     * Found views are kept in viewCache, while missing ids return null and are searched for again
     * next time.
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
