/*
 * Turns a JSON response into a result for the incidents model, with classId choosing the step.
 * Detail responses go to validateResponseDetails with a flag of 0 or 1. Failures are emitted to
 * detailsResultFlow as the value under "message".
 */
package com.zoho.mestatusiq.viewmodel

import com.zoho.mestatusiq.util.LoadingStateForChecking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

// classId selects which response step runs; all but 1 switch to the main dispatcher first
class IncidentsValidateResponseLambda(val model: IncidentsViewModel, val json: JSONObject,val classId: Int) {

    suspend fun run(){
        if(0==classId){
            withContext(Dispatchers.Main){
                validateResponseDetails(model,json,0)
            }
        }
        else if(1==classId){
            // org.json's get throws if "message" is missing, so a response with no message never
            // reaches the flow. The value's toString is used, so non-string messages are also
            // accepted.
            model.detailsResultFlow.emit(LoadingStateForChecking.FAILURE(json.get("message").toString()))
        }
        else if(2==classId){
            withContext(Dispatchers.Main){
                // Id 2 reuses the id 1 failure branch but runs it on the main dispatcher.
                IncidentsValidateResponseLambda(model, json, 1).run()
            }
        }
        else {
            withContext(Dispatchers.Main){
                validateResponseDetails(model,json,1)
            }
        }
    }
}
