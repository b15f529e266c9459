/*
 * Maps two functions of the native library cpnative through JNA: one fills a PointerByReference
 * and returns an Int, the other frees a pointer given a count.
 */
package com.renrilin.jna.linux

import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.Pointer
import com.sun.jna.ptr.PointerByReference

interface LinuxNetworkMountPointLib : Library {
    fun GetNetworkMountPoints(pointer: PointerByReference): Int
    fun FreeArrayPointer(pointer: Pointer, count: Int)

    companion object {
        // Loaded once, when the companion object is first used; if JNA cannot find cpnative, the
        // load throws an UnsatisfiedLinkError.
        val INSTANCE: LinuxNetworkMountPointLib = Native.load("cpnative", LinuxNetworkMountPointLib::class.java)
    }
}
