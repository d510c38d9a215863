package com.zoho.accounts.zohoaccounts

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import unnamed.Checks
import unnamed.ClickAction
import unnamed.SwitchBottomSheet
import unnamed.q12
import unnamed.vc7

class BottomSheetHostActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        q12.D(window, false)
        vc7.c(window.decorView, Checks(12))
        // The window background is made transparent so that only the bottom sheet shows over the
        // screen behind it.
        window.setBackgroundDrawableResource(android.R.color.transparent)
        // This is -1 when the extra is missing. The value is passed on unchanged to both the sheet
        // and the follow-up intent.
        val urlFor = intent.getIntExtra("com.zoho.accounts.url_for", -1)
        val resultIntent = Intent(this, ChromeTabActivity::class.java)
        resultIntent.putExtra("com.zoho.accounts.url_for", urlFor)

        val bottomSheet = SwitchBottomSheet().apply {
            arguments = Bundle().apply {
                putInt("com.zoho.accounts.url_for", urlFor)
            }
            completed = false
            listener = ClickAction(2, resultIntent, this@BottomSheetHostActivity)
        }
        val restoredSheet =
            supportFragmentManager.findFragmentByTag("dc_switch_bottom_sheet") as? SwitchBottomSheet
        if (restoredSheet != null) {
            restoredSheet.listener = ClickAction(2, resultIntent, this@BottomSheetHostActivity)
        } else {
            bottomSheet.show(
                supportFragmentManager, "dc_switch_bottom_sheet"
            )
        }
    }
}
