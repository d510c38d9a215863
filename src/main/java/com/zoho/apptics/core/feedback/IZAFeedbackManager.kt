package com.zoho.apptics.core.feedback

/** What the core hands the feedback module as its feedback manager (FeedbackManagerImpl). */
internal interface IZAFeedbackManager
