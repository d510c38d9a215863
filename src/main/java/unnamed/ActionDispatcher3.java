/*
 * Implements a Kotlin Function1 whose behaviour is fixed by the variant number given at
 * construction. invoke switches on that number, casts the argument to the type the branch expects
 * and returns a result, or Unit for branches that only act. The branches range from small adapters
 * (iterator, identity, null test, string form) through widget count getters and a night-mode test
 * to a database read and a dialog-showing handler. The shake branch shares the static weak
 * reference in GeneralUtilsKt across calls, so no second dialog is built while the stored one is
 * still showing.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.NetworkCapabilities;

import androidx.compose.animation.core.AnimationScope;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.zoho.mestatusiq.util.GeneralUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Kind 12 is the app's shake-to-feedback handler (StatusIqApplication registers it as
 * AppticsFeedback.shakeHandler). Each variant casts obj to its own type, so passing an argument of the wrong type for the chosen
 * variant throws ClassCastException.
 */
public final class ActionDispatcher3 implements Function1 {
    /**
     * Selects the branch in invoke; it is final, so one instance performs the same action on every
     * call.
     */
    public final int variant;

    public ActionDispatcher3(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        // Catching Throwable and handing it to rethrow lets checked exceptions from any branch
        // escape unchanged, although Function1.invoke declares none.
        try {
            Unit unit = Unit.INSTANCE;
            // Starts true and is cleared only by variant 22; no other branch reads it.
            boolean nightMode = true;
            switch (this.variant) {
                case 6:
                    return ((Sequence) obj).iterator();
                case 7:
                    return obj;
                case 8:
                    // Returns TRUE only for a null argument; this branch and variants 7 and 9
                    // accept an argument of any type.
                    return Boolean.valueOf(obj == null);
                case 9:
                    // A null argument yields the text null here instead of an exception.
                    return String.valueOf(obj);
                case 12:
                    Activity currentActivity = (Activity) obj;
                    // Dereferences the activity so that a null argument fails here with
                    // NullPointerException before any UI work.
                    currentActivity.getClass();
                    // When the check for internet and validated capabilities fails, only a toast
                    // with the no-internet text is shown and no dialog is built.
                    if (!GeneralUtilsKt.hasNetworkCapabilities(currentActivity, NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                        String message = currentActivity.getString(com.zoho.mestatusiq.R.string.no_internet);
                        message.getClass();
                        GeneralUtilsKt.showToast(currentActivity, message);
                    } else {
                        // Holds the last dialog this branch built; because the reference is weak,
                        // get can return null once the dialog has been collected, and that case is
                        // treated like no dialog.
                        Reference weakReference = GeneralUtilsKt.contextRef;
                        if (weakReference != null) {
                            AlertDialog alertDialog = (AlertDialog) weakReference.get();
                            if (alertDialog != null && alertDialog.isShowing()) {
                                // A dialog already on screen turns a repeated shake into a no-op
                                // instead of stacking a second dialog.
                                return unit;
                            }
                        }
                        // The feedback and report-bug buttons each get a listener bound to this
                        // activity, told apart by its first argument; the neutral button gets its
                        // own listener.
                        AlertDialog dialog = new AlertDialog.Builder(currentActivity)
                                .setTitle(currentActivity.getString(com.zoho.mestatusiq.R.string.apptics_shake_alert_title))
                                .setPositiveButton(currentActivity.getString(com.zoho.mestatusiq.R.string.apptics_feedback_navbar_title_feedback), new ShakeDialogListener(0, currentActivity))
                                .setNegativeButton(currentActivity.getString(com.zoho.mestatusiq.R.string.apptics_feedback_navbar_title_reportbug), new ShakeDialogListener(1, currentActivity))
                                .setNeutralButton(currentActivity.getString(com.zoho.mestatusiq.R.string.apptics_shake_alert_dont_show_again), new DismissListener(0)).create();
                        // Replaces the stored reference so the showing check above tests this
                        // dialog on the next call.
                        GeneralUtilsKt.contextRef = new WeakReference<>(dialog);
                        dialog.show();
                    }
                    return unit;
                case 13:
                    // Variants 13 to 18 each read one count from the widget snapshot: incident,
                    // maintenance and scheduled for 13 to 15, and the same three again for 16 to
                    // 18.
                    return Integer.valueOf(((StatusWidgetSnapshot) obj).getIncidentCount());
                case 14:
                    return Integer.valueOf(((StatusWidgetSnapshot) obj).getMaintenanceCount());
                case 15:
                    return Integer.valueOf(((StatusWidgetSnapshot) obj).getScheduledCount());
                case 16:
                    return Integer.valueOf(((StatusWidgetSnapshot) obj).getIncidentCount());
                case 17:
                    return Integer.valueOf(((StatusWidgetSnapshot) obj).getMaintenanceCount());
                case 18:
                    return Integer.valueOf(((StatusWidgetSnapshot) obj).getScheduledCount());
                case 21:
                    AnimationScope state = (AnimationScope) obj;
                    return unit;
                case 22:
                    Resources resources = (Resources) obj;
                    resources.getClass();
                    // An undefined or "no" night-mode setting gives false.
                    if ((resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES) {
                        // Masking keeps only the night bits. A uiMode of 0x21 (night yes plus
                        // normal type) masks to 0x20 and keeps nightMode true, while 0x11 masks to
                        // 0x10 and clears it.
                        nightMode = false;
                    }
                    return Boolean.valueOf(nightMode);
                case 23:
                    SQLiteConnection db = (SQLiteConnection) obj;
                    db.getClass();
                    // Yields each distinct work_spec_id in SystemIdInfo as text, in the order the
                    // database returns them; an empty table gives an empty list.
                    SQLiteStatement statement = db.prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
                    try {
                        ArrayList workSpecIds = new ArrayList();
                        // step advances one row per call and returns false after the last row,
                        // which ends the loop.
                        while (statement.step()) {
                            workSpecIds.add(statement.getText(0));
                        }
                        return workSpecIds;
                    } finally {
                        // Closing in finally releases the statement even when step or getText
                        // throws.
                        statement.close();
                    }
                case 24:
                    ((Float) obj).getClass();
                    return unit;
                case 26:
                    ((String) obj).getClass();
                    return unit;
                default:
                    // Kinds 0-5, 10, 11, 19, 20, 25 and 27 up are library bodies that stand in the
                    // left-out ActionDispatcher3Merged; nothing built makes them.
                    throw new IllegalArgumentException("ActionDispatcher3 kind " + this.variant);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so the original Throwable is thrown as is.
        // The RuntimeException return type only lets callers write throw rethrow(...), so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
