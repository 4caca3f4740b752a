package app.wallet;

import android.net.Uri;
import android.os.Bundle;

import app.kotlin.n_2;
import ib.d_2;
import app.functions.l_2;
import ni.j_2;
import ni.k_2;

public final class SocialMetaTagsInitializer extends k_2 implements l_2 {
    public static final SocialMetaTagsInitializer INSTANCE = new SocialMetaTagsInitializer();

    public SocialMetaTagsInitializer() {
        super(1);
    }

    /**
     * Writes fixed title, description and image values into the receiver's bundle. The argument is
     * read only for its bundle.
     */
    @Override
    public final Object invoke(Object obj) {
        d_2 socialMetaTagParameters = (d_2) obj;
        j_2.f(socialMetaTagParameters, "$this$socialMetaTagParameters");
        Bundle bundle = socialMetaTagParameters.a;
        bundle.putString("st", "Pitchside Arena || Play Fantasy Cricket & Football and win Lakhs in prizes.");
        bundle.putString("sd", "Join 10000+  Daily contests on the platform and earn daily prizes. Download the App now!");
        bundle.putParcelable("si", Uri.parse("https://media.dev.pitchside.example/media/Group-1321315150.png"));
        return n_2.a;
    }
}
