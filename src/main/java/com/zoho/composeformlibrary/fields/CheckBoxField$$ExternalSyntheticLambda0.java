/*
 * Callback taking a composer and an int that calls Field on a captured TextField, with changed
 * flags derived from the constant 9. The class id picks a switch branch, but both branches run the
 * same steps, so it does not change the result.
 */
package com.zoho.composeformlibrary.fields;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CheckBoxField$$ExternalSyntheticLambda0 implements Function2 {
    public final int $r8$classId;
    public final TextField f$0;

    /**
     * The middle int argument is ignored; only the field and the class id are kept.
     */
    public CheckBoxField$$ExternalSyntheticLambda0(TextField textField, int i, int classId) {
        this.$r8$classId = classId;
        this.f$0 = textField;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both variants recompose the captured field
        switch (this.$r8$classId) {
            case 0:
                ComposerImpl composer = (ComposerImpl) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(9);
                this.f$0.Field(updateChangedFlags, composer);
                return Unit.INSTANCE;
            default:
                ComposerImpl composer2 = (ComposerImpl) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags3 = AnchoredGroupPath.updateChangedFlags(9);
                this.f$0.Field(updateChangedFlags3, composer2);
                return Unit.INSTANCE;
        }
    }
}
