/*
 * Persists string pairs in a private SharedPreferences file. Every key and value goes through
 * encode before it is written, and getString undoes that transform, so the stored entries are
 * never plain text. Lookups and removals re-encode the caller's key, so the same key string always
 * maps to the same stored name. Writes from putString are applied asynchronously, while removals
 * commit synchronously.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

public final class EncodedPrefStore implements PrefStore {

    public final SharedPreferences prefs;

    public EncodedPrefStore(Context context, String fileName) {
        this.prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    // URL-safe Base64; everything after the first two characters is reversed and those two move to the end
    public static String encode(String value) {
        // Bytes come from the platform default charset, and getString rebuilds the text with that
        // same default.
        String encoded = Base64.encodeToString(value.getBytes(), Base64.URL_SAFE);
        // Strings shorter than three characters are left unchanged, and getString uses the same
        // threshold when decoding.
        if (encoded.length() < 3) {
            return encoded;
        }
        // Example: an encoded string ABCDEF becomes FEDC followed by AB, giving FEDCAB.
        return new StringBuilder(encoded.substring(2)).reverse() + encoded.substring(0, 2);
    }

    @Override
    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(encode(key), encode(value));
        editor.apply();
    }

    @Override
    public String getString(String key) {
        String encodedKey = encode(key);
        String stored = prefs.getString(encodedKey, null);
        // A missing key yields an empty string, not null.
        if (stored == null) {
            return "";
        }
        if (stored.length() < 3) {
            return new String(Base64.decode(stored, Base64.URL_SAFE));
        }
        // Inverse of encode: the last two characters were the original first two, and the rest is
        // reversed back, so FEDCAB gives AB plus CDEF, which is ABCDEF.
        String reversed = new StringBuilder(stored.substring(0, stored.length() - 2)).reverse().toString();
        String decoded = stored.substring(stored.length() - 2) + reversed;
        return new String(Base64.decode(decoded, Base64.URL_SAFE));
    }

    @Override
    public void removeKeys(String[] keys) {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : keys) {
            editor.remove(encode(key));
        }
        editor.commit();
    }

    @Override
    public void clearTxnId() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(encode("TXN_ID"));
        editor.commit();
    }
}
