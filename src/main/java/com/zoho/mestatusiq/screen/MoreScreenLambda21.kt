/*
 * Starts MainActivity from the given activity as the root of a fresh task, which removes the
 * activities of the task it replaces. The value of classId makes no difference, because the 0, 1
 * and else branches build the same intent. MoreScreenLambda18 passes either 0 or 1.
 */
package com.zoho.mestatusiq.screen

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.zoho.mestatusiq.MainActivity

class MoreScreenLambda21 : Function0<Unit> {
    private val activity: AppCompatActivity
    private val classId: Int

    constructor(activity: AppCompatActivity, classId: Int) {
        this.classId = classId
        this.activity = activity
    }

    // Restarts MainActivity as the only task in the stack
    override fun invoke() {
        when (classId) {
            0 -> {
                activity.startActivity(Intent(activity, MainActivity::class.java).apply {
                    // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with
                    // FLAG_ACTIVITY_NEW_TASK, which is why both flags are set.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                })
            }
            1 -> {
                activity.startActivity(Intent(activity, MainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                })
            }
            else -> {
                activity.startActivity(Intent(activity, MainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                })
            }
        }
    }
}
