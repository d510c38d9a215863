/*
 * Creates a new integer state seeded with the view model's current selectedTab, the same way for
 * every kind, for use as tab-selection state.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.runtime.mutableIntStateOf
import com.zoho.mestatusiq.viewmodel.MainViewModel

internal class MainScreenLambda11(private val viewModel: MainViewModel, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> mutableIntStateOf(viewModel.selectedTab)
            1 -> mutableIntStateOf(viewModel.selectedTab)
            else -> mutableIntStateOf(viewModel.selectedTab)
        }
    }
}
