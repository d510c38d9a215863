/*
 * Shows a toast from a Retrofit response, as a coroutine body that takes a scope. The two public
 * constructors differ only in argument order, and that order picks the kind. (response, model)
 * shows the error body, and (model, response) shows the success body after the prefix "response -
 * ".
 */
package com.zoho.mestatusiq.viewmodel

import com.zoho.mestatusiq.util.showToast
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

// kind 0 shows the error body, any other kind shows the response body
class ResponseToastCoroutine private constructor(
    private val model: MaintenanceViewModel,
    private val response: Response<*>,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    constructor(model: MaintenanceViewModel, response: Response<*>) : this(model, response, 1)

    constructor(response: Response<*>, model: MaintenanceViewModel) : this(model, response, 0)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            val errorBody = response.errorBody()
            // Nothing is shown when the response has no error body.
            if(errorBody != null) {
                showToast(model.context, errorBody.string())
            }
        } else {
            showToast(model.context, "response - " + response.body())
        }
    }
}
