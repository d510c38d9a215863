package com.zoho.mestatusiq.ui

/**
 * A Data Class representing a button.
 *
 * @param id Id of the button
 * @param title Title of the button
 */
data class ButtonItem(val id: Int, val title: String)
