package com.zoho.mestatusiq.util;

public abstract class LoadingState {
    public final String message;

    /**
     * Only bit 4 of defaultsMask is read; other set bits change nothing.
     */
    public LoadingState(String message, int defaultsMask) {
        // Bit 4 of the mask means the message was left at its default of null
        String resolvedMessage = (defaultsMask & 4) != 0 ? null : message;
        this.message = resolvedMessage;
    }
}
