/*
 * Holds lazily built singletons for shake feedback. One detector is shared with the manager, and
 * the lifecycle object wraps that manager.
 */
package com.zoho.apptics.feedback.di

import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.feedback.FeedbackAppLifeCycle
import com.zoho.apptics.feedback.IZAShakeDetector
import com.zoho.apptics.feedback.IZAShakeFeedbackManager

internal object AppticsFeedbackGraph {

    val shakeDetector: IZAShakeDetector by lazy { IZAShakeDetector() }

    /**
     * The first access here also builds shakeFeedbackManager, which reads
     * AppticsCoreGraph.appContext at that moment.
     */
    val feedbackLifeCycle: FeedbackAppLifeCycle by lazy { FeedbackAppLifeCycle(shakeFeedbackManager) }

    /**
     * Lazy, so AppticsCoreGraph.appContext is read only on first access.
     */
    val shakeFeedbackManager: IZAShakeFeedbackManager by lazy {
        IZAShakeFeedbackManager(AppticsCoreGraph.appContext, shakeDetector)
    }

}
