package app.eventloop

/** A task that a [BaseEventLoop] queues and runs. */
abstract class QueuedTask<T> : Runnable
