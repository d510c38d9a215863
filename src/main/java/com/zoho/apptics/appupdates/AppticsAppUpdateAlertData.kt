/*
 * Carries the text and settings of an app-update alert between Android components as a Parcelable.
 * writeToParcel writes nine strings, two ints and one last string. The Parcel constructor reads
 * them back in that same order. CREATOR is what Android uses to rebuild instances and arrays.
 */
package com.zoho.apptics.appupdates

import android.os.Parcel
import android.os.Parcelable

/**
 * @suppress
 */
data class AppticsAppUpdateAlertData(
    val updateId: String,
    val currentVersion: String,
    val featureTitle: String,
    val features: String,
    val remindMeLaterText: String,
    val updateNowText: String,
    val neverAgainText: String,
    val option: String,
    val reminderDays: String,
    val forceInDays: Int,
    val alertType: Int,
    val customStoreUrl: String
) : Parcelable {

    /**
     * The read order must match writeToParcel field for field. Any null string read here throws
     * through !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
    ) {
    }

    /**
     * Adding, removing or reordering a field here needs the same change in the Parcel constructor,
     * or the values are read into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(updateId)
            writeString(currentVersion)
            writeString(featureTitle)
            writeString(features)
            writeString(remindMeLaterText)
            writeString(updateNowText)
            writeString(neverAgainText)
            writeString(option)
            writeString(reminderDays)
            writeInt(forceInDays)
            writeInt(alertType)
            writeString(customStoreUrl)
        }
    }

    /**
     * Returns 0 because the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppticsAppUpdateAlertData> {
        override fun createFromParcel(parcel: Parcel): AppticsAppUpdateAlertData {
            return AppticsAppUpdateAlertData(parcel)
        }

        /**
         * Returns an array of the requested size, with every slot null, for Android to fill.
         */
        override fun newArray(size: Int): Array<AppticsAppUpdateAlertData?> {
            return arrayOfNulls(size)
        }
    }
}
