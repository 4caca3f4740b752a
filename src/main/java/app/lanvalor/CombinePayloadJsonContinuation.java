/*
 * Holds the state of UdapSync.combinePayloadJson while that call is suspended. The fields keep its
 * arguments and partial JSON between suspension points. invokeSuspend stores the resumed value and
 * calls combinePayloadJson again with this object, so the work carries on from the saved state.
 */
package app.lanvalor;

import com.google.gson.JsonElement;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation class for combinePayloadJson
@DebugMetadata(c = "com.tornera.fantasy.udap.UdapSync", f = "UdapSync.kt", l = {74, 75, 76}, m = "combinePayloadJson")
public final class CombinePayloadJsonContinuation extends ContinuationImpl {
    public Object firstArg;
    public Object secondArg;
    public JsonElement jsonResult;
    public Object rawResult;
    public Object thirdArg;
    public Object fourthArg;
    public JsonElement jsonAccumulator;
    public int labelState;
    public final UdapSync udapSync;

    public CombinePayloadJsonContinuation(UdapSync sync, Continuation<? super CombinePayloadJsonContinuation> continuation) {
        super((Continuation) continuation);
        this.udapSync = sync;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.rawResult = result;
        // Sets the sign bit of the state, which marks this call to combinePayloadJson as a
        // resumption and not a fresh call.
        this.labelState |= Integer.MIN_VALUE;
        return UdapSync.combinePayloadJson(this.udapSync, null, null, null, this);
    }
}
