package com.torrerix.component.fragment

import androidx.fragment.app.activityViewModels
import com.torrerix.component.databinding.ActivityScanBinding
import unnamed.StringDecoder

class ScanIdentifyFragment : BaseFragment<ActivityScanBinding>() {

    private val viewModel: ScanViewModel by activityViewModels()

    override fun createViewBinding(): ActivityScanBinding {
        return ActivityScanBinding.inflate(layoutInflater)
    }

    override fun onViewInflate() {
        val identifySelect =
            arguments?.getString(StringDecoder.decode("")) ?: StringDecoder.decode("")
        viewModel.setMode(identifySelect.toInt())
    }

}
