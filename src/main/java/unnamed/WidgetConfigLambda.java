/*
 * A two-argument function that renders the widget status body from the stored snapshot, strings,
 * enabled flag, intents and callback. The kind 0, kind 1 and default branches all make the same
 * call with the same fixed flags, so kind does not change the result. The second argument is
 * unboxed but otherwise ignored.
 */
package unnamed;

import android.content.Intent;

public final class WidgetConfigLambda implements Function2 {
    public final int kind;
    public final WidgetContent content;
    public final StatusWidgetSnapshot snapshot;
    public final WidgetStrings strings;
    public final boolean enabled;
    public final Intent intent;
    public final Function1 callback;
    public final Intent extraIntent;

    public WidgetConfigLambda(WidgetContent widgetContent, StatusWidgetSnapshot statusWidgetSnapshot, WidgetStrings widgetStrings, boolean z, Intent intent, Function1 function1, Intent intent2, int i, int i2) {
        this.kind = i2;
        this.content = widgetContent;
        this.snapshot = statusWidgetSnapshot;
        this.strings = widgetStrings;
        this.enabled = z;
        this.intent = intent;
        this.callback = function1;
        this.extraIntent = intent2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // The first argument must be a ComposeScope and the second an Integer, or the
                // casts throw ClassCastException.
                ComposeScope composeScope = (ComposeScope) obj;
                ((Integer) obj2).intValue();
                // The changed flags come from the constant 2097217, whatever the caller passes in
                // obj2.
                int updated = ApiClientProvider.updateChangedFlags(2097217);
                this.content.renderStatusBody(this.snapshot, this.strings, this.enabled, this.intent, this.callback, this.extraIntent, composeScope, updated);
                return Unit.INSTANCE;
            }
            case 1: {
                ComposeScope composeScope2 = (ComposeScope) obj;
                ((Integer) obj2).intValue();
                int updated = ApiClientProvider.updateChangedFlags(2097217);
                this.content.renderStatusBody(this.snapshot, this.strings, this.enabled, this.intent, this.callback, this.extraIntent, composeScope2, updated);
                return Unit.INSTANCE;
            }
            default: {
                ComposeScope composeScope3 = (ComposeScope) obj;
                ((Integer) obj2).intValue();
                int updated = ApiClientProvider.updateChangedFlags(2097217);
                this.content.renderStatusBody(this.snapshot, this.strings, this.enabled, this.intent, this.callback, this.extraIntent, composeScope3, updated);
                return Unit.INSTANCE;
            }
        }
    }
}
