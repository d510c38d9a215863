/*
 * A sealed set of screen states, each able to carry an optional message and list. FAILURE requires
 * a message and carries no list.
 */
package com.zoho.mestatusiq.viewmodel

sealed class State(val message: String? = null, val list: List<*>? = null) {
    class START(message:String? = null, list: List<*>? = null):State(message, list)
    class LOADING(message:String? = null, list: List<*>? = null):State(message, list)
    class SUCCESS(message:String? = null,list: List<*>? = null):State(message, list)
    class FAILURE(message:String):State(message)
}
