package com.zoho.apptics.core

import com.zoho.apptics.core.di.AppticsCoreGraph

/**
 * The project's Apptics settings: string resources named apptics_<key> (res/values/apptics.xml).
 * A system property apptics.<key> overrides the resource, so runs and tests can point the SDK at
 * the replacement server on 127.0.0.1 (apptics.base_url=http://127.0.0.1:<port>).
 */
internal class AppticsResourceProcessor {

    private fun setting(key: String): String {
        System.getProperty("apptics.$key")?.let { return it }
        val context = AppticsCoreGraph.appContext
        val id = context.resources.getIdentifier("apptics_$key", "string", context.packageName)
        return if (id == 0) "" else context.getString(id)
    }

    val appticsBaseUrl: String get() = setting("base_url")
    val appticsPortalId: String get() = setting("portal_id")
    val appticsProjectId: String get() = setting("project_id")
    val appticsAppVersionId: String get() = setting("app_version_id")
    val appticsAppReleaseVersionId: String get() = setting("app_release_version_id")
    val appticsPlatformId: String get() = setting("platform_id")
    val appticsFrameworkId: String get() = setting("framework_id")
    val appticsAaid: String get() = setting("aaid")
    val appticsApid: String get() = setting("apid")
    val appticsMapId: String get() = setting("map_id")
    val appticsZak: String get() = setting("zak")
    val appticsRsaKey: String get() = setting("rsa_key")
    val appticsDefaultState: String get() = setting("default_state")
    val appticsAnonymityType: String get() = setting("anonymity_type")
}
