/*
 * Captures every argument of a renderAccountSwitcher call so the call can be replayed later as a
 * two-argument callback. invoke treats its first argument as the composer and its second as a
 * boxed Integer, which must be non-null.
 */
package unnamed;

import android.content.Intent;

public final class LaunchRequest implements Function2 {

    public final WidgetContent viewModel;

    public final StatusWidgetSnapshot account;

    public final WidgetStrings context;

    public final int requestCode;

    public final boolean isFirst;

    public final boolean isLast;

    public final Intent primaryIntent;

    public final Intent fallbackIntent;

    public final int flags;

    public LaunchRequest(WidgetContent widgetContent, StatusWidgetSnapshot snapshot, WidgetStrings strings, int requestCode, boolean isFirst, boolean isLast, Intent intent, Intent intent2, int flags) {
        this.viewModel = widgetContent;
        this.account = snapshot;
        this.context = strings;
        this.requestCode = requestCode;
        this.isFirst = isFirst;
        this.isLast = isLast;
        this.primaryIntent = intent;
        this.fallbackIntent = intent2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        qg2 composer = (qg2) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is set before nf3.C; e.g. flags 6 becomes 7, and odd flags stay as they are.
        int updatedFlags = nf3.C(this.flags | 1);
        this.viewModel.renderAccountSwitcher(this.account, this.context, this.requestCode, this.isFirst, this.isLast, this.primaryIntent, this.fallbackIntent, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
