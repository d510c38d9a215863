package com.zoho.mestatusiq.util

/**
 * Unlike LoadingState, the Integer message is stored exactly as given, with no mask. Each state
 * passes message through unchanged; null is accepted and stored.
 */
sealed class LoadingStateForUserValidation(val message: Int? = null) {
    class START(message: Int? = null) : LoadingStateForUserValidation(message)

    class LOADING(message: Int? = null) : LoadingStateForUserValidation(message)

    class REFRESH(message: Int? = null) : LoadingStateForUserValidation(message)

    class SUCCESS(message: Int? = null) : LoadingStateForUserValidation(message)

    class FAILURE(message: Int? = null) : LoadingStateForUserValidation(message)
}
