/*
 * Declares suspending calls for IP details, app details, a key and sending a payload, plus one
 * non-suspending JSON getter.
 */
package app.remote

import com.google.gson.JsonElement
import com.google.gson.JsonObject

interface RemoteConfigSource {
    /**
     * The only call here whose result may be null.
     */
    suspend fun getIPDetails(): JsonElement?
    
    suspend fun sendPayloadToServer(body: String): Boolean
    
    suspend fun getAppDetails(): JsonObject
    
    suspend fun getKeyFromServer(): String
    
    fun getJsonElement(): JsonElement
}
