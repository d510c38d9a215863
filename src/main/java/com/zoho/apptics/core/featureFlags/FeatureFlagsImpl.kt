package com.zoho.apptics.core.featureFlags

/**
 * The SDK's feature switches. The token fetchers take it but read no flag of it yet, so it holds
 * no members.
 */
internal class FeatureFlagsImpl
