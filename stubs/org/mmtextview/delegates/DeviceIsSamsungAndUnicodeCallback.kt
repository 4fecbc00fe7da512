package org.mmtextview.delegates

/**
 * STAND-IN for org.mmtextview's callback: told when the device turns out to be a Samsung one with
 * a Unicode font, after which the screen is built again.
 */
interface DeviceIsSamsungAndUnicodeCallback {
    fun onDetectDeviceIsSamsungAndUnicode()
}
