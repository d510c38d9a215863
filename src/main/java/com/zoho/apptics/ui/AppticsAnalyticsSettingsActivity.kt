package com.zoho.apptics.ui

import android.os.Bundle
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SwitchCompat
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.mestatusiq.R

/**
 * The SDK's tracking settings (opened by the consent popup when the app gives no screen of its
 * own): usage statistics, crash reports, and whether they carry the user's identity.
 */
class AppticsAnalyticsSettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.apptics_activity_analytics_settings)
        val trackingState = AppticsCoreGraph.appticsDeviceTrackingState
        val statsSwitch = findViewById<SwitchCompat>(R.id.share_stats_switch)!!
        val crashSwitch = findViewById<SwitchCompat>(R.id.share_crash_switch)!!
        val emailCheck = findViewById<AppCompatCheckBox>(R.id.share_email_switch)!!
        statsSwitch.isChecked = trackingState.isUsageTrackingEnabled
        crashSwitch.isChecked = trackingState.isCrashTrackingEnabled
        emailCheck.isChecked = trackingState.currentTrackingState in 1..3
        val onChange = CompoundButton.OnCheckedChangeListener { _, _ ->
            // 1: statistics and crashes, 2: statistics only, 3: crashes only, -1: nothing;
            // states 4 to 6 are the same choices without the user's identity.
            val state = when {
                statsSwitch.isChecked && crashSwitch.isChecked -> 1
                statsSwitch.isChecked -> 2
                crashSwitch.isChecked -> 3
                else -> -1
            }
            trackingState.currentTrackingState = if (state != -1 && !emailCheck.isChecked) state + 3 else state
        }
        statsSwitch.setOnCheckedChangeListener(onChange)
        crashSwitch.setOnCheckedChangeListener(onChange)
        emailCheck.setOnCheckedChangeListener(onChange)
    }
}
