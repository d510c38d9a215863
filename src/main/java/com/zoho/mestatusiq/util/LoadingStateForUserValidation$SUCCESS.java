/*
 * Successful user-validation state that holds whatever Integer message the caller supplies.
 */
package com.zoho.mestatusiq.util;

public final class LoadingStateForUserValidation$SUCCESS
extends LoadingStateForUserValidation {
    public LoadingStateForUserValidation$SUCCESS(Integer message) {
        super(message);
    }
}
