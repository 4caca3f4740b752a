/*
 * Stand-in for Firebase Dynamic Links' link parameters (com.google.firebase:firebase-dynamic-links,
 * not served): the Android, iOS and social-preview parameter builders the referral link is
 * configured with; each keeps what it is given and builds it into its parameters.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.os.Bundle;

public final class DynamicLink {

    private DynamicLink() {
    }

    public static final class AndroidParameters {
        public final Bundle parameters;

        AndroidParameters(Bundle parameters) {
            this.parameters = parameters;
        }

        /**
         * No package name is stored here, unlike Firebase, whose no-argument builder takes the
         * calling app's package name.
         */
        public static final class Builder {
            private final Bundle parameters = new Bundle();

            public Builder setMinimumVersion(int minimumVersion) {
                parameters.putInt("amv", minimumVersion);
                return this;
            }

            public Builder setFallbackUrl(Uri fallbackUrl) {
                parameters.putParcelable("afl", fallbackUrl);
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(new Bundle(parameters));
            }
        }
    }

    public static final class IosParameters {
        public final Bundle parameters;

        IosParameters(Bundle parameters) {
            this.parameters = parameters;
        }

        /**
         * This builder has no constructor taking the iOS bundle id, so none is stored, unlike
         * Firebase, whose builder needs one.
         */
        public static final class Builder {
            private final Bundle parameters = new Bundle();

            public Builder setAppStoreId(String appStoreId) {
                parameters.putString("isi", appStoreId);
                return this;
            }

            public Builder setMinimumVersion(String minimumVersion) {
                parameters.putString("imv", minimumVersion);
                return this;
            }

            public IosParameters build() {
                return new IosParameters(new Bundle(parameters));
            }
        }
    }

    public static final class SocialMetaTagParameters {
        public final Bundle parameters;

        SocialMetaTagParameters(Bundle parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            private final Bundle parameters = new Bundle();

            public Builder setTitle(String title) {
                parameters.putString("st", title);
                return this;
            }

            public Builder setDescription(String description) {
                parameters.putString("sd", description);
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                parameters.putParcelable("si", imageUrl);
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(new Bundle(parameters));
            }
        }
    }
}
