/*
 * One element of PlanFragment's plans JSON array, whose title PlanAdapter shows.
 */
package com.torrerix.component.data

data class Plan(val title: String? = null)
