package com.zoho.apptics.core.quartz

/**
 * As a data class, equality, hashCode and copy cover all three strings.
 */
data class ZAQData(val workspaceName: String, val deptName: String, val transformUrl: String)
