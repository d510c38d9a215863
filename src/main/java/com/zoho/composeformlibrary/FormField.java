package com.zoho.composeformlibrary;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept at runtime so the marker can be read through reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface FormField {
}
