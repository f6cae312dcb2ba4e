/*
 * Launches MainActivity under Robolectric and prints the whole semantics tree of every root once
 * idle; there are no assertions.
 */
package com.selvinex.lazy

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command of README.md: MyApplication and MainActivity under Robolectric; once the app
 * settles, prints what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        rule.waitForIdle()
        // Gives background threads real time to post work, which the second idle wait then runs.
        Thread.sleep(1000)
        rule.waitForIdle()
        println(rule.onAllNodes(isRoot()).printToString(maxDepth = Int.MAX_VALUE))
    }
}
