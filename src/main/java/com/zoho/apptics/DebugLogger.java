/*
 * Reads the core module registry and asks for the show-log state each time debug is called.
 */
package com.zoho.apptics;

import com.zoho.apptics.core.AppticsModule;

import java.util.LinkedHashSet;

public final class DebugLogger {
    public static void debug() {
        LinkedHashSet modulesRegistry = AppticsModule.modulesRegistry;
        AppticsModule.getShowLogState();
    }
}
