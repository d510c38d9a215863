package com.zoho.composeformlibrary.validators;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

/**
 * Pairs an error message with its check function; the extra constructors only supply default
 * pairs.
 */
public final class RangeValidator {
    public final Function1<Object, Boolean> validate;
    public final String errorText;

    @SuppressWarnings("unchecked")
    public RangeValidator(String errorText, Function1 validate) {
        this.validate = validate;
        this.errorText = errorText;
    }

    /**
     * Default pair: the blank-field message with a fixed check.
     */
    public RangeValidator() {
        this("This field should not be blank", RangeValidator::isNotBlank);
    }

    /**
     * variant goes only into the check function; the message is the same for every variant.
     */
    public RangeValidator(int variant) {
        this("Please enter a valid number.", value -> isNumberFrom(variant, value));
    }

    // Null, blank text and an empty collection count as blank.
    private static Boolean isNotBlank(Object value) {
        if (value == null) return false;
        if (value instanceof CharSequence) return !value.toString().trim().isEmpty();
        if (value instanceof Collection) return !((Collection<?>) value).isEmpty();
        return true;
    }

    // An empty entry is left alone; anything typed must be a whole number of at least min.
    private static Boolean isNumberFrom(int min, Object value) {
        if (value == null || value.toString().trim().isEmpty()) return true;
        try {
            return Integer.parseInt(value.toString().trim()) >= min;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
