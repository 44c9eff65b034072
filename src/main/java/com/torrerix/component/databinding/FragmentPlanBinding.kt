/*
 * Inflates fragment_plan without a parent and looks up its RecyclerView at once.
 */
package com.torrerix.component.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.torrerix.component.R

/** Binding of res/layout/fragment_plan.xml. */
class FragmentPlanBinding(private val rootView: View) : ViewBinding {
    /**
     * requireViewById throws IllegalArgumentException if the id is absent, so a layout without
     * recyclerView fails while the binding is built.
     */
    val recyclerView: RecyclerView = rootView.requireViewById(R.id.recyclerView)

    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) = FragmentPlanBinding(inflater.inflate(R.layout.fragment_plan, null))
    }
}
