/*
 * Gson target for the broadcast city JSON, such as {"location":"101010100"}.
 */
package com.torrerix.component.data

data class City(val location: String = "")
