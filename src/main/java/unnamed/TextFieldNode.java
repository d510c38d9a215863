/*
 * Form field that edits its string value in a rich text editor. Content parses the stored value
 * with HtmlUtils.parseHtml into an editor value and a list, and keeps these, the last seen string
 * and the plain text in remembered states. It passes two EditorChangeHandler callbacks to
 * RichTextEditor. onValueChange turns an edited value back into a string with
 * HtmlUtils.renderWithAnnotations and writes it to the field, validating only when the plain text
 * changed.
 */
package unnamed;

import java.util.List;

public final class TextFieldNode extends ValidatedField {
    public final boolean readOnly2;
    public final boolean enabled2;
    public final Action onFocus2;
    public final EditorOptions state2;


    /**
     * Set bits in {@code defaults} replace the matching optional argument with its default value.
     */
    public TextFieldNode(boolean readOnly, String key, String label, ValidatedForm validatedForm, Modifier2 modifier, FormField state, boolean enabled, Function1 onChange, boolean enabled2, Action onFocus, EditorOptions state2, int defaults) {
        // Bit 4 drops label, 0x40 forces enabled to true and 0x200 drops onChange; for example,
        // defaults = 0x44 gives a null label and an enabled field. The other super arguments are
        // fixed, and readOnly, key, validatedForm, modifier and state have no bits.
        super(state, (defaults & 4) != 0 ? null : label, key, validatedForm, 0, null, (defaults & 0x40) != 0 ? true : enabled, true, false, false, modifier, null, null, (defaults & 0x200) != 0 ? null : onChange, 29488);
        this.readOnly2 = readOnly;
        // Bit 0x400 forces enabled2 to false, and 0x800 drops onFocus.
        this.enabled2 = (defaults & 0x400) != 0 ? false : enabled2;
        this.onFocus2 = (defaults & 0x800) == 0 ? onFocus : null;
        this.state2 = state2;
    }

    public static final void onValueChange(TextFieldNode node, MutableStateHolder lastText, MutableStateHolder plainText, MutableStateHolder lineState, RichTextValue value, List lineList) {
        String currentValue = HtmlUtils.renderWithAnnotations(value, lineList);
        String newText = value.text;
        // This must be computed before lastText is overwritten below, or every edit would compare
        // equal.
        boolean textChanged = !Intrinsics.areEqual(newText, (String) lastText.getValue());

        plainText.setValue(currentValue);
        lastText.setValue(newText);
        lineState.setValue(lineList);

        // A change in plain text runs validation. An edit that keeps the same text writes the
        // string to both value states and calls onChange without validating.
        if (textChanged) {
            node.setValueAndValidate(currentValue, node.validator);
        } else {
            node.valueState.setValue(currentValue);
            node.state.value.setValue(currentValue);
            Function1 onChange = node.onChange;
            if (onChange != null) {
                onChange.invoke(currentValue);
            }
        }
    }

