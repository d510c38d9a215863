package com.zoho.apptics.feedback.ui

import android.R
import android.widget.ArrayAdapter

/** The sender spinner: the view model's accounts, the last entry being the anonymous choice. */
internal class AccountAdapter(activity: IZAFeedbackActivity) :
    ArrayAdapter<String>(activity, R.layout.simple_spinner_item, activity.viewModel.accounts) {
    init {
        setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
    }
}
