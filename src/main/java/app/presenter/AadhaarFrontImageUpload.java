/*
 * Middle step of the KYC upload chain: once the first image path is known, it uploads the stored
 * file and hands uploadKycImage an AadhaarBackImageUpload holding that path as its callback.
 */
package app.presenter;

import java.io.File;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

    public final class AadhaarFrontImageUpload extends Lambda implements Function1 {
        public final Class<?> callerClass;
        public final File imageFile;
        public final String imageName;
        public final KycPresenter presenter;

        public AadhaarFrontImageUpload(KycPresenter kycPresenter, File file, String str, Class<?> cls) {
            super(1);
            this.presenter = kycPresenter;
            this.imageFile = file;
            this.imageName = str;
            this.callerClass = cls;
        }

        @Override
        public final Object invoke(Object obj) {
            String frontImagePath = (String) obj;
            Intrinsics.checkNotNullParameter(frontImagePath, "frontImagePath");
            // The presenter is both the response callback and the source of the repository;
            // callerClass is passed through for tracking.
            presenter.getRepository().uploadKycImage(imageFile, imageName, presenter, callerClass, new AadhaarBackImageUpload(presenter, frontImagePath));
            return Unit.INSTANCE;
        }
    }
