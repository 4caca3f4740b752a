/*
 * Fills a Firebase Dynamic Links iOS parameters builder with an App Store id and a minimum app
 * version of 1.0; INSTANCE is one shared, stateless instance.
 */
package app.wallet;

import android.os.BaseBundle;

import kotlin.Unit;
import com.google.firebase.dynamiclinks.DynamicLink;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IosShareParamsInitializer extends Lambda implements Function1 {
    public static final IosShareParamsInitializer INSTANCE = new IosShareParamsInitializer();

    public IosShareParamsInitializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The builder arrives as the lambda's receiver argument and is changed in place; the Unit
        // return carries no result.
        DynamicLink.IosParameters.Builder iosParameters = (DynamicLink.IosParameters.Builder) obj;
        Intrinsics.checkNotNullParameter(iosParameters, "$this$iosParameters");
        iosParameters.setAppStoreId("YOUR_APP_STORE_ID");
        iosParameters.setMinimumVersion("1.0");
        return Unit.INSTANCE;
    }
}
