/*
 * Stand-in for androidx.camera.core.UseCase (CameraX is not served by the registry): a use case
 * bound to a camera.
 */
package androidx.camera.core;

public abstract class UseCase {

    volatile boolean mBound;

    /** True while the use case is bound to a lifecycle through ProcessCameraProvider. */
    public boolean isBound() {
        return mBound;
    }
}
