/*
 * Defines each navigation route as a singleton object carrying its route string; only Privacy
 * takes a path argument.
 */
package com.selvinex.lazy

/**
 * 导航路由
 */
sealed class Destinations(val route: String) {

    object Salary : Destinations("salart")
    object Home : Destinations("home")

    object Guide : Destinations("guide")

    object Ad : Destinations("ad")

    object Forget : Destinations("forget")

    object Register : Destinations("register")

    object Login : Destinations("login")

    object OneClickLogin : Destinations("one_click_login")

    object Pay : Destinations("pay")
    /**
     * The pattern becomes "privacy/{privacy_key}"; createRoute fills the slot, e.g. type 2 gives
     * "privacy/2".
     */
    object Privacy : Destinations("privacy/{$PRIVACY_KEY}") {

        fun createRoute(type: Int) = "privacy/$type"
    }

    object AboutUs : Destinations("about_us")

    object FeedBack : Destinations("feed_back")
    object Mine : Destinations("mine")

    companion object{

        const val PRIVACY_KEY = "privacy_key"
    }
}
