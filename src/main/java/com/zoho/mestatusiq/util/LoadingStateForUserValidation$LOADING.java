/*
 * User-validation loading state; its Integer message is stored as given.
 */
package com.zoho.mestatusiq.util;

public final class LoadingStateForUserValidation$LOADING
extends LoadingStateForUserValidation {
    public LoadingStateForUserValidation$LOADING(Integer message) {
        super(message);
    }
}
