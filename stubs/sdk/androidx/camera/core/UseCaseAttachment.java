/*
 * Part of the CameraX stand-in (CameraX is not served by the registry): lets the stand-in
 * ProcessCameraProvider mark a use case bound or unbound, as the camera library does internally.
 */
package androidx.camera.core;

public final class UseCaseAttachment {

    private UseCaseAttachment() {
    }

    public static void setBound(UseCase useCase, boolean bound) {
        useCase.mBound = bound;
    }
}
