package app.eventloop

import kotlinx.coroutines.internal.ArrayQueue

/**
 * Dispatcher base that keeps a reference count and a queue of tasks
 * that are run one at a time by [processNextTask].
 */
abstract class BaseEventLoop : TaskLoopBase() {

        @JvmField
        var queue: ArrayQueue<QueuedTask<*>>? = null

        /**
         * Reference count: unconfined references are counted in the upper 32 bits,
         * all other references in the lower ones.
         */
        @JvmField
        var refCount = 0L

        /**
         * Set once a reference that is not unconfined has been taken; [decrementRefCount]
         * then calls [shutdown] when the count drops to zero.
         */
        @JvmField
        var shutdownRequested = false

        /**
         * Increments [refCount]. If [unconfined] is `false`, it also sets [shutdownRequested].
         */
        fun incrementRefCount(unconfined: Boolean) {
            // Unconfined references add 2^32, so they fill the upper 32 bits; two unconfined and
            // three other references give 2*4294967296 + 3 = 8589934595.
            refCount += if (unconfined) 4294967296L else 1L
            if (!unconfined) shutdownRequested = true
        }

        /**
         * Releases an unconfined reference. Once no references remain,
         * [shutdown] is called if [shutdownRequested] is `true`.
         */
        fun decrementRefCount() {
            // Removes one unconfined unit; any reference left in either half keeps the count above
            // zero and skips shutdown.
            refCount -= 4294967296L
            if (refCount > 0L) return
            if (shutdownRequested) shutdown()
        }

        // No-op by default.
        open fun shutdown() {}

        fun enqueue(task: QueuedTask<*>) {
            val queue = this.queue ?: ArrayQueue<QueuedTask<*>>().also { this.queue = it }
            val elements = queue.elements
            val tail = queue.tail
            elements[tail] = task
            // Masking with size - 1 wraps the index, which needs a power-of-two length; doubling
            // the array keeps that true.
            queue.tail = (tail + 1) and (elements.size - 1)
            val head = queue.head
            // Ring buffer is full: double it, moving the wrapped-around part after the rest
            if (queue.tail == head) {
                val size = elements.size
                val grown = arrayOfNulls<Any>(size shl 1)
                // Slots head..end move to the front and slots 0..head follow them, restoring
                // order; with size 8 and head 3, slots 3..7 go to 0..4 and 0..2 go to 5..7.
                elements.copyInto(grown, startIndex = head)
                queue.elements.copyInto(grown, queue.elements.size - queue.head, endIndex = queue.head)
                queue.elements = grown
                queue.head = 0
                queue.tail = size
            }
        }

        fun processNextTask(): Boolean {
            val queue = this.queue ?: return false
            val head = queue.head
            var task: QueuedTask<*>? = null
            // head equal to tail means empty, because enqueue grows a full buffer at once.
            if (head != queue.tail) {
                val elements = queue.elements
                val element = elements[head]
                // Clears the slot so the queue no longer references the taken task.
                elements[head] = null
                queue.head = (head + 1) and (elements.size - 1)
                task = element as QueuedTask<*>
            }
            if (task == null) return false
            task.run()
            return true
        }
    }
