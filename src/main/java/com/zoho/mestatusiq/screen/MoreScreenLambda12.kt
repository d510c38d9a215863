/*
 * Wraps a no-argument action that sends the user back to MainActivity, with classId chosen at
 * construction. Each branch, including the fallback for unknown ids, builds the same intent,
 * clears the current task and starts MainActivity, so classId does not change the result. No state
 * is read or written.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import android.content.Intent
import com.zoho.mestatusiq.MainActivity

class MoreScreenLambda12(
    private val classId: Int,
        private val activity: Activity?
    ) : () -> Unit {
    /**
     * The activity must be non-null for every classId, because each branch asserts it with
     * activity!! before the intent is created, and that throws NullPointerException when it is
     * null.
     */
    override fun invoke() {
        when (classId) {
            0 -> {
                val intent = Intent(activity!!, MainActivity::class.java)
                        // Clearing the task with NEW_TASK and CLEAR_TASK leaves MainActivity as
                        // the only activity in it, so pressing Back afterwards does not reopen the
                        // screen that ran the action.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK)
                if (activity != null) {
                    activity.startActivity(intent)
                }
        }

        1 -> {
                val intent = Intent(activity!!, MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK)
                if (activity != null) {
                    activity.startActivity(intent)
                }
        }

        2 -> {
                val intent = Intent(activity!!, MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK)
                if (activity != null) {
                    activity.startActivity(intent)
                }
        }

        3 -> {
                val intent = Intent(activity!!, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
        }

        4 -> {
                val intent = Intent(activity!!, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
        }

        else -> {
                val intent = Intent(activity!!, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
        }

        }
        return Unit
    }
}
