/*
 * Starting user-validation state; the Integer message is kept exactly as passed.
 */
package com.zoho.mestatusiq.util;

public final class LoadingStateForUserValidation$START
extends LoadingStateForUserValidation {
    public LoadingStateForUserValidation$START(Integer message) {
        super(message);
    }
}
