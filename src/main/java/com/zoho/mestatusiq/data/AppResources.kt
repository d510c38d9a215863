/*
 * Holds an Int resource ID for the first onboarding drawable.
 */
package com.zoho.mestatusiq.data

data class AppResources(
    val firstOnboardingDrawable: Int,
)
