/*
 * Each call launches a new ValidateEditUpdateCoroutine in the given scope, passing the view model,
 * the state, null and a last argument of 2 for classId 0 or 1 otherwise. invoke returns Unit at
 * once without waiting, so repeated calls can leave several coroutines running together.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.MutableState

import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.ValidateEditUpdateCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// classId picks which coroutine variant is launched in the given scope
class ValidateEditUpdateLambda(
    val scope: CoroutineScope,
    val model: IncidentsViewModel,
    val state: MutableState<*>,
    val classId: Int) :
    Function0<Any?> {
    override fun invoke(): Any? { when(classId){
        0->{ val coroutine = ValidateEditUpdateCoroutine(model, state, null, 2)
            scope.launch(block = coroutine)
        }
        else->{ val coroutine = ValidateEditUpdateCoroutine(model, state, null, 1)
            scope.launch(block = coroutine)
        }
    }
        return Unit
    }
}
