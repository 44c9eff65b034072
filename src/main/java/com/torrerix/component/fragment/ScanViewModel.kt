/*
 * Holds the scan mode, which starts at 0. Setting a value equal to the current one emits nothing
 * new.
 */
package com.torrerix.component.fragment

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class ScanViewModel : ViewModel() {

    val mode = MutableStateFlow(0)

    fun setMode(mode: Int) {
        this.mode.value = mode
    }
}
