/*
 * Checks that a registered closeable closes only once, however often clean() is called.
 */
package com.renrilin.utils

import kotlin.test.Test
import kotlin.test.assertEquals

class CleanerSupportTest {
    @Test
    fun cleanClosesOnceAndSwallowsErrors() {
        var closes = 0
        val cleanable = CleanerSupport.registerCloseable(AutoCloseable { closes++ })
        cleanable.clean()
        cleanable.clean()
        assertEquals(1, closes)
        // The test passes only if clean() does not rethrow the error from close.
        CleanerSupport.registerCloseable(AutoCloseable { error("fails") }).clean()
    }
}
