/*
 * Base for a form input that mirrors a FormField while keeping its own value state, which starts
 * at null. reloadFromState copies the field's value into that local state. setValueAndValidate
 * pushes a new value the other way, marks the field touched, validates the form and then notifies
 * onChange.
 */
package unnamed;

public abstract class ValidatedField {
    public final boolean enabled;
    public final boolean hasFocus;
    public final String key;
    public final String label;
    public final int minLines;
    public final Modifier2 modifier;
    public final Function1 onChange;
    public final Function1 onFocus;
    public final boolean readOnly;
    public final FormField state;
    public final boolean singleLine;
    public final boolean visible;
    public final KeyboardConfig keyboardOptions;
    public final ValueState valueState;
    public final ValidatedForm validator;
    public final VisualTransformation visualTransformation;

    // bits of i2 mark arguments left at their defaults
    public ValidatedField(FormField formField, String str, String str2, ValidatedForm validatedForm, int i, VisualTransformation visualTransformation, boolean z, boolean z2, boolean z3, boolean z4, Modifier2 modifier2, KeyboardConfig keyboardConfig, Function1 function1, Function1 function12, int i2) {
        // Example: i2 of 0x12 sets bits 0x2 and 0x10, so key becomes null and minLines 1, and
        // every other argument is used as given.
        VisualTransformation transformation = (i2 & 0x20) != 0 ? DeviceCompat.DefaultTransformation : visualTransformation;
        KeyboardConfig keyboard = (i2 & 0x1000) != 0 ? new KeyboardConfig(6) : keyboardConfig;
        String resolvedKey = (i2 & 2) != 0 ? null : str;
        int lines = (i2 & 0x10) != 0 ? 1 : i;
        boolean single = (i2 & 0x100) != 0 ? false : z3;
        // When bit 0x400 is set, visible is forced to true whatever z4 says.
        boolean shown = (i2 & 0x400) == 0 ? z4 : true;
        Function1 focus = (i2 & 0x2000) != 0 ? null : function1;
        this.state = formField;
        this.key = resolvedKey;
        this.label = str2;
        this.validator = validatedForm;
        this.minLines = lines;
        this.visualTransformation = transformation;
        this.enabled = z;
        this.readOnly = z2;
        this.singleLine = single;
        // hasFocus is always false here; no constructor argument sets it.
        this.hasFocus = false;
        this.visible = shown;
        this.modifier = modifier2;
        this.keyboardOptions = keyboard;
        this.onFocus = focus;
        this.onChange = function12;
        this.valueState = HtmlUtils.createState(null);
    }

    public final void reloadFromState() {
        Object value = this.state.value.getValue();
        this.valueState.setValue(value);
    }

    public final void setValueAndValidate(Object obj, ValidatedForm validatedForm) {
        // Calling getClass on a null form throws a NullPointerException before any state changes.
        validatedForm.getClass();
        ValueState valueState = this.valueState;
        valueState.setValue(obj);
        FormField formField = this.state;
        // The field gets the value read back from valueState, touched is set before validate(true)
        // runs, and onChange fires last.
        formField.value.setValue(valueState.getValue());
        formField.touched.setValue(Boolean.TRUE);
        validatedForm.validate(true);
        Function1 function1 = this.onChange;
        if (function1 != null) {
            function1.invoke(obj);
        }
    }
}
