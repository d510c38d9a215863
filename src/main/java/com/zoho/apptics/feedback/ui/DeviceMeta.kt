/*
 * An immutable value holding four strings, compared and copied by value.
 */
package com.zoho.apptics.feedback.ui

data class DeviceMeta(
    val orientation: String,
    val screenName: String,
    val type: String,
    val source: String
)
