/*
 * Sealed states for a check, each carrying message text; LOADING and START default it to
 * "Loading", while FAILURE and SUCCESS need one supplied.
 */
package com.zoho.mestatusiq.util

sealed class LoadingStateForChecking(val message: String) {

    class FAILURE(message: String) :
        LoadingStateForChecking(message)

    class SUCCESS(message: String) :
        LoadingStateForChecking(message)

    class LOADING(message: String =  "Loading") :
        LoadingStateForChecking(message)

    class START(message: String =  "Loading") :
        LoadingStateForChecking(message)

}
