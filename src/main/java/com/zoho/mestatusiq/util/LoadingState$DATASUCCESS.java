/*
 * Data-success state; mask 5 includes bit 4, so message stays null.
 */
package com.zoho.mestatusiq.util;

public final class LoadingState$DATASUCCESS
extends LoadingState {
    public LoadingState$DATASUCCESS() {
        super(null, 5);
    }
}