    public final void Content(int changed, ComposeScope composer) {
        composer.startRestartGroup(-212430025);
        // Adds 4 when this node differs from the last composition and 2 otherwise; the low two
        // bits then decide in shouldExecute whether the body runs.
        int flags = changed | (composer.changed(this) ? 4 : 2);
        if (composer.shouldExecute((flags & 1), (flags & 3) != 2)) {
            // State is reloaded before the enabled check, so a disabled field still refreshes from
            // its state.
            this.reloadFromState();
            // A disabled field renders nothing. It closes the restart group early and registers a
            // restart of kind 0 so that it can be recomposed.
            if (!this.enabled) {
                NodeKey scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateBlock = new RestartContent(this, changed, 0);
                }
                return;
            }

            // Each rememberedValue call reads the next slot in order, so these blocks must run in
            // the same order and number on every pass. Each block computes its value only on the
            // first pass, when the slot is EMPTY.
            Object cached = composer.rememberedValue();
            ObservableValue state = this.valueState;
            if (cached == ComposerConstants.EMPTY) {
                cached = HtmlUtils.parseHtml((String) state.getValue());
                composer.updateRememberedValue(cached);
            }
            NameValuePair parsed = (NameValuePair) cached;
            cached = composer.rememberedValue();
            if (cached == ComposerConstants.EMPTY) {
                cached = HtmlUtils.createState(parsed.first);
                composer.updateRememberedValue(cached);
            }
            MutableStateHolder editorState = (MutableStateHolder) cached;
            cached = composer.rememberedValue();
            if (cached == ComposerConstants.EMPTY) {
                cached = HtmlUtils.createState(parsed.second);
                composer.updateRememberedValue(cached);
            }
            MutableStateHolder annotatedStrings = (MutableStateHolder) cached;
            cached = composer.rememberedValue();
            if (cached == ComposerConstants.EMPTY) {
                // A null stored value is remembered as an empty string.
                String current = (String) state.getValue();
                cached = HtmlUtils.createState(current == null ? "" : current);
                composer.updateRememberedValue(cached);
            }
            MutableStateHolder lastText = (MutableStateHolder) cached;
            cached = composer.rememberedValue();
            if (cached == ComposerConstants.EMPTY) {
                cached = HtmlUtils.createState(((RichTextValue) parsed.first).text);
                composer.updateRememberedValue(cached);
            }
            MutableStateHolder plainText = (MutableStateHolder) cached;
            cached = composer.rememberedValue();
            if (cached == ComposerConstants.EMPTY) {
                cached = HtmlUtils.createState(parsed.second);
                composer.updateRememberedValue(cached);
            }
            MutableStateHolder lineState = (MutableStateHolder) cached;
            String html = (String) state.getValue();
            if (html == null) html = "";
            // Re-parse when the stored value was changed from outside the editor.
            if (!html.equals(lastText.getValue())) {
                // All five states are reset together, so the editor value, the list and the
                // comparison string agree on the new stored value.
                NameValuePair reparsed = HtmlUtils.parseHtml(html);
                List annotatedList = (List) reparsed.second;
                RichTextValue first = (RichTextValue) reparsed.first;
                editorState.setValue(first);
                annotatedStrings.setValue(annotatedList);
                lastText.setValue(html);
                plainText.setValue(first.text);
                lineState.setValue(annotatedList);
            }
            RichTextValue editorValue = (RichTextValue) editorState.getValue();
            // When flags & 14 already equals 4, the node is known to have changed; otherwise the
            // composer is asked. A new handler is built only in that case or on the first pass.
            boolean invalid = ((flags & 14) != 4 ? composer.changed(this) : true);
            cached = composer.rememberedValue();
            if (invalid || cached == ComposerConstants.EMPTY) {
                // This kind 0 handler takes editorState first; the handler below swaps the first
                // two states and uses kind 1.
                cached = new EditorChangeHandler(editorState, annotatedStrings, this, plainText, lastText, lineState, 0);
                composer.updateRememberedValue(cached);
            }
            Modifier2 appliedModifier = this.modifier;
            // A null modifier is replaced by EmptyModifier.INSTANCE before it reaches the editor.
            if (appliedModifier == null) {
                appliedModifier = EmptyModifier.INSTANCE;
            }
            FormField field = this.state;
            boolean hasError = field.hasError();
            List errors = field.errors;
            List linesList = (List) annotatedStrings.getValue();
            invalid = ((flags & 14) != 4 ? composer.changed(this) : true);
            Object linesHandler = composer.rememberedValue();
            if (invalid || linesHandler == ComposerConstants.EMPTY) {
                linesHandler = new EditorChangeHandler(annotatedStrings, editorState, this, plainText, lastText, lineState, 1);
                composer.updateRememberedValue(linesHandler);
            }
            RichTextEditorKt.RichTextEditor(this.readOnly2, editorValue, (Function1) cached, this.label, appliedModifier, this.key, this.readOnly, hasError, errors, 0, null, linesList, (Function1) linesHandler, this.enabled2, this.onFocus2, this.state2, composer, 0);
        } else {
            // Nothing changed, so the remembered states keep their values and the editor is not
            // called again.
            composer.skipToGroupEnd();
        }
        NodeKey scope = composer.endRestartGroup();
        if (scope != null) {
            // A restart after a full pass uses kind 1, while the early return for a disabled field
            // uses kind 0.
            scope.updateBlock = new RestartContent(this, changed, 1);
        }
    }
}
