package com.zoho.apptics.core

import android.content.Context
import android.content.ContextWrapper

/** The SDK's popups read their strings through this wrapper, in the locale of the context given. */
class LocaleContextWrapper(base: Context) : ContextWrapper(base)
