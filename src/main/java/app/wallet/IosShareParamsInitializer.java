package app.wallet;

import android.os.BaseBundle;

import app.kotlin.n_2;
import ib.c_2;
import app.functions.l_2;
import ni.j_2;
import ni.k_2;

public final class IosShareParamsInitializer extends k_2 implements l_2 {
    public static final IosShareParamsInitializer INSTANCE = new IosShareParamsInitializer();

    public IosShareParamsInitializer() {
        super(1);
    }

    /**
     * Writes fixed values into the receiver's bundle. Nothing except that bundle is read from the
     * argument.
     */
    @Override
    public final Object invoke(Object obj) {
        c_2 iosParameters = (c_2) obj;
        j_2.f(iosParameters, "$this$iosParameters");
        BaseBundle bundle = iosParameters.a;
        bundle.putString("isi", "YOUR_APP_STORE_ID");
        bundle.putString("imv", "1.0");
        return n_2.a;
    }
}
