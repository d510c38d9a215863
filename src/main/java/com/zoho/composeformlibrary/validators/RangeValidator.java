package com.zoho.composeformlibrary.validators;

import androidx.compose.foundation.lazy.LazyListState$$ExternalSyntheticLambda3;
import androidx.room.TransactorKt$$ExternalSyntheticLambda0;

import kotlin.jvm.functions.Function1;

/**
 * Pairs an error message with its check function; the extra constructors only supply default
 * pairs.
 */
public final class RangeValidator {
    public final Function1 validate;
    public final String errorText;

    public RangeValidator(String errorText, Function1 validate) {
        this.validate = validate;
        this.errorText = errorText;
    }

    /**
     * Default pair: the blank-field message with a fixed check.
     */
    public RangeValidator() {
        this("This field should not be blank", new TransactorKt$$ExternalSyntheticLambda0(12));
    }

    /**
     * variant goes only into the check function; the message is the same for every variant.
     */
    public RangeValidator(int variant) {
        this("Please enter a valid number.", new LazyListState$$ExternalSyntheticLambda3(variant));
    }
}
