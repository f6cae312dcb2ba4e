package com.selvinex.lazy.ui.resentment.navigation

import com.selvinex.lazy.NavigationDestination

/**
 * The route string must stay unique across graphs, or another destination would claim it.
 */
object ResentmentNavigation : NavigationDestination {
    override val route: String = "resentment"
    override val destination: String = "resentment_destination"
}
