/*
 * Toasts a Retrofit response: classId 0 shows the error body text and shows nothing when there is
 * none, while other values show the body after "response - ".
 */
package com.zoho.mestatusiq.viewmodel

import com.zoho.mestatusiq.util.showToast
import retrofit2.Response

class ComponentsResponseToastTask(
    private val viewModel: IncidentsViewModel,
    private val response: Response<*>,
    private val classId: Int
) {
    suspend operator fun invoke() = when (classId){
            0 ->
                response.errorBody()?.string()?.let {
                    showToast(viewModel.context, it)
                }
            else -> showToast(viewModel.context, "response - ${response.body()}")
        }
}
