package com.zoho.apptics.core.quartz

import org.json.JSONObject

/**
 * As a data class, equality, hashCode and copy cover all three strings.
 */
data class ZAQData(val workspaceName: String, val deptName: String, val transformUrl: String)

/** Reads the JSON that AppticsModuleUpdatesImpl stores under "zaqData". */
fun String.fromJson(): ZAQData =
    JSONObject(this).run { ZAQData(getString("workspaceName"), getString("deptName"), getString("transformUrl")) }
