package com.zoho.mestatusiq.util

/**
 * Only bit 4 of defaultsMask is read; other set bits change nothing. Bit 4 of the mask means the
 * message was left at its default of null.
 */
sealed class LoadingState(message: String? = null, defaultsMask: Int = 0) {
    val message: String? = if (defaultsMask and 4 != 0) null else message

    // Mask 7 includes bit 4, so message is always null here.
    class START : LoadingState(null, 7)

    // Mask 7 includes bit 4, so message is always null here.
    class LOADING : LoadingState(null, 7)

    // Mask 5 is 4 plus 1; bit 4 is set, so message is always null.
    class DATASUCCESS : LoadingState(null, 5)

    /**
     * The message survives only when bit 4 of defaultsMask is clear; otherwise it is null.
     */
    class SUCCESS(message: String? = null, defaultsMask: Int = 0) : LoadingState(message, defaultsMask)

    /**
     * The message is kept only when defaultsMask lacks bit 4: 0 keeps it, 4 drops it.
     */
    class FAILURE(message: String? = null, defaultsMask: Int = 0) : LoadingState(message, defaultsMask)
}
