/*
 * Zero-argument callback that passes a captured value to a captured one-argument function and
 * returns Unit.
 */
package com.zoho.composeformlibrary.formelements;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RadioButtonElementKt$$ExternalSyntheticLambda0 implements Function0 {
    public final int $r8$classId;
    public final Function1 f$0;
    public final Object f$1;

    public RadioButtonElementKt$$ExternalSyntheticLambda0(Function1 callback, Object value, int classId) {
        this.$r8$classId = classId;
        this.f$0 = callback;
        this.f$1 = value;
    }

    @Override
    public final Object invoke() {
        // Either class id leads to the same call, f$0 applied to f$1.
        switch (this.$r8$classId) {
            case 0:
                this.f$0.invoke(this.f$1);
                return Unit.INSTANCE;
            default:
                this.f$0.invoke(this.f$1);
                return Unit.INSTANCE;
        }
    }
}
