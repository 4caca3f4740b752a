/*
 * Suspension state for BaseRepository.processBooleanRequest. It keeps the last result and the
 * resume label between suspensions.
 */
package app.base2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation state of BaseRepository.processRequestStatus, the status-returning request that BaseRepository.kt names processBooleanRequest
@DebugMetadata(c = "com.tornera.fantasy.base.BaseRepository", f = "BaseRepository.kt", l = 96, m = "processRequestStatus")
public final class ProcessRequestStatusContinuation<T> extends ContinuationImpl {
    public Object result;

    public final BaseRepository repository;

    public BaseRepository savedRepository;

    public int label;

    public ProcessRequestStatusContinuation(BaseRepository baseRepository, Continuation<? super ProcessRequestStatusContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = baseRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks the coming call as a resume of this continuation
        // rather than a fresh call. The method is then re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.processBooleanRequest(null, this);
    }
}
