/*
 * Captures card settings and, when called with a content slot, a compose scope and change flags,
 * renders them as a SurfaceCard. The card also gets a remembered ContentLambda built from the
 * enabled flag, the flow holder, the style and the modifier state.
 */
package unnamed;

public final class ContentWrapper implements Function3 {
    public final ContentColors colors;
    public final Function2 content;
    public final boolean enabled;
    public final String label;
    public final ModifierState modifierState;
    public final ContentStyle shape;
    public final EventFlowHolder typography;
    public final boolean visible;

    public ContentWrapper(String str, boolean z, boolean z2, ContentColors contentColors, EventFlowHolder eventFlowHolder, Function2 function2, ContentStyle contentStyle, ModifierState modifierState) {
        this.label = str;
        this.enabled = z;
        this.visible = z2;
        this.colors = contentColors;
        this.typography = eventFlowHolder;
        this.content = function2;
        this.shape = contentStyle;
        this.modifierState = modifierState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i;
        Function2 function2 = (Function2) obj;
        ComposeScope scope = (ComposeScope) obj2;
        int intValue = ((Number) obj3).intValue();
        // When bits 1 and 2 of the flags are both clear, the slot's change state is worked out
        // here: 4 if the scope reports function2 changed, else 2.
        if ((intValue & 6) == 0) {
            if (scope.changed(function2)) {
                i = 4;
            } else {
                i = 2;
            }
            intValue |= i;
        }
        // The second argument is false only when bits 1 and 4 are set and bit 0 is clear. For
        // example, 18 gives false and 20 gives true.
        if (scope.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            PolicyUtils policyUtils = PolicyUtils.INSTANCE;
            String str = this.label;
            boolean z = this.enabled;
            boolean z2 = this.visible;
            ContentColors contentColors = this.colors;
            EventFlowHolder flowHolder = this.typography;
            Function2 function22 = this.content;
            ContentStyle contentStyle = this.shape;
            ModifierState modifierState = this.modifierState;
            Callback innerContent = LoaderComposables.rememberComposableLambda(-656940872, new ContentLambda(z, flowHolder, contentStyle, modifierState, 1), scope);
            // (intValue << 3) & 112 shifts the slot's low flag bits up by three for the callee, so
            // 4 becomes 32.
            policyUtils.SurfaceCard(str, function2, z, z2, contentColors, flowHolder, false, null, function22, null, null, contentStyle, null, innerContent, scope, (intValue << 3) & 112, 32768);
        } else {
            scope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
