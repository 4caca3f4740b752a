/*
 * Configures the Android parameters of a Firebase Dynamic Link. The minimum app version code is 1,
 * and the fallback URL, parsed from the string given at construction, opens when the app is not
 * installed.
 */
package app.wallet;

import android.net.Uri;
import android.os.Bundle;

import kotlin.Unit;

import com.google.firebase.dynamiclinks.DynamicLink;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DynamicLinkParams extends Lambda implements Function1 {
    public final String url;

    public DynamicLinkParams(String url) {
        super(1);
        this.url = url;
    }

    @Override
    public final Object invoke(Object p1) {
        DynamicLink.AndroidParameters.Builder builder = (DynamicLink.AndroidParameters.Builder) p1;
        Intrinsics.checkNotNullParameter(builder, "$this$androidParameters");
        builder.setMinimumVersion(1);
        builder.setFallbackUrl(Uri.parse(this.url));
        return Unit.INSTANCE;
    }
}
