/*
 * Hand-written view binding that exposes only the root. Inflating with a null parent drops the
 * root's layout_ attributes from the XML.
 */
package com.torrerix.component.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.torrerix.component.R

/** Binding of res/layout/activity_scan.xml. */
class ActivityScanBinding(private val rootView: View) : ViewBinding {

    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityScanBinding(inflater.inflate(R.layout.activity_scan, null))
    }
}
