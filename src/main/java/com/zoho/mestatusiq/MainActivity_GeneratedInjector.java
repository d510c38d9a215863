package com.zoho.mestatusiq;

/**
 * Injects MainActivity's fields from the component.
 */
public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
