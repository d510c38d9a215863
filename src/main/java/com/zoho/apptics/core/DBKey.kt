package com.zoho.apptics.core

import android.content.SharedPreferences

/**
 * The preferences the database wrapper is handed together with the context. Nothing in the SDK
 * reads a key from it yet, so it only carries the preferences.
 */
class DBKey(val preferences: SharedPreferences)
