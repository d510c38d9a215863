/*
 * Refresh state for user validation, which stores the given Integer message unchanged.
 */
package com.zoho.mestatusiq.util;

public final class LoadingStateForUserValidation$REFRESH
extends LoadingStateForUserValidation {
    public LoadingStateForUserValidation$REFRESH(Integer message) {
        super(message);
    }
}
