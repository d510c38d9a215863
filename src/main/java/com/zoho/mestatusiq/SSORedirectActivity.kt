/*
 * Hands the sign-in redirect that opened this activity to the accounts library's Util as soon as
 * it is created.
 */
package com.zoho.mestatusiq

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zoho.accounts.zohoaccounts.Util

class SSORedirectActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Util.getInstance(this).handleRedirection(this)
    }
}
