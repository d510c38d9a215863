/*
 * Action over a gesture state whose effect depends on kind. Kind 0 returns the state itself; any
 * other kind resets the state and returns Unit.
 */
package unnamed;

public final class ResetStateAction extends LambdaBase implements Action {
    public final int kind;
    public final GestureState state;

    public ResetStateAction(GestureState gestureState, int i) {
        super(0);
        this.kind = i;
        this.state = gestureState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        GestureState gestureState = this.state;
        Object obj = gestureState;
        switch (i) {
            case 0:
                break;
            default:
                // Clears the pressed and active flags and hides all four toolbar items.
                gestureState.pressed.setValue(Boolean.FALSE);
                gestureState.setActive(false);
                ToolbarState toolbarState = gestureState.toolbar;
                toolbarState.firstItemVisible.setValue(Boolean.FALSE);
                toolbarState.secondItemVisible.setValue(Boolean.FALSE);
                toolbarState.thirdItemVisible.setValue(Boolean.FALSE);
                toolbarState.fourthItemVisible.setValue(Boolean.FALSE);
                // Restores neutral values: an unspecified font size, scale factors of 1, the
                // default rotation and a zero offset.
                gestureState.fontSize = ValueDefaults.UNSPECIFIED;
                gestureState.scale = 1.0f;
                gestureState.scaleY = 1.0f;
                EventBuffer eventBuffer = gestureState.job;
                // The event buffer may be null. When present, every slot is nulled and its size is
                // set to 0, so old events are not kept.
                if (eventBuffer != null) {
                    ArrayUtils.fill(eventBuffer.buffer, null);
                    eventBuffer.size = 0;
                }
                gestureState.rotationState = DefaultStateKind.DEFAULT;
                gestureState.offset = 0L;
                obj = Unit.INSTANCE;
                break;
        }
        return obj;
    }
}
