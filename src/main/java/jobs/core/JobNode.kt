/*
 * Abstract node that a JobSupport keeps in its state, either alone as the whole state or in the
 * state's list. The job field must be set before dispose or toString runs. dispose reads the job's
 * state in a loop: when this node is the whole state, it swaps in Globals.EMPTY_STATE by
 * compare-and-set. When the state carries a list, it unlinks this node through compare-and-set on
 * the list links, retrying whenever a concurrent change wins.
 */
package jobs.core

import bj.q_2
import common.Globals
import kotlinx.coroutines.internal.LockFreeLinkedListNode

public abstract class JobNode : ListNodeBase(), NavigatorInitializer, IncompleteState {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which both
     * dispose and toString would hit.
     */
    lateinit var job: JobSupport

    public final override val isActive: Boolean get() = true

    public final override fun dispose() {
        val jobSupport = job
        while (true) {
            val state = jobSupport.state
            if (state !is JobNode) {
                if (state is IncompleteState && state.list != null) {
                    // Unlink this node from the job's list
                    while (true) {
                        val next = j()
                        if (next is q_2) {
                            next.a
                            return
                        }
                        if (next === this) return
                        val nextNode = next as LockFreeLinkedListNode
                        val removedRefUpdater = LockFreeLinkedListNode.c
                        var removed = removedRefUpdater.get(nextNode) as q_2?
                        if (removed == null) {
                            removed = q_2(nextNode)
                            removedRefUpdater.lazySet(nextNode, removed)
                        }
                        val nextUpdater = LockFreeLinkedListNode.a
                        var unlinked = false
                        // Retries the compare-and-set only while this node's link still equals
                        // next; once the link changes, the outer loop calls j() again.
                        while (true) {
                            if (nextUpdater.compareAndSet(this, next, removed)) {
                                unlinked = true
                                break
                            }
                            if (nextUpdater.get(this) !== next) break
                        }
                        if (unlinked) {
                            nextNode.a()
                            return
                        }
                    }
                }
                return
            }
            // When a different JobNode is the whole state, this node is not held there, so dispose
            // returns without changing anything.
            if (state !== this) return
            // This node is the job's whole state: reset the job to the empty state
            do {
                // If the compare-and-set fails and the state has moved on, the outer loop re-reads
                // the state and takes the matching branch again.
                if (JobSupport.stateUpdater.compareAndSet(jobSupport, state, Globals.EMPTY_STATE)) return
            } while (JobSupport.stateUpdater.get(jobSupport) === state)
        }
    }

    public final override val list: NodeList? get() = null

    final override fun toString(): String = "${this::class.java.getSimpleName()}@${DebugStrings.hexAddress(this)}[job@${DebugStrings.hexAddress(job)}]"
}
