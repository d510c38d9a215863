/*
 * Hides the incidents loader and then recreates the host activity.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

internal class IncidentsScreenLambda4(private val model: IncidentsViewModel, private val context: Activity, private val classId: Int) : Function0<Unit> {
  override fun invoke() {
    when(classId)  {
      // Both branches do exactly the same work.
      0 -> {
        // The loader is hidden before recreate(), which then rebuilds the activity.
        model.hideLoader()
        context.recreate()
      }
      else -> {
        model.hideLoader()
        context.recreate()
      }
    }
  }
}
