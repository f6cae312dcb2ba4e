package com.selvinex.lazy.ui.record.navigation

import com.selvinex.lazy.NavigationDestination

/**
 * The route string is the key the nav graph registers this screen under, so changing it changes
 * every navigate call that targets it.
 */
object RecordNavigation : NavigationDestination {
    override val route: String = "record"
    override val destination: String = "record_destination"
}
