package com.zoho.apptics.feedback

/** Screen orientation sent with feedback (IZADeviceMetaInfo). */
enum class Orientation { PORTRAIT, LANDSCAPE }
