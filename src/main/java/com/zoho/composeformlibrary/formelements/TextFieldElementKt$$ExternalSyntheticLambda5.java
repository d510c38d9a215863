/*
 * Callback that calls CheckBoxKt.TextFieldElement_lzXFJSw again with the text-field settings
 * captured at construction and the composer it is given. Text, labels, icons, line limits,
 * keyboard actions, flags, options, focus handling, transformation, max length and colors pass
 * through unchanged. The two changed words are run through updateChangedFlags on each call, and
 * defaults is passed as stored.
 */
package com.zoho.composeformlibrary.formelements;

import androidx.compose.foundation.MarqueeSpacing$Companion$$ExternalSyntheticLambda0;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldElementKt$$ExternalSyntheticLambda5 implements Function2 {
    public final boolean f$0;
    public final Modifier f$1;
    public final String f$2;
    public final String f$3;
    public final String f$4;
    public final Function2 f$5;
    public final Function2 f$6;
    public final Function1 f$7;
    public final int f$8;
    public final int f$9;
    public final KeyboardActions f$10;
    public final boolean f$11;
    public final boolean f$12;
    public final List f$13;
    /**
     * No f$14 exists; isError lands in f$15 and is passed right after the options list.
     */
    public final boolean f$15;
    public final boolean f$16;
    public final Function1 f$17;
    public final FocusRequester f$18;
    public final MarqueeSpacing$Companion$$ExternalSyntheticLambda0 f$19;
    public final int f$20;
    public final TextFieldColors f$21;
    public final int f$22;
    public final int f$23;
    /**
     * No f$24 exists; defaults is stored here and passed last, unchanged.
     */
    public final int f$25;

    /**
     * All 24 arguments are stored; changed, changed1 and defaults are kept for invoke rather than
     * used here.
     */
    public TextFieldElementKt$$ExternalSyntheticLambda5(boolean enabled, Modifier modifier, String value, String label, String placeholder, Function2 leadingIcon, Function2 trailingIcon, Function1 onValueChange, int minLines, int maxLines, KeyboardActions keyboardActions, boolean readOnly, boolean singleLine, List options, boolean isError, boolean interactive, Function1 onFocusChanged, FocusRequester focusRequester, MarqueeSpacing$Companion$$ExternalSyntheticLambda0 transformation, int maxLength, TextFieldColors colors, int changed, int changed1, int defaults) {
        this.f$0 = enabled;
        this.f$1 = modifier;
        this.f$2 = value;
        this.f$3 = label;
        this.f$4 = placeholder;
        this.f$5 = leadingIcon;
        this.f$6 = trailingIcon;
        this.f$7 = onValueChange;
        this.f$8 = minLines;
        this.f$9 = maxLines;
        this.f$10 = keyboardActions;
        this.f$11 = readOnly;
        this.f$12 = singleLine;
        this.f$13 = options;
        this.f$15 = isError;
        this.f$16 = interactive;
        this.f$17 = onFocusChanged;
        this.f$18 = focusRequester;
        this.f$19 = transformation;
        this.f$20 = maxLength;
        this.f$21 = colors;
        this.f$22 = changed;
        this.f$23 = changed1;
        this.f$25 = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        ((Number) obj2).intValue();
        // OR-ing 1 sets the lowest bit of the first changed word before processing; for example, a
        // stored 6 becomes 7. The second word gets no such bit.
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.f$22 | 1);
        int updateChangedFlags2 = AnchoredGroupPath.updateChangedFlags(this.f$23);
        // Arguments go in the order they were captured, with the composer after colors, then the
        // two processed flag words and the unchanged defaults last; reordering them would misalign
        // them with the target's parameters.
        CheckBoxKt.TextFieldElement_lzXFJSw(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, this.f$15, this.f$16, this.f$17, this.f$18, this.f$19, this.f$20, this.f$21, composer, updateChangedFlags, updateChangedFlags2, this.f$25);
        return Unit.INSTANCE;
    }
}
