package com.zoho.apptics.feedback.data

/** One line of the logs or diagnostics shown with feedback; a module tag heads its group. */
class LogData(val log: String, val isModuleTag: Boolean = false)
