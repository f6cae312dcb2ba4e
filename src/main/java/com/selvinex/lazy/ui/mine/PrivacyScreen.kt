/*
 * Shows one of several agreement texts as a vertically scrolling page under an app bar. An integer
 * type code picks both the body string resource and the bar title. The app and company names are
 * filled into the body before it is shown.
 */
package com.selvinex.lazy.ui.mine

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selvinex.lazy.R
import com.selvinex.lazy.widget.NormalAppBar

/**
 * Values for PrivacyScreen's type: the page that navigateToPrivacy opens.
 */
const val TYPE_PRIVACY = 0
/**
 * The three codes are matched in the when below. Any other code falls through to the else branch
 * rather than failing.
 */
const val TYPE_USER = 1
const val TYPE_NOTICE = 2

@Composable
fun PrivacyScreen(type: Int = TYPE_PRIVACY, navigateUp: () -> Unit) {
    // Any other type shows the hit_privacy text instead of failing.
    val (res, title) = when (type) {
        // Titles are inline string literals, not string resources, so they stay the same under
        // every device locale. Only the body text comes from resources.
        TYPE_PRIVACY -> stringResource(R.string.privacy_text) to "\u9690\u79c1\u534f\u8bae"
        TYPE_USER -> stringResource(R.string.user_agreement_text) to "\u7528\u6237\u534f\u8bae"
        TYPE_NOTICE -> stringResource(R.string.notice) to "\u4f1a\u5458\u534f\u8bae"
        else -> stringResource(R.string.hit_privacy) to "\u9690\u79c1\u653f\u7b56"
    }
    // The texts contain "app_name" / "company_name" placeholders filled from resources
    val replace =
        res.replace("app_name", stringResource(R.string.app_name))
            .replace("company_name", stringResource(R.string.company_name))
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title and navigateUp are passed straight through to the bar.
        NormalAppBar(title = title, navigateUp = navigateUp)
        // Only the Text scrolls, so the app bar stays fixed at the top. navigationBarsPadding
        // keeps the last lines clear of the system navigation bar.
        Text(
            text = replace,
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 8.dp)
                .navigationBarsPadding()
        )
    }
}
