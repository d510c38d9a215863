/*
 * Holds no state or methods beyond what ViewModel itself provides.
 */
package com.zoho.mestatusiq.viewmodel

import androidx.lifecycle.ViewModel

class WebviewViewModel : ViewModel()
