/*
 * Static wrappers that each make one platform call on ActivityOptions, BroadcastOptions or
 * Context.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class ActivityOptionsHelper {
    public static void allowBackgroundActivityStart(ActivityOptions options) {
        options.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static void allowBackgroundActivityStartIfVisible(ActivityOptions options) {
        options.setPendingIntentBackgroundActivityStartMode(4);
    }

    public static BroadcastOptions enableShareIdentity(BroadcastOptions options) {
        // Returns the options object from the setter, so calls can be chained.
        return options.setShareIdentityEnabled(true);
    }

    public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle options) {
        // The null permission argument sends without requiring a receiver permission, and the
        // Bundle supplies broadcast options.
        context.sendBroadcast(intent, null, options);
    }
}
