package com.zoho.accounts.zohoutil.coillib

/** Why a profile photo could not be loaded. */
enum class ImageErrorCodes {
    PHOTO_FETCH_FAILED
}
