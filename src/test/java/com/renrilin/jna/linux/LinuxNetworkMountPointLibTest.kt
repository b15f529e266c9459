/*
 * Asks the native library for network mount points through an out-pointer, checks the two returned
 * paths in order, then releases the native array.
 */
package com.renrilin.jna.linux

import com.sun.jna.ptr.PointerByReference
import kotlin.test.Test
import kotlin.test.assertEquals

class LinuxNetworkMountPointLibTest {
    @Test
    fun listsNetworkMountPoints() {
        val lib = LinuxNetworkMountPointLib.INSTANCE
        val ref = PointerByReference()
        val count = lib.GetNetworkMountPoints(ref)
        assertEquals(2, count)
        assertEquals(listOf("/mnt/nfs", "/mnt/smb"), ref.value.getStringArray(0, count).toList())
        // Freeing comes after the strings are read and takes the same count that was used to read
        // them.
        lib.FreeArrayPointer(ref.value, count)
    }
}
