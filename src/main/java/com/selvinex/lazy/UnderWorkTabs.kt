/*
 * Pairs each bottom-bar tab's drawable icon with its destination route.
 */
package com.selvinex.lazy

sealed class UnderWorkTabs(
    val icon: Int,
    val route: String
) {
    object Home : UnderWorkTabs(R.drawable.home_s, Destinations.Home.route)
    object Mine : UnderWorkTabs(R.drawable.me_s, Destinations.Mine.route)
}
