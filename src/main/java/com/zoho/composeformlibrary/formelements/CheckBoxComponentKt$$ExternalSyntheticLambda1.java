/*
 * Callback that calls CheckBoxKt.CheckBoxComponent again with eight captured arguments: checked
 * state, modifier, label, enabled, change callback, read-only and error flags, and an options
 * list. Each call passes the composer it receives and changed flags built from the constant 1.
 */
package com.zoho.composeformlibrary.formelements;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CheckBoxComponentKt$$ExternalSyntheticLambda1 implements Function2 {
    public final boolean f$0;
    public final Modifier f$1;
    public final String f$2;
    public final boolean f$3;
    public final Function1 f$4;
    public final boolean f$5;
    public final boolean f$6;
    public final List f$7;

    /**
     * The trailing changed argument is accepted but not stored, so it has no effect on later
     * calls.
     */
    public CheckBoxComponentKt$$ExternalSyntheticLambda1(boolean checked, Modifier modifier, String label, boolean enabled, Function1 onCheckedChange, boolean readOnly, boolean isError, List options, int changed) {
        this.f$0 = checked;
        this.f$1 = modifier;
        this.f$2 = label;
        this.f$3 = enabled;
        this.f$4 = onCheckedChange;
        this.f$5 = readOnly;
        this.f$6 = isError;
        this.f$7 = options;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1);
        CheckBoxKt.CheckBoxComponent(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
