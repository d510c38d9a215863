/*
 * Base for user-validation states: stores one unchecked Integer message, which may be null.
 */
package com.zoho.mestatusiq.util;

public abstract class LoadingStateForUserValidation {
    public final Integer message;

    public LoadingStateForUserValidation(Integer message) {
        this.message = message;
    }
}
