/*
 * Builds view models by reflection, passing the one action object the factory was built with into
 * the view model's one-argument constructor. create picks a branch by the runtime type of that
 * object. In each branch it first tries to load a named class and read its static INSTANCE field;
 * if that works, that object is passed instead. On any exception it falls back to the stored
 * action.
 */
package com.zoho.apptics.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zoho.apptics.feedback.annotation.IZAImageAnnotationAction
import com.zoho.apptics.feedback.annotation.IZAImageAnnotationActionImpl
import com.zoho.apptics.feedback.ui.IZAFeedbackAction

class SettingViewModelFactory : ViewModelProvider.Factory {
    /**
     * Typed Any? so the three constructors can share one field, and create recovers the type with
     * is checks.
     */
    private val settingAction: Any?
    constructor(settingAction: SettingActionImpl) {
        this.settingAction = settingAction
    }
    constructor(appticsFeedbackAction: IZAFeedbackAction) {
        this.settingAction = appticsFeedbackAction
    }
    constructor(settingAction: IZAImageAnnotationActionImpl?) {
        this.settingAction = settingAction
    }
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when (settingAction) {
            is SettingAction -> {
                val settingsActionFake = try {
                    Class.forName("com.zoho.apptics.core.SettingActionFake").getDeclaredField("INSTANCE")[null] as SettingAction
                } catch (e: Exception) {
                    settingAction
                }
                // getConstructor needs a public constructor whose single parameter is exactly
                // SettingAction; if there is none, NoSuchMethodException reaches the caller,
                // because the try above does not cover it.
                return modelClass.getConstructor(SettingAction::class.java).newInstance(settingsActionFake)
            }
            is IZAFeedbackAction -> {
                val feedbackActionFake = try {
                    Class.forName("com.zoho.apptics.screenshotTesting.AppticsFeedbackActionFake").getDeclaredField("INSTANCE")[null] as IZAFeedbackAction
                } catch (e: Exception) {
                    settingAction
                }
                return modelClass.getConstructor(IZAFeedbackAction::class.java).newInstance(feedbackActionFake)
            }
            else -> {
                val annotationActionFake = try {
                    Class.forName("com.zoho.apptics.screenshotTesting.ImageAnnotationActionFake").getDeclaredField("INSTANCE")[null] as IZAImageAnnotationAction
                } catch (e: Exception) {
                    settingAction as IZAImageAnnotationActionImpl?
                }
                return modelClass.getConstructor(IZAImageAnnotationAction::class.java).newInstance(annotationActionFake)
            }
        }
    }
}
