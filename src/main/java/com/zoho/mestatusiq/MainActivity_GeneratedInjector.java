package com.zoho.mestatusiq;

/**
 * Empty type with no members, so implementing it requires nothing.
 */
public interface MainActivity_GeneratedInjector {
}
