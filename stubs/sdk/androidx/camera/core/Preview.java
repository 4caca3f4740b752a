/*
 * Stand-in for androidx.camera.core.Preview (CameraX is not served by the registry): the preview use
 * case; the stand-in camera shows no frames, it only keeps the surface provider it is given.
 */
package androidx.camera.core;

public final class Preview extends UseCase {

    public interface SurfaceProvider {
    }

    private final int mTargetAspectRatio;
    private SurfaceProvider mSurfaceProvider;

    Preview(int targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        mSurfaceProvider = surfaceProvider;
    }

    public SurfaceProvider getSurfaceProvider() {
        return mSurfaceProvider;
    }

    public int getTargetAspectRatio() {
        return mTargetAspectRatio;
    }

    public static final class Builder {
        private int mTargetAspectRatio = AspectRatio.RATIO_4_3;

        public Builder setTargetAspectRatio(int aspectRatio) {
            mTargetAspectRatio = aspectRatio;
            return this;
        }

        public Preview build() {
            return new Preview(mTargetAspectRatio);
        }
    }
}
