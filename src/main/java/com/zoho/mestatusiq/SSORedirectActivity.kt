package com.zoho.mestatusiq

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import unnamed.AccountsClientProvider

class SSORedirectActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes this activity to the accounts client so it can handle the sign-in redirect.
        AccountsClientProvider.getInstance(this).handleRedirect(this)
    }
}
