/*
 * Turns sensor readings into shake gestures and, after enough of them in quick succession, prompts
 * the user on the current activity to give feedback. Each reading's magnitude in g is compared
 * with a shared threshold; accepted shakes are debounced and counted in the two instance fields.
 * Reaching the required count either runs a registered shake handler or captures a screenshot and
 * shows a dialog. The threshold, required count, handler and prompt-shown flag are static fields
 * of ShakeFeedback rather than state of this listener.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.WindowManager;

import com.zoho.apptics.feedback.AppticsFeedbackModuleImpl;
import com.zoho.apptics.feedback.ui.IZAFeedbackActivity;
import com.zoho.apptics.feedback.ui.IZAFeedbackDiagnosticsActivity;
import com.zoho.apptics.feedback.ui.IZAImageAnnotationActivity;
import com.zoho.mestatusiq.R;

import java.io.File;
import java.util.LinkedHashSet;

public final class ShakeDetector implements SensorEventListener {

    /**
     * Counts shakes from accelerometer readings and, once enough of them have
     * been detected, offers the feedback prompt on the current activity.
     *
     * @param event the sensor reading, may be null
     */
    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event == null) {
            return;
        }

        // Reads the first three values; an event with fewer would throw
        // ArrayIndexOutOfBoundsException.
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        float gX = x / SensorManager.GRAVITY_EARTH;
        float gY = y / SensorManager.GRAVITY_EARTH;
        float gZ = z / SensorManager.GRAVITY_EARTH;

        // Dividing by standard gravity makes the magnitude read in g: a reading of (0, 0, 9.80665)
        // gives 1.0, while (0, 19.6133, 9.80665) gives sqrt(4 + 1), about 2.24.
        float gForce = (float) Math.sqrt((gZ * gZ) + ((gY * gY) + (gX * gX)));

        ShakeFeedback config = ShakeFeedback.INSTANCE;

        if (gForce > ShakeFeedback.threshold) {
            LogSettings logSettings = LogUtils.settings;
            long now = System.currentTimeMillis();
            // ignore shake events too close to each other (500ms)
            if (this.lastShakeTime + 500 > now) {
                return;
            }

            // reset the shake count after 2 seconds of no shakes
            if (this.lastShakeTime + 2000 < now) {
                this.shakeCount = 0;
            }

            // Only accepted shakes update the timestamp, so readings dropped by the 500 ms check
            // do not extend the window. Example: shakes at t, t+600 and t+1200 ms count 1, 2 and
            // 3; the next at t+3500 is more than 2000 ms after t+1200, so the count restarts at 1.
            this.lastShakeTime = now;
            this.shakeCount++;

            if (this.shakeCount >= ShakeFeedback.requiredShakes) {
                // The count resets as soon as the target is reached, before any check below, so a
                // suppressed prompt still needs a full new series of shakes.
                this.shakeCount = 0;

                AppticsFeedbackModuleImpl module = ShakeFeedback.module;

                // Continues only when the value stored under this key reads true, which is also
                // the default when nothing is stored.
                if (!module.m().getBoolean("dontShowShakePopUp", true)) {
                    return;
                }

                Activity activity = module.i();

                // No prompt without a current activity, on the feedback, diagnostics or annotation
                // screens, or while an earlier prompt is marked as shown.
                if (activity == null || activity instanceof IZAFeedbackActivity || activity instanceof IZAFeedbackDiagnosticsActivity ||
                        activity instanceof IZAImageAnnotationActivity || ShakeFeedback.isPromptShown) {
                    return;
                }

                // A registered handler replaces the built-in dialog completely: no screenshot is
                // taken and isPromptShown is not set here.
                ActionDispatcher3 action = ShakeFeedback.shakeHandler;
                if (action != null) {
                    action.invoke(activity);
                } else {
                    Object result;
                    // Any throwable while capturing or building the dialog becomes a failure
                    // result instead of escaping the sensor callback.
                    try {
                        ShakeFeedback.screenshotHelper.getClass();

                        // Without a screenshot file no prompt appears, and the shake series is
                        // already used up.
                        File file = ShakeFeedback.captureScreenshot(activity);
                        if (file == null) {
                            return;
                        }

                        int defaultTheme = ThemedContextWrapper.defaultTheme;
                        LinkedHashSet modules = AppticsSettings.modules;
                        // Button and title strings come from the activity wrapped in
                        // ThemedContextWrapper, while the dialog itself is built with the theme id
                        // from the settings.
                        ContextWrapper themeWrapper = new ThemedContextWrapper(activity);

                        DialogBuilder builder = new DialogBuilder(activity, AppticsSettings.themeResId);
                        String title = themeWrapper.getResources().getString(R.string.apptics_shake_alert_title);
                        ((DialogParams) builder.params).title = title;
                        String positiveText = themeWrapper.getResources().getString(R.string.apptics_feedback_navbar_title_feedback);
                        builder.setPositiveButton(positiveText, new ActivityDialogAction(2, activity));
                        String negativeText = themeWrapper.getResources().getString(R.string.apptics_shake_alert_dont_show_again);
                        builder.setNegativeButton(negativeText, new DialogAction(2));
                        // the bug report option needs a screenshot, which secure windows do not allow
                        boolean flaggedSecure = (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) == WindowManager.LayoutParams.FLAG_SECURE;
                        if (!flaggedSecure) {
                            String neutralText = themeWrapper.getResources().getString(R.string.apptics_feedback_navbar_title_reportbug);
                            // The bug-report button receives the captured file together with the
                            // activity.
                            builder.setNeutralButton(neutralText, new ReportBugClickListener(activity, file, 0));
                        }
                        Dialog dialog = builder.create();

                        ShakeDialogDismissListener dismissListener = new ShakeDialogDismissListener();
                        dialog.setOnDismissListener(dismissListener);
                        ShakeDialogCancelListener cancelListener = new ShakeDialogCancelListener();
                        dialog.setOnCancelListener(cancelListener);
                        dialog.show();
                        // Set only after show returns, so an exception earlier leaves the flag
                        // clear and a later series of shakes may try again; while it is set, the
                        // check above blocks further prompts.
                        ShakeFeedback.isPromptShown = true;
                        result = UnitValue.INSTANCE;
                    } catch (Throwable th) {
                        result = new FailureResult3(th);
                    }
                    Throwable throwable = Result2.exceptionOrNull(result);
                    if (throwable != null) {
                        String message = "AppticsFeedback: \n".concat(ThrowableUtils.stackTraceToString(throwable));
                        LinkedHashSet modules = AppticsSettings.modules;

                        // The failure reaches the log only in debug mode; otherwise it is dropped.
                        boolean isDebug = LogUtils.isDebugEnabled();
                        if (isDebug) {
                            Log.e("Apptics Debug", message, null);
                        }
                    }
                }
            }
        }
    }

    /**
     * Not used
     *
     * @param sensor   Not Used
     * @param accuracy Not Used
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Both fields are used only from onSensorChanged, without synchronization; lastShakeTime is in
     * epoch milliseconds and starts at 0, so the first shake passes both time checks and starts
     * from a zero count.
     */
    public long lastShakeTime;
    public int shakeCount;
}
