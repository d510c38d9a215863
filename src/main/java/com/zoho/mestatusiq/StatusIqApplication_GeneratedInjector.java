/*
 * Empty interface that the application's onCreate casts its generated component to.
 */
package com.zoho.mestatusiq;

public interface StatusIqApplication_GeneratedInjector {
}
