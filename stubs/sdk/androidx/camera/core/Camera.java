/*
 * Stand-in for androidx.camera.core.Camera (CameraX is not served by the registry): the camera the
 * use cases were bound to.
 */
package androidx.camera.core;

public interface Camera {
}
