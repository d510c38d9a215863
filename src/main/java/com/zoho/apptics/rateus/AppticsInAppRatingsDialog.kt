/*
 * Shows the rate-us prompt with up to three choices: open the app's Play Store page, postpone, or
 * open feedback. The feedback choice appears only when the in-app feedback module is registered.
 * Cancelling and "later" both set "isPopupCancelled" in the ratings preferences. The Play Store
 * and feedback choices do not set that flag. Every button dismisses the dialog and pops the
 * "appticsrateus" back stack entry inclusively.
 */
package com.zoho.apptics.rateus

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.feedback.IZAFeedbackModule
import com.zoho.mestatusiq.R

internal class AppticsInAppRatingsDialog: DialogFragment() {

    override fun onCancel(dialog: DialogInterface) {
        // The criteria id is read but never used.
        arguments?.getLong("criteriaid")
        AppticsInAppRatings.getSharedPreferences().edit()
            .putBoolean("isPopupCancelled", true)
            .apply()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.getLong("criteriaid")
        // Falls back to theme id 0 when no arguments were supplied.
        val themeResId = arguments?.getInt("theme") ?: 0

        // NoClassDefFoundError is thrown when the Material builder class cannot be loaded at
        // runtime.
        val builder = try {
            MaterialAlertDialogBuilder(requireActivity(), themeResId)
        } catch (e: NoClassDefFoundError) {
            // falls back to the plain builder when Material components are missing
            AlertDialog.Builder(requireActivity(), themeResId)
        }
        builder.setTitle(getString(R.string.apptics_rate_us_title))
            .setMessage(getString(R.string.apptics_rate_us_desc))
            .setPositiveButton(getString(R.string.apptics_rate_us_do_rate)) { dialog, id ->
                //open play store here.
                val activity = requireActivity()
                // The store page is addressed by the running app's package name.
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")
                // NEW_TASK and CLEAR_TOP open the store page in its own task, and
                // RESET_TASK_IF_NEEDED resets that task if it already exists.
                val goToPlayStore = Intent(Intent.ACTION_VIEW, uri).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                activity.startActivity(goToPlayStore)
                dismiss()
                // Removes the back stack entry named "appticsrateus", together with every entry
                // above it.
                requireActivity().supportFragmentManager.popBackStack("appticsrateus", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            .setNeutralButton(getString(R.string.apptics_rate_us_later)) { dialog, id ->
                AppticsInAppRatings.getSharedPreferences().edit()
                    .putBoolean("isPopupCancelled", true)
                    .apply()
                dismiss()
                requireActivity().supportFragmentManager.popBackStack("appticsrateus", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        // The feedback button is added only if the registry holds a module named IN_APP_FEEDBACK.
        val appticsFeedbackModule = AppticsModule.modulesRegistry.firstOrNull {
            it.moduleName == AppticsModule.Modules.IN_APP_FEEDBACK
        }
        if (appticsFeedbackModule != null) {
            builder.setNegativeButton(getString(R.string.apptics_rate_us_feedback)) { dialog, id ->
                (appticsFeedbackModule as IZAFeedbackModule).openFeedback(requireActivity(), "2")
                dismiss()
                requireActivity().supportFragmentManager.popBackStack("appticsrateus", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
        return builder.create()
    }
}
