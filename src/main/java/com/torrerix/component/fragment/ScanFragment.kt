package com.torrerix.component.fragment

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.torrerix.component.ComponentApi
import com.torrerix.component.data.ScanIdentifyData
import com.torrerix.component.databinding.FragmentScanBinding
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
        Glide
            .with(requireContext())
            .asDrawable()
            .load(url)
            .into(object : CustomTarget<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?,
                ) {
                    binding.root.background = resource
                }
            })
    }

    override fun onViewInflate() {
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

        Glide.with(requireContext()).load(IV1).into(binding.imageView)
        Glide.with(requireContext()).load(IV2).into(binding.imageView2)
        Glide.with(requireContext()).load(IV3).into(binding.imageView3)
        Glide.with(requireContext()).load(IV4).into(binding.imageView4)
        Glide.with(requireContext()).load(IV5).into(binding.imageView5)
        Glide.with(requireContext()).load(IV6).into(binding.imageView6)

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
