/*
 * Builds the app's animated navigation host, registering one destination per screen route plus
 * several nested feature graphs. NavGraph resolves a BackendViewModel once, wraps it with the
 * controller in a remembered RouteActions, and passes that object's callbacks to every screen and
 * graph, so screens move between routes without holding the controller. Account screens and the ad
 * screen each resolve their own view model inside their destination, while PayScreen reuses the
 * shared BackendViewModel.
 */
package com.selvinex.lazy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.PaddingValues
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.selvinex.lazy.backend.BackendViewModel
import com.selvinex.lazy.backend.UserViewModel
import com.selvinex.lazy.backend.ui.ForgetScreen
import com.selvinex.lazy.backend.ui.LoginScreen
import com.selvinex.lazy.backend.ui.OneClickLoginScreen
import com.selvinex.lazy.backend.ui.PayScreen
import com.selvinex.lazy.backend.ui.RegisterScreen
import com.selvinex.lazy.ui.ad.AdScreen
import com.selvinex.lazy.ui.ad.AdViewModel
import com.selvinex.lazy.ui.eat.navigation.eatGraph
import com.selvinex.lazy.ui.guide.GuideScreen
import com.selvinex.lazy.ui.happy.navigation.happyGraph
import com.selvinex.lazy.ui.home.navigation.homeGraph
import com.selvinex.lazy.ui.mine.AboutScreen
import com.selvinex.lazy.ui.mine.FeedBackScreen
import com.selvinex.lazy.ui.mine.MineScreen
import com.selvinex.lazy.ui.mine.PrivacyScreen
import com.selvinex.lazy.ui.mine.TYPE_PRIVACY
import com.selvinex.lazy.ui.record.navigation.recordGraph
import com.selvinex.lazy.ui.resentment.navigation.resentmentGraph
import com.selvinex.lazy.ui.salary.navigation.salaryGraph
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController

/**
 * The paddingValues argument is forwarded only to homeGraph. When no start route is given, the
 * host opens on the ad screen.
 */
@Composable
fun NavGraph(
    paddingValues: PaddingValues,
    navController: NavHostController,
    startDestination: String = Destinations.Ad.route
) {
    // Resolved outside the host, so it is scoped to the owner around NavGraph rather than to a
    // back stack entry, and the same instance reaches both RouteActions and PayScreen.
    val backendViewModel: BackendViewModel = hiltViewModel()
    // Passing both arguments explicitly keeps rememberRouteActions from creating its own
    // controller or view model through its defaults.
    val navActions = rememberRouteActions(navController, backendViewModel)
    AnimatedNavHost(
        navController = navController,
        startDestination = startDestination
    ) {
        composable(Destinations.Mine.route) {
            // Inside a destination, hiltViewModel is scoped to that back stack entry, so Mine,
            // OneClickLogin, Login, Register and Forget each get a separate UserViewModel and
            // share no state.
            val hiltViewModel = hiltViewModel<UserViewModel>()
            MineScreen(
                hiltViewModel,
                navActions.navigateUp,
                navActions.navigateToFeedBack,
                navActions.navigateToAboutUs,
                navActions.navigateToPrivacy,
                navActions.navigateToLogin
            )
        }

        composable(Destinations.FeedBack.route) { FeedBackScreen(navActions.navigateUp) }

        composable(Destinations.AboutUs.route) { AboutScreen(navActions.navigateUp) }

        // The page type is an Int route argument, and requireNotNull throws
        // IllegalArgumentException if the entry arrives without an arguments bundle.
        composable(
            Destinations.Privacy.route,
            arguments = listOf(navArgument(Destinations.PRIVACY_KEY) { type = NavType.IntType })
        ) { backStackEntry ->
            val arguments = requireNotNull(backStackEntry.arguments)
            // The argument is declared as an Int, so the page type in the route is read here.
            val type = arguments.getInt(Destinations.PRIVACY_KEY, TYPE_PRIVACY)
            // If the key is absent from the bundle, the page falls back to TYPE_PRIVACY.
            PrivacyScreen(type, navActions.navigateUp)
        }
        // Unlike the account screens, Pay receives the NavGraph-level BackendViewModel, the same
        // one held by RouteActions.
        composable(Destinations.Pay.route) {
            PayScreen(
                backendViewModel,
                navActions.navigateUp,
                navActions.navigateToPrivacy
            )
        }

        composable(Destinations.OneClickLogin.route) {
            val hiltViewModel = hiltViewModel<UserViewModel>()
            OneClickLoginScreen(
                hiltViewModel,
                navActions.navigateUp,
                navActions.navigateToLogin,
                navActions.navigateToPrivacy
            )
        }

        composable(Destinations.Login.route) {
            val hiltViewModel = hiltViewModel<UserViewModel>()
            LoginScreen(
                hiltViewModel,
                navActions.navigateUp,
                navActions.navigateToRegister,
                navActions.navigateToForget,
                navActions.navigateToPrivacy
            )
        }

        composable(Destinations.Register.route) {
            val hiltViewModel = hiltViewModel<UserViewModel>()
            RegisterScreen(
                hiltViewModel,
                navActions.navigateUp,
                navActions.navigateToPrivacy
            )
        }

        composable(Destinations.Forget.route) {
            val hiltViewModel = hiltViewModel<UserViewModel>()
            ForgetScreen(hiltViewModel, navActions.navigateUp)
        }

        // AdScreen can branch to home, the guide, or a privacy page.
        composable(Destinations.Ad.route) {
            val hiltViewModel = hiltViewModel<AdViewModel>()
            AdScreen(
                hiltViewModel,
                navActions.navigateToHome,
                navActions.navigateToGuide,
                navActions.navigateToPrivacy
            )
        }

        // The guide's only exit is to home.
        composable(Destinations.Guide.route) { GuideScreen(navActions.navigateToHome) }

        // Home receives the four navigate callbacks used to open the salary, record, happy and eat
        // sections.
        homeGraph(
            paddingValues,
            navActions.navigateToSalary,
            navActions.navigateToRecord,
            navActions.navigateToHappy,
            navActions.navigateToEat
        )

        // Each feature graph below is given only navigateUp for leaving its screens.
        salaryGraph(navActions.navigateUp)

        recordGraph(navActions.navigateUp)

        happyGraph(navActions.navigateUp)

        eatGraph(navActions.navigateUp)

        resentmentGraph(navActions.navigateUp)

    }
}

/**
 * remember is keyed on both controller and model, so RouteActions is rebuilt only when one of
 * those instances changes. Ordinary recompositions reuse the same object and the same callback
 * instances.
 */
@Composable
fun rememberRouteActions(
    controller: NavHostController = rememberAnimatedNavController(),
    model: BackendViewModel = hiltViewModel()
): RouteActions = remember(controller,model){
    RouteActions(controller,model)
}
