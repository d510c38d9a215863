package com.zoho.apptics.feedback.di

import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.feedback.AppticsFeedbackLifecycleCallbacks
import com.zoho.apptics.feedback.IZAShakeDetector
import com.zoho.apptics.feedback.IZAShakeFeedbackManager

internal object AppticsFeedbackGraph {

    /**
     * This one detector instance is shared with shakeFeedbackManager.
     */
    val shakeDetector: IZAShakeDetector by lazy { IZAShakeDetector() }

    val feedbackLifeCycle: AppticsFeedbackLifecycleCallbacks by lazy { AppticsFeedbackLifecycleCallbacks() }

    /**
     * Lazy, so AppticsModule.appContext is read only on first access.
     */
    val shakeFeedbackManager: IZAShakeFeedbackManager by lazy {
        IZAShakeFeedbackManager(AppticsModule.appContext, shakeDetector)
    }

}
