package app.remote;

import com.google.gson.JsonObject;
import com.google.gson.p_2;

import kotlin.coroutines.Continuation;

/**
 * The fetch methods deliver through their continuation argument. getJsonElement returns directly.
 */
public interface RemoteConfigSource {
    Object fetchJsonElement(Continuation<? super p_2> continuation);
    
    Object fetchBoolean(String key, Continuation<? super Boolean> continuation);
    
    Object fetchJsonData(Continuation<? super JsonObject> continuation);
    
    Object getAppVersion(Continuation<? super String> continuation);
    
    p_2 getJsonElement();
}
