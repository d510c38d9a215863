package com.zoho.accounts.zohoutil.coillib

import unnamed.PhotoErrorType

/** Why a profile photo could not be loaded: the SDK's PhotoErrorType. */
typealias ImageErrorCodes = PhotoErrorType
