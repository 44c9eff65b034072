/*
 * Fills the plan list from its arguments. The plans JSON array is parsed with Gson into Plan
 * objects, the background and colour strings are kept in fields, and PlanAdapter shows the titles.
 */
package com.torrerix.component.fragment

import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.adapter.PlanAdapter
import com.torrerix.component.data.Plan
import com.torrerix.component.databinding.FragmentPlanBinding
import kotlin.jvm.internal.Ref

/** The list of plans; a tapped plan opens CalendarActivity through [launcher]. */
class PlanFragment : BaseFragment<FragmentPlanBinding>() {

    companion object {
        /** Argument keys: the plans as a JSON array, the background and the two colours. */
        const val PLANS = "plans"
        const val BG = "bg"
        const val START_COLOR = "startColor"
        const val END_COLOR = "endColor"
    }

    var planList: List<Plan> = emptyList()
    var bg: String? = null
    var startColor: String? = null
    var endColor: String? = null

    /**
     * Registered in a field initializer, during construction, because the Activity Result API
     * requires registration before the fragment is created. The result itself is ignored.
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun createViewBinding(): FragmentPlanBinding {
        return FragmentPlanBinding.inflate(layoutInflater)
    }

    override fun onViewInflate() {
        val args = arguments
        // A missing plans argument parses as "[]", which gives an empty list.
        // [{"title":"Run"},{"title":"Swim"}] gives two plans, and an element without a title gives
        // a Plan whose title is null.
        planList = Gson().fromJson(args?.getString(PLANS) ?: "[]", Array<Plan>::class.java).toList()
        bg = args?.getString(BG)
        startColor = args?.getString(START_COLOR)
        endColor = args?.getString(END_COLOR)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = PlanAdapter(planList, PlanItemClickListener(Ref.ObjectRef(), this))
    }
}
