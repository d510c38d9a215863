/*
 * User-validation failure state whose Integer message is passed on unchanged.
 */
package com.zoho.mestatusiq.util;

public final class LoadingStateForUserValidation$FAILURE
extends LoadingStateForUserValidation {
    public LoadingStateForUserValidation$FAILURE(Integer message) {
        super(message);
    }
}
