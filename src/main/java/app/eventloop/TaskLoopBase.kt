/*
 * Subclasses supply dispatch; isDispatchNeeded answers true unless overridden, so every task goes
 * there.
 */
package app.eventloop

import kotlin.coroutines.CoroutineContext

/** Dispatcher base: says whether a task must be dispatched, and hands it on when it must. */
abstract class TaskLoopBase {
    open fun isDispatchNeeded(): Boolean = true

    abstract fun dispatch(context: CoroutineContext, task: QueuedTask<*>)
}
