package app.presenter;

import java.io.File;

import app.kotlin.n_2;

import app.functions.l_2;

import ni.j_2;
import ni.k_2;

    /**
     * Runs once the front image path is known. It uploads imageFile, then hands that upload's path
     * to AadhaarBackImageUpload together with the front path.
     */
    public final class AadhaarFrontImageUpload extends k_2 implements l_2 {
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
            j_2.f(frontImagePath, "frontImagePath");
            presenter.getRepository().uploadKycImage(imageFile, imageName, presenter, callerClass, new AadhaarBackImageUpload(presenter, frontImagePath));
            return n_2.a;
        }
    }
