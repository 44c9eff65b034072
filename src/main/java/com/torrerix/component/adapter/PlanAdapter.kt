/*
 * Binds plans to platform simple_list_item_1 rows, whose root view is a TextView, and reports taps
 * by adapter position.
 */
package com.torrerix.component.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.data.Plan

/** Shows each plan's title; a tap hands its position to [listener]. */
class PlanAdapter(
    private val plans: List<Plan>,
    private val listener: OnItemClickListener,
) : RecyclerView.Adapter<PlanAdapter.Holder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    class Holder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        return Holder(view as TextView)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.title.text = plans[position].title
        // The position is read at tap time rather than captured at bind time, so it stays right
        // after items move. It is NO_POSITION (-1) while the row is being removed.
        holder.title.setOnClickListener { listener.onItemClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = plans.size
}
