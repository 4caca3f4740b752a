/*
 * Backs the same PrefStore calls with an androidx EncryptedSharedPreferences instance, so callers
 * pass plain keys and values while the wrapper stores them encrypted. The constructor does all
 * setup in a fixed order. It validates the master key spec, creates the keystore key if its alias
 * is missing, runs the registration calls, builds one keyset handle for keys and one for values,
 * and wraps the private preferences file with the two resulting primitives. If any step throws,
 * construction fails, so an instance exists only after the whole chain has succeeded.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import ca.f;
import ca.o_2;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;

public final class EncryptedPrefStore implements PrefStore {

    public final EncryptedSharedPreferences prefs;

    // Creates the master key in the Android keystore if needed and opens the encrypted preferences file
    public EncryptedPrefStore(Context context, String fileName) throws GeneralSecurityException, IOException {
        // Every check below must pass before any key is created; a spec with a different size,
        // block mode, purpose set or padding raises IllegalArgumentException.
        KeyGenParameterSpec keySpec = MasterKeys.AES256_GCM_SPEC;

        if (keySpec.getKeySize() != 256) {
            throw new IllegalArgumentException("invalid key size, want 256 bits got " + keySpec.getKeySize() + " bits");
        }

        if (!java.util.Arrays.equals(keySpec.getBlockModes(), new String[]{KeyProperties.BLOCK_MODE_GCM})) {
            throw new IllegalArgumentException("invalid block mode, want GCM got " + java.util.Arrays.toString(keySpec.getBlockModes()));
        }

        // Purposes must be exactly encrypt plus decrypt, so any extra purpose bit also fails this
        // equality test.
        if (keySpec.getPurposes() != (KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)) {
            throw new IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + keySpec.getPurposes());
        }

        if (!java.util.Arrays.equals(keySpec.getEncryptionPaddings(), new String[]{KeyProperties.ENCRYPTION_PADDING_NONE})) {
            throw new IllegalArgumentException("invalid padding mode, want NoPadding got " + java.util.Arrays.toString(keySpec.getEncryptionPaddings()));
        }

        // Required user authentication is accepted only with a validity duration of at least one
        // second.
        if (keySpec.isUserAuthenticationRequired()) {
            if (keySpec.getUserAuthenticationValidityDurationSeconds() < 1)
                throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
        }

        String keyAlias = keySpec.getKeystoreAlias();

        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The Android keystore must be loaded before it can be queried; loading it needs no stream
        // or password, hence null.
        keyStore.load(null);

        // The key is generated only when the alias is absent; later constructions reuse the
        // existing key, so previously stored data stays readable.
        if (!keyStore.containsAlias(keyAlias)) {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            keyGenerator.init(keySpec);
            keyGenerator.generateKey();
        }

        String masterKeyAlias = keySpec.getKeystoreAlias();

        EncryptedSharedPreferences.PrefKeyEncryptionScheme keyScheme = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV;
        EncryptedSharedPreferences.PrefValueEncryptionScheme valueScheme = EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM;

        // Reading the field makes sure the class is initialized before registration
        int classInitMarker = fa.b_2.a;
        o_2.e(new fa.a_2(), true);
        o_2.f(new fa.c_2());
        da.a_2.a();

        ga.a_2.a_3 builder;
        f aead;
        String keyPref = "__androidx_security_crypto_encrypted_prefs_key_keyset__";
        // Both keysets point at the same master key through this android-keystore URI.
        String keyAliasUri = "android-keystore://" + masterKeyAlias;

        builder = new ga.a_2.a_3();
        builder.e = keyScheme.getKeyTemplate();
        // Each builder gets a key template, a keyset preference name together with fileName, and
        // the keystore URI; the two builders differ only in template and preference name.
        builder.d(context, keyPref, fileName);
        if (!keyAliasUri.startsWith("android-keystore://")) {
            throw new IllegalArgumentException("key URI must start with android-keystore://");
        }
        builder.c = keyAliasUri;
        ga.a_2 keysetHandle1;
        // This first handle is assembled by hand under the builder's lock: c is read only when a
        // URI was set, and f_3 is filled before the handle is created. The second builder reaches
        // its handle through its a() call instead.
        synchronized (builder) {
            if (builder.c != null) {
                builder.d = builder.c();
            }
            builder.f_3 = builder.b();
            keysetHandle1 = new ga.a_2(builder);
        }
        aead = keysetHandle1.a();
        String valuePref = "__androidx_security_crypto_encrypted_prefs_value_keyset__";
        String valueAliasUri = "android-keystore://" + masterKeyAlias;

        builder = new ga.a_2.a_3();
        builder.e = valueScheme.getKeyTemplate();
        builder.d(context, valuePref, fileName);
        if (!valueAliasUri.startsWith("android-keystore://")) {
            throw new IllegalArgumentException("key URI must start with android-keystore://");
        }
        builder.c = valueAliasUri;
        ga.a_2 keysetHandle2 = builder.a();
        f aead2 = keysetHandle2.a();

        // The key-side primitive comes from the AES256_SIV keyset, and the value-side one from the
        // AES256_GCM keyset.
        ca.c_2 keyAead = aead.a(ca.c_2.class);
        ca.a_2 valueAead = aead2.a(ca.a_2.class);

        // The same fileName given to both builders is opened here in private mode, and the wrapper
        // receives the value primitive before the key primitive.
        SharedPreferences encryptedPrefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        prefs = new EncryptedSharedPreferences(fileName, encryptedPrefs, valueAead, keyAead);
    }

    @Override
    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);

        // apply returns before the write reaches disk, while the removal methods below use commit
        // and block until the write is done.
        editor.apply();
    }

    @Override
    public String getString(String key) {
        // Absent keys return an empty string, matching EncodedPrefStore.
        return prefs.getString(key, "");
    }

    @Override
    public void removeKeys(String[] keys) {
        SharedPreferences.Editor editor = prefs.edit();

        for (String key : keys) {
            editor.remove(key);
        }
        editor.commit();
    }

    @Override
    public void clearTxnId() {
        SharedPreferences.Editor editor = prefs.edit();
        // TXN_ID goes to the wrapper as a plain key, whereas EncodedPrefStore encodes it first.
        editor.remove("TXN_ID");
        editor.commit();
    }
}
