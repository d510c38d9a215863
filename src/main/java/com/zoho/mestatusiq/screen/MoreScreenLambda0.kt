/*
 * Wraps one of several click actions as a no-argument function, chosen by classId when the object
 * is built; invoke runs the chosen branch. Branch 0 only sets the shared Boolean state to true,
 * and only when an activity was supplied. Every other id, including unknown ones, sets the state
 * to false and then restarts MainActivity in a fresh task.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.MutableState
import com.zoho.mestatusiq.MainActivity

class MoreScreenLambda0(
    private val activity: Activity?,
        private val state: MutableState<Boolean>,
        private val classId: Int
    ) : () -> Unit {
    /**
     * Any classId other than 0 needs a non-null activity, because the activity!! in those branches
     * throws NullPointerException when it is null.
     */
    override fun invoke() {
        when (classId) {
            0 -> {
                if (activity != null) {
                    state.value = true
                }
        }

        1 -> {
                state.value = false
                val intent = Intent(activity!!, MainActivity::class.java)
                // NEW_TASK with CLEAR_TASK finishes the activities already in the task, so
                // MainActivity becomes its root and Back does not return to this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
        }

        2 -> {
                state.value = false
                val intent = Intent(activity!!, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
        }

        3 -> {
                state.value = false
                val intent = Intent(activity!!, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
        }

        4 -> {
                state.value = false
                val intent = Intent(activity!!, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
        }

        else -> {
                state.value = false
                val intent = Intent(activity!!, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
        }

        }
        return Unit
    }
}
