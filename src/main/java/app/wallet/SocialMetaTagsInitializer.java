/*
 * Fills a Firebase Dynamic Links social meta tag builder with a fixed title, description and
 * preview image, which decide how a shared link previews in social apps; INSTANCE is one shared,
 * stateless instance.
 */
package app.wallet;

import android.net.Uri;
import android.os.Bundle;

import kotlin.Unit;
import com.google.firebase.dynamiclinks.DynamicLink;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SocialMetaTagsInitializer extends Lambda implements Function1 {
    public static final SocialMetaTagsInitializer INSTANCE = new SocialMetaTagsInitializer();

    public SocialMetaTagsInitializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        DynamicLink.SocialMetaTagParameters.Builder socialMetaTagParameters = (DynamicLink.SocialMetaTagParameters.Builder) obj;
        Intrinsics.checkNotNullParameter(socialMetaTagParameters, "$this$socialMetaTagParameters");
        socialMetaTagParameters.setTitle("Pitchside Arena || Play Fantasy Cricket & Football and win Lakhs in prizes.");
        socialMetaTagParameters.setDescription("Join 10000+  Daily contests on the platform and earn daily prizes. Download the App now!");
        // Uri.parse does not validate its input, so a malformed image address would only show up
        // when a preview is fetched.
        socialMetaTagParameters.setImageUrl(Uri.parse("https://media.dev.pitchside.example/media/Group-1321315150.png"));
        return Unit.INSTANCE;
    }
}
