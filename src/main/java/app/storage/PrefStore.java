/*
 * Storage contract shared by the encoded and the encrypted preference stores: string put and get,
 * batch removal, and clearing the TXN_ID entry.
 */
package app.storage;

public interface PrefStore {
    void putString(String key, String value);
    String getString(String key);
    void removeKeys(String[] keys);
    void clearTxnId();
}
