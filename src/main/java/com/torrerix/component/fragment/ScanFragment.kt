package com.torrerix.component.fragment

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.torrerix.component.ComponentApi
import com.torrerix.component.data.ScanIdentifyData
import com.torrerix.component.databinding.FragmentScanBinding
import unnamed.ImageLoader
import unnamed.ImageTarget
import unnamed.ImageTransition
import unnamed.StringDecoder

class ScanFragment : BaseFragment<FragmentScanBinding>() {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("")
        @JvmField
        val IV1 =
            StringDecoder.decode("")
        @JvmField
        val IV2 =
            StringDecoder.decode("")
        @JvmField
        val IV3 =
            StringDecoder.decode("")
        @JvmField
        val IV4 =
            StringDecoder.decode("")
        @JvmField
        val IV5 =
            StringDecoder.decode("")
        @JvmField
        val IV6 =
            StringDecoder.decode("")
    }

    override fun createViewBinding(): FragmentScanBinding {
        return FragmentScanBinding.inflate(layoutInflater)
    }

    private fun setBackgroundImg(url: String) {
        ImageLoader
            .with(requireContext())
            .asDrawable()
            .load(url)
            .intoTarget(object : ImageTarget<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onResourceReady(
                    resource: Drawable,
                    transition: ImageTransition<in Drawable>?,
                ) {
                    binding.root.background = resource
                }
            })
    }

    override fun onViewInflate() {
        val binding = binding

        val scanIdentifyData = arguments?.getSerializable(StringDecoder.decode("")) as? ScanIdentifyData

        if (scanIdentifyData != null) {
            val bgImgUrl = scanIdentifyData.bgImgUrl
            if (bgImgUrl.isNullOrBlank()) {
                val bgColorStart = scanIdentifyData.bgColorStart
                val bgColorEnd = scanIdentifyData.bgColorEnd
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        bgColorStart?.let { Color.parseColor(it) }
                            ?: Color.parseColor(StringDecoder.decode("")),
                        bgColorEnd?.let { Color.parseColor(it) }
                            ?: Color.parseColor(StringDecoder.decode(""))
                    )
                )
                binding.root.background = gradientDrawable
            } else {
                setBackgroundImg(bgImgUrl)
            }


            binding.textView37.setTextColor(
                Color.parseColor(
                    scanIdentifyData.textColor ?: StringDecoder.decode("")
                )
            )
            binding.textView38.setTextColor(
                Color.parseColor(
                    scanIdentifyData.textColor ?: StringDecoder.decode("")
                )
            )



            binding.textView37.text = scanIdentifyData.title ?: ""
            binding.textView38.text = scanIdentifyData.content ?: ""
        }

        ImageLoader.with(requireContext()).load(IV1).intoView(binding.imageView)
        ImageLoader.with(requireContext()).load(IV2).intoView(binding.imageView2)
        ImageLoader.with(requireContext()).load(IV3).intoView(binding.imageView3)
        ImageLoader.with(requireContext()).load(IV4).intoView(binding.imageView4)
        ImageLoader.with(requireContext()).load(IV5).intoView(binding.imageView5)
        ImageLoader.with(requireContext()).load(IV6).intoView(binding.imageView6)

        binding.imageView.setOnClickListener {
            ComponentApi.jumpToActivity(
                requireContext(),
                StringDecoder.decode("")
            )
        }
        binding.imageView2.setOnClickListener {
            ComponentApi.jumpToActivity(
                requireContext(),
                StringDecoder.decode("")
            )
        }
        binding.imageView3.setOnClickListener {
            ComponentApi.jumpToActivity(
                requireContext(),
                StringDecoder.decode("")
            )
        }
        binding.imageView4.setOnClickListener {
            ComponentApi.jumpToActivity(
                requireContext(),
                StringDecoder.decode("")
            )
        }
        binding.imageView5.setOnClickListener {
            ComponentApi.jumpToActivity(
                requireContext(),
                StringDecoder.decode("")
            )
        }
        binding.imageView6.setOnClickListener {
            ComponentApi.jumpToActivity(
                requireContext(),
                StringDecoder.decode("")
            )
        }
    }

}
