/*
 * Stand-in for the YouTube player helpers LiveMatchAct calls (not served). The app keeps its player
 * developer key encrypted; neither the key bytes nor the encrypted key are in the tree, so both are
 * empty here and nothing decodes to a key. The stand-in carries no translations: the English texts stay.
 */
package playerutil;

import java.util.HashMap;

public final class FormatUtils {
    public static final byte[] keyBytes = new byte[0];
    public static final byte[] encryptedDeveloperKey = new byte[0];

    private FormatUtils() {
    }

    public static void putTranslations(String language, HashMap<String, String> texts) {
    }

    public static String checkNotEmpty(String message, String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }
}
