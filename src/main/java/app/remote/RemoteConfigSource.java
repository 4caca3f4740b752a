package app.remote;

import com.google.gson.m_2;
import com.google.gson.p_2;

import gi.d_2;

/**
 * The fetch methods deliver through their continuation argument. getJsonElement returns directly.
 */
public interface RemoteConfigSource {
    Object fetchJsonElement(d_2<? super p_2> continuation);
    
    Object fetchBoolean(String key, d_2<? super Boolean> continuation);
    
    Object fetchJsonData(d_2<? super m_2> continuation);
    
    Object getAppVersion(d_2<? super String> continuation);
    
    p_2 getJsonElement();
}
