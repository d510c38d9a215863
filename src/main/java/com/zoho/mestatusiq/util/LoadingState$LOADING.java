/*
 * Loading state; mask 7 contains bit 4, so message is null.
 */
package com.zoho.mestatusiq.util;

public final class LoadingState$LOADING
extends LoadingState {
    public LoadingState$LOADING() {
        super(null, 7);
    }
}
