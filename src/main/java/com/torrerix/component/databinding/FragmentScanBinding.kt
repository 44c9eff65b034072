/*
 * Inflates fragment_scan without a parent, so the root's layout_ attributes are ignored. It
 * resolves two text views and six image views as soon as the binding is constructed.
 */
package com.torrerix.component.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.torrerix.component.R

/** Binding of res/layout/fragment_scan.xml. */
class FragmentScanBinding(private val rootView: View) : ViewBinding {
    /**
     * Every lookup uses requireViewById, so any id missing from the layout throws
     * IllegalArgumentException during construction, before the fragment touches a single view.
     */
    val textView37: TextView = rootView.requireViewById(R.id.textView37)
    val textView38: TextView = rootView.requireViewById(R.id.textView38)
    val imageView: ImageView = rootView.requireViewById(R.id.imageView)
    val imageView2: ImageView = rootView.requireViewById(R.id.imageView2)
    val imageView3: ImageView = rootView.requireViewById(R.id.imageView3)
    val imageView4: ImageView = rootView.requireViewById(R.id.imageView4)
    val imageView5: ImageView = rootView.requireViewById(R.id.imageView5)
    val imageView6: ImageView = rootView.requireViewById(R.id.imageView6)

    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) = FragmentScanBinding(inflater.inflate(R.layout.fragment_scan, null))
    }
}
