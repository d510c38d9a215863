package com.zoho.apptics.feedback.ui

import android.graphics.Typeface
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.zoho.apptics.feedback.AppticsLogs

/**
 * Shows what the feedback would carry: the app's log lines (type "logs") or the diagnostics
 * grouped under their module tags (type "diagnostics"); tags are shown in bold.
 */
internal class IZAFeedbackDiagnosticsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rows = if (intent.getStringExtra("type") == "logs") AppticsLogs.getLogsList() else AppticsLogs.getDiagnosticsList()
        val list = ListView(this)
        list.adapter = object : ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows.map { it.log }) {
            override fun getView(position: Int, convertView: android.view.View?, parent: android.view.ViewGroup): android.view.View {
                val view = super.getView(position, convertView, parent) as android.widget.TextView
                view.setTypeface(null, if (rows[position].isModuleTag) Typeface.BOLD else Typeface.NORMAL)
                return view
            }
        }
        setContentView(list)
    }
}
