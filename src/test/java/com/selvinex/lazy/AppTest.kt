/*
 * Base for the Robolectric UI tests. An empty compose rule attaches to the activities a test
 * launches itself, the DataStores are reset before each test, and every launched scenario is
 * closed after it. Tests call launch or launchHome first. Every helper then polls through
 * waitUntil, which flushes snapshot writes and main-looper work before each check.
 */
package com.selvinex.lazy

import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.onNodeWithText
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.selvinex.lazy.theme.AppTheme
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.contrast.backend.constants.dataStore
import com.selvinex.lazy.datastore.SalaryPreferences
import com.selvinex.lazy.datastore.salaryPreferencesStore
import com.selvinex.lazy.repository.BackendDataStoreRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the app as a user would, from MainActivity, on data cleared before each test (the
 * DataStores are process-wide, so they outlive Robolectric's per-test application).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * createEmptyComposeRule starts no activity; it finds the composition of whichever activity
     * the test launches.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun clearData() = runBlocking {
        context.dataStore.edit { it.clear() }
        // The proto store is reset by writing its default instance rather than by clearing keys.
        context.salaryPreferencesStore.updateData { SalaryPreferences.getDefaultInstance() }
        // Makes the method return Unit, because JUnit needs a @Before method that returns void.
        Unit
    }

    /**
     * Every scenario started by launch goes here so that closeActivities can close it.
     */
    private val scenarios = mutableListOf<ActivityScenario<MainActivity>>()

    fun launch(): ActivityScenario<MainActivity> =
        ActivityScenario.launch(MainActivity::class.java).also { scenarios += it }

    fun scenarios(): List<ActivityScenario<MainActivity>> = scenarios.toList()

    @After
    fun closeActivities() = scenarios.forEach { it.close() }

    /** Starts past the first launch: the policy was agreed before. */
    fun launchHome(): ActivityScenario<MainActivity> {
        // Marking the policy as agreed makes MainActivity skip the policy dialog and the guide.
        // The method returns once the pay-day label shows.
        runBlocking { BackendDataStoreRepository(context).updatePolicy(true) }
        return launch().also { waitFor("距发薪日", substring = true) }
    }

    /**
     * Home as MainActivity shows it, with a RouteActions on the same controller and BackendViewModel
     * as NavGraph's own, for the routes that no screen opens (the VIP gate, one-click login).
     */
    fun launchRoutes(): kotlin.Pair<ActivityScenario<MainActivity>, RouteActions> {
        var actions: RouteActions? = null
        val scenario = launchHome()
        scenario.onActivity { activity ->
            val listener = MainActivity::class.java.getDeclaredField("activityHandler")
                .apply { isAccessible = true }.get(activity) as ActivityListener
            // Replaces the content with an equivalent NavGraph whose controller the test also
            // reaches through actions.
            activity.setContent {
                CompositionLocalProvider(LocalActivityListener provides listener) {
                    AppTheme {
                        val controller = rememberAnimatedNavController()
                        actions = rememberRouteActions(controller)
                        NavGraph(PaddingValues(), controller, Destinations.Home.route)
                    }
                }
            }
        }
        // actions stays null until the new composition has run on the main looper.
        waitUntil { actions != null }
        waitFor("距发薪日", substring = true)
        return scenario to actions!!
    }

    fun clickButton(text: String) {
        // Taps the last matching clickable node, which is the dialog's copy when a dialog repeats
        // a label from the screen.
        waitUntil { rule.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        tap(rule.onAllNodes(hasText(text) and hasClickAction()).onLast())
    }

    fun waitFor(text: String, substring: Boolean = false, timeout: Long = 10_000): SemanticsNodeInteraction {
        try {
            waitUntil(timeout) { rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
        } catch (e: ComposeTimeoutException) {
            // On timeout, the failure carries the whole semantics tree, so the log shows what was
            // on screen.
            throw AssertionError("no \"$text\" in\n" + rule.onAllNodes(isRoot()).printToString(Int.MAX_VALUE), e)
        }
        return rule.onAllNodesWithText(text, substring)[0]
    }

    fun waitUntil(timeout: Long = 10_000, condition: () -> Boolean) = rule.waitUntil(timeout) {
        // Without these two calls, pending snapshot writes and main-looper tasks stay queued and
        // the condition never changes.
        Snapshot.sendApplyNotifications()
        ShadowLooper.idleMainLooper()
        condition()
    }

    fun click(text: String, substring: Boolean = false): SemanticsNodeInteraction {
        val node = waitFor(text, substring)
        // Scrolling fails outside a scrollable container; that failure is ignored.
        runCatching { node.performScrollTo() }
        return tap(node)
    }

    /** Clicks through the node's click action, wherever it lies on the small test screen. */
    fun tap(node: SemanticsNodeInteraction): SemanticsNodeInteraction =
        if (SemanticsActions.OnClick in node.fetchSemanticsNode().config) node.performSemanticsAction(SemanticsActions.OnClick)
        else node.performClick()

    fun input(value: String, field: Int = 0) {
        // field indexes the editable nodes in tree order, so the helper waits until more than
        // field exist.
        waitUntil { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size > field }
        rule.onAllNodes(hasSetTextAction())[field].performTextInput(value)
    }

    fun gone(text: String): Boolean = rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()
}
