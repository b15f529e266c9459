package com.renrilin.utils

import java.lang.ref.Cleaner
import java.lang.ref.WeakReference

/**
 * Lightweight helper for registering a Cleanable that calls close() on a target
 * without capturing a strong reference to the target.
 */
object CleanerSupport {
    // One shared cleaner for the process
    private val cleaner: Cleaner = Cleaner.create()

    /**
     * Register a cleaner for a target object so that close() will be invoked on the target
     * while it is still reachable when the returned Cleanable is cleaned.
     */
    @JvmStatic
    fun <T> registerCloseable(target: T): Cleaner.Cleanable
            where T : Any, T : AutoCloseable {
        // The action holds only a weak reference, so registering it does not keep the target
        // reachable for the cleaner.
        return cleaner.register(target, CloseAction(WeakReference(target)))
    }

    private class CloseAction<T>(private val ref: WeakReference<T>)
            : Runnable where T : Any, T : AutoCloseable {
        override fun run() {
            // Once the target is collected, the weak reference is already cleared, so close() runs
            // only on an explicit clean().
            val target = ref.get() ?: return
            try {
                // Cleanable guarantees run() executes at most once, so close() is never repeated
                // through this path.
                target.close()
            } catch (ignored: Throwable) {
                // don't let the cleaner thread die; swallow errors here
            }
        }
    }
}
