/*
 * Start state; mask 7 has bit 4 set, which leaves message null.
 */
package com.zoho.mestatusiq.util;

public final class LoadingState$START
extends LoadingState {
    public LoadingState$START() {
        super(null, 7);
    }
}
