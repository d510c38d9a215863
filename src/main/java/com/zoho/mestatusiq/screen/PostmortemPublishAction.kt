/*
 * Builds the click handler that publishes a postmortem from the incidents screen. When invoked, it
 * first checks connectivity. If online, it hides the soft keyboard and passes the text, state and
 * nav controller to IncidentsViewModel.validatePublishPostmortem. If offline, it shows a short
 * no-internet toast and leaves the view model untouched. classId only picks the boolean third
 * argument (false for 0, true for any other value), and nothing runs until the returned function
 * is called.
 */
package com.zoho.mestatusiq.screen

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

/**
 * The Boolean cast below is unchecked at runtime, so a state holding another type fails only where
 * its value is later used as a Boolean.
 */
@Suppress("UNCHECKED_CAST")
fun PostmortemPublishAction(
    context: Context,
    controller: SoftwareKeyboardController?,
    model: IncidentsViewModel,
    text: String,
    mutableState: MutableState<*>,
    navController: NavHostController,
    classId: Int,
): () -> Unit =
    object : Function0<Unit> {
        override fun invoke() {
            // Both branches share the same connectivity gate and differ only in the flag passed to
            // the view model.
            when (classId) {
                0 -> {
                    if (isConnectedToInternet(context)) {
                        // The keyboard is hidden before the view model call, and a null controller
                        // skips this silently.
                        controller?.hide()
                        model.validatePublishPostmortem(text, mutableState as MutableState<Boolean>, false, navController)
                    } else {
                        Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
                    }
                }

                else -> {
                    if (isConnectedToInternet(context)) {
                        controller?.hide()
                        // Any classId other than 0, including negative values, lands here with the
                        // flag set to true.
                        model.validatePublishPostmortem(text, mutableState as MutableState<Boolean>, true, navController)
                    } else {
                        Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
