package app.eventloop

import t8.f_2

/** Dispatcher base: says whether a task must be dispatched, and hands it on when it must. */
abstract class TaskLoopBase {
    open fun isDispatchNeeded(): Boolean = true

    abstract fun dispatch(context: f_2, task: QueuedTask<*>)
}
