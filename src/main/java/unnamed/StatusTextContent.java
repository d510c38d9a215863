/*
 * Renders a status string as 14 sp text. Highlighted text is bold in the HIGHLIGHT color, and
 * other text uses normal weight in the secondary color. kind picks one of three call shapes: 0
 * passes no modifier, 1 passes ModifierObject.INSTANCE, and any other value passes extra arguments
 * with different flag values.
 */
package unnamed;

public final class StatusTextContent implements Function2 {
    public final int kind;
    public final boolean highlighted;
    public final String text;

    public StatusTextContent(int kind, String text, boolean highlighted) {
        this.kind = kind;
        this.highlighted = highlighted;
        this.text = text;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 or 1, such as 2 or -1, falls through to the default case.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // When shouldExecute returns false, skipToGroupEnd skips the text for this pass.
                if (composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    long color;
                    // Both branches open and close a group under their own keys, so the composer
                    // tells them apart. Only the plain branch reads a color from the locals inside
                    // its group.
                    if (this.highlighted) {
                        composer.startGroup(1107503892);
                        composer.endGroup(false);
                        color = TextUnit.HIGHLIGHT;
                    } else {
                        composer.startGroup(1107608796);
                        color = ((TextStyleState) composer.consume(ColorSchemeKt.LOCAL_COLORS)).secondary;
                        composer.endGroup(false);
                    }
                    FontWeights weight = this.highlighted ? FontWeights.BOLD : FontWeights.NORMAL;
                    long fontSize = CoreUtils.sp(14);
                    TextComposable.text(this.text, null, color, fontSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262058);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    long color;
                    if (this.highlighted) {
                        composer.startGroup(1962181217);
                        composer.endGroup(false);
                        color = TextUnit.HIGHLIGHT;
                    } else {
                        composer.startGroup(1962262313);
                        color = ((TextStyleState) composer.consume(ColorSchemeKt.LOCAL_COLORS)).secondary;
                        composer.endGroup(false);
                    }
                    FontWeights weight = this.highlighted ? FontWeights.BOLD : FontWeights.NORMAL;
                    long fontSize = CoreUtils.sp(14);
                    // Differs from kind 0 only in passing ModifierObject.INSTANCE as the modifier
                    // and in the flag values.
                    TextComposable.text(this.text, ModifierObject.INSTANCE, color, fontSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262056);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    long color;
                    if (this.highlighted) {
                        composer.startGroup(2129176793);
                        composer.endGroup(false);
                        color = TextUnit.HIGHLIGHT;
                    } else {
                        composer.startGroup(2129242017);
                        color = ((TextStyleState) composer.consume(ColorSchemeKt.LOCAL_COLORS)).secondary;
                        composer.endGroup(false);
                    }
                    FontWeights weight = this.highlighted ? FontWeights.BOLD : FontWeights.NORMAL;
                    long fontSize = CoreUtils.sp(14);
                    // Differs from kind 0 in the tenth and twelfth arguments and in the last three
                    // flag values.
                    TextComposable.text(this.text, null, color, fontSize, weight, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 24576, 24960, 241578);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
