/*
 * Static helpers for Android system APIs: some set or clear the light status-bar and
 * navigation-bar flags on a WindowInsetsController, and others query ActivityManager for recorded
 * process exit reasons.
 */
package com.zoho.apptics.crash;

import android.app.ActivityManager;
import android.view.WindowInsetsController;

import java.util.List;

public abstract class StackTrace$$ExternalSyntheticApiModelOutline0 {
    /**
     * A zero mask selects no appearance bits, so this call changes nothing.
     */
    public static void m$4(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 0);
    }

    /**
     * A null package selects the caller's own package, pid 0 matches any process, and a max of 0
     * returns every recorded reason.
     */
    public static List m(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    /**
     * Caps the result at the 10 most recent exit reasons for the given package.
     */
    public static List m(ActivityManager activityManager, String packageName) {
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, 10);
    }

    /**
     * Clears only the light-status-bar flag; the mask leaves other bits untouched.
     */
    public static void m$1(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    /**
     * Sets the light-navigation-bar flag.
     */
    public static void m$2(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    /**
     * Clears the light-navigation-bar flag.
     */
    public static void m$3(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    /**
     * Sets the light-status-bar flag.
     */
    public static void m(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
