/*
 * Wraps an Android Context so callers can resolve string resource ids to text.
 */
package com.zoho.mestatusiq.di

import android.content.Context
import androidx.annotation.StringRes

class ResourcesProvider(val context: Context) {
    fun getString(@StringRes resId: Int): String {
        return context.getString(resId)
    }
}
