/*
 * Groups integer error codes into three categories, each a map from a code to an optional set of
 * subcodes, where null means no subcodes are listed. The companion builds one shared instance from
 * built-in defaults on first request. parseErrorCodes turns a JSON object into a map of the shape
 * the constructor takes.
 */
package app.error

import org.json.JSONObject

class ErrorClassification(
    transientCodes: HashMap<Int, Set<Int>?>?,
    otherCodes: HashMap<Int, Set<Int>?>?,
    loginRecoverableCodes: HashMap<Int, Set<Int>?>?,
    transientMessage: String?,
    otherMessage: String?,
    loginRecoverableMessage: String?,
) {

    /**
     * Each property is the constructor's HashMap itself, typed as a read-only Map; a whole
     * category may be null.
     */
    val transientCodes: Map<Int, Set<Int>?>? = transientCodes
    val otherCodes: Map<Int, Set<Int>?>? = otherCodes
    val loginRecoverableCodes: Map<Int, Set<Int>?>? = loginRecoverableCodes

    companion object Factory {

        /**
         * Public and mutable: getInstance builds the default only while this is null, so anything
         * assigned here is returned instead.
         */
        var sharedInstance: ErrorClassification? = null

        /**
         * Locks on the companion, so concurrent first calls cannot both see null and build two
         * instances.
         */
        @Synchronized
        fun getInstance(): ErrorClassification {
            if (sharedInstance == null) sharedInstance = createDefault()
            return sharedInstance as ErrorClassification
        }

        private fun createDefault(): ErrorClassification {
            // Every default code maps to null (no subcode set), and the transient category is left
            // null.
            val otherCodes = hashMapOf<Int, Set<Int>?>(
                2 to null,
                4 to null,
                9 to null,
                17 to null,
                341 to null
            )
            val loginRecoverableCodes = hashMapOf<Int, Set<Int>?>(
                102 to null,
                190 to null,
                412 to null
            )
            return ErrorClassification(
                null,
                otherCodes,
                loginRecoverableCodes,
                null,
                null,
                null
            )
        }

        // Maps each non-zero "code" of the "items" array to its non-zero "subcodes" (null when none are listed).
        fun parseErrorCodes(json: JSONObject): HashMap<Int, Set<Int>?>? {
            var i = 0
            val items = json.optJSONArray("items")
            // A missing or empty "items" array gives null, not an empty map.
            if (items == null || items.length() == 0) return null
            val keyToValues = HashMap<Int, Set<Int>?>()
            val length = items.length()
            while (i < length) {
                val item = items.optJSONObject(i)
                if (item != null) {
                    // optInt yields 0 for an absent or non-numeric code, so such items are
                    // skipped; a repeated code overwrites the earlier entry.
                    val code = item.optInt("code")
                    if (code != 0) {
                        val subcodesArray = item.optJSONArray("subcodes")
                        var set: HashSet<Int>? = null
                        // Example: subcodes [0, 5] store {5}, [0] stores an empty set, and an
                        // absent or empty array stores null.
                        if (subcodesArray != null && subcodesArray.length() > 0) {
                            set = HashSet()
                            val subcodeCount = subcodesArray.length()
                            for (j in 0 until subcodeCount) {
                                val subcode = subcodesArray.optInt(j)
                                if (subcode != 0) {
                                    set!!.add(subcode)
                                }
                            }
                        }
                        keyToValues[code] = set
                    }
                }
                i++
            }
            return keyToValues
        }
    }
}
