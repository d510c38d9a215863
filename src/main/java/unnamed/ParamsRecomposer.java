/*
 * Two-argument callback that redraws one of three RichTextEditorKt pieces chosen by kind: 0 for
 * FormatToolbar, 1 for BlockStyleSelector, and any other value for LabeledItemList. value and
 * items hold the arguments specific to each piece; enabled and checked are passed straight
 * through.
 */
package unnamed;

import java.util.List;

public final class ParamsRecomposer implements gf2 {
    public final int kind;
    public final Object value;
    public final boolean enabled;
    public final boolean checked;
    public final Object items;
    public final int flags;

    /**
     * kind comes from the last parameter, so this constructor serves kinds 0 and 1; function is
     * stored in items.
     */
    public ParamsRecomposer(boolean z, boolean z2, Object obj, df2 function, int i, int i2) {
        this.kind = i2;
        this.enabled = z;
        this.checked = z2;
        this.value = obj;
        this.items = function;
        this.flags = i;
    }

    /**
     * Fixes kind 2, storing the label in value and the list in items.
     */
    public ParamsRecomposer(String str, boolean z, boolean z2, List list, int i) {
        this.kind = 2;
        this.value = str;
        this.enabled = z;
        this.checked = z2;
        this.items = list;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        h77 unit = h77.a;
        // Every branch passes flags through nf3.C with the lowest bit forced on: for example, 6
        // becomes 7 and 7 stays 7.
        int i2 = this.flags;
        Object obj3 = this.items;
        Object obj4 = this.value;
        switch (i) {
            case 0:
                // The second argument must be a non-null Integer. Its value is ignored, and a null
                // throws at the getClass() call.
                TextFormatToolbarState textFormatToolbarState = (TextFormatToolbarState) obj4;
                se2 action = (se2) obj3;
                qg2 composeScope = (qg2) obj;
                ((Integer) obj2).getClass();
                RichTextEditorKt.FormatToolbar(this.enabled, this.checked, textFormatToolbarState, action, composeScope, nf3.C(i2 | 1));
                return unit;
            case 1:
                BlockStyle blockStyle = (BlockStyle) obj4;
                ve2 function1 = (ve2) obj3;
                qg2 composeScope2 = (qg2) obj;
                ((Integer) obj2).getClass();
                RichTextEditorKt.BlockStyleSelector(this.enabled, this.checked, blockStyle, function1, composeScope2, nf3.C(i2 | 1));
                return unit;
            default:
                String str = (String) obj4;
                List list = (List) obj3;
                qg2 composeScope3 = (qg2) obj;
                ((Integer) obj2).getClass();
                RichTextEditorKt.LabeledItemList(str, this.enabled, this.checked, list, composeScope3, nf3.C(i2 | 1));
                return unit;
        }
    }
}
