/*
 * Acts as a no-argument callback whose branch is fixed by variant: 0 opens the account sheet
 * through the two shared states, and any other value handles back.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity

import androidx.compose.runtime.MutableState

class SettingsScreenActionLambda(
    private val activity: Activity?,
    private val sheetVisible: MutableState<Boolean>,
    private val sheetContent: MutableState<String>,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                if (activity != null) {
                    sheetVisible.value = true
                    // Must equal the key SettingsScreenBodyLambda's sheet matches on, or the sheet
                    // opens with no content.
                    sheetContent.value = "MultiAccountBottomSheet"
                }
            }
            else -> {
                // Back press: close the open sheet first, otherwise leave the screen
                if (sheetVisible.value) {
                    sheetVisible.value = false
                    sheetContent.value = ""
                } else {
                    activity?.finish()
                }
            }
        }
    }
}
