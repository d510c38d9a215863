/*
 * Checks an input string against a FormField's rules and records the result in that field. Every
 * mode, including any unlisted value, runs the same steps: clear the errors, run each rule's
 * validator, add the message of each failing rule, then set isValid and set isValidated to true.
 * The result is always h77.a.
 */
package unnamed;

import java.util.List;

public final class SearchFilterCallback implements ve2 {
    public final int mode;
    public final FormField state;

    public SearchFilterCallback(FormField formField, int mode) {
        this.mode = mode;
        this.state = formField;
    }

    @Override
    public final Object invoke(Object input) {
        int mode = this.mode;
        h77 unit = h77.a;
        boolean allValid = true;
        FormField state = this.state;
        // The input must be a String, or the cast throws ClassCastException; each validator result
        // is cast to Boolean and unboxed, so a null result throws NullPointerException.
        String inputStr = (String) input;
        switch (mode) {
            case 0:
                // Clearing first removes messages left by an earlier call, and allValid only turns
                // false when a rule fails. Example: with rules A and B where only B fails, errors
                // ends as [B's message] and isValid is false; with no rules, errors stays empty
                // and isValid is true.
                state.errors.clear();
                for (ValidationRule rule : (List<ValidationRule>) state.rules) {
                    if (!((Boolean) rule.validator.invoke(inputStr)).booleanValue()) {
                        state.errors.add(rule.errorMessage);
                        allValid = false;
                    }
                }
                state.isValid.setValue(Boolean.valueOf(allValid));
                state.isValidated.setValue(Boolean.TRUE);
                return unit;
            case 1:
                state.errors.clear();
                for (ValidationRule rule : (List<ValidationRule>) state.rules) {
                    if (!((Boolean) rule.validator.invoke(inputStr)).booleanValue()) {
                        state.errors.add(rule.errorMessage);
                        allValid = false;
                    }
                }
                state.isValid.setValue(Boolean.valueOf(allValid));
                state.isValidated.setValue(Boolean.TRUE);
                return unit;
            case 2:
                state.errors.clear();
                for (ValidationRule rule : (List<ValidationRule>) state.rules) {
                    if (!((Boolean) rule.validator.invoke(inputStr)).booleanValue()) {
                        state.errors.add(rule.errorMessage);
                        allValid = false;
                    }
                }
                state.isValid.setValue(Boolean.valueOf(allValid));
                state.isValidated.setValue(Boolean.TRUE);
                return unit;
            default:
                FormField field = state;
                field.errors.clear();
                for (ValidationRule rule : (List<ValidationRule>) field.rules) {
                    if (!((Boolean) rule.validator.invoke(inputStr)).booleanValue()) {
                        field.errors.add(rule.errorMessage);
                        allValid = false;
                    }
                }
                field.isValid.setValue(Boolean.valueOf(allValid));
                field.isValidated.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
