/*
 * Shows a modal Compose dialog that asks the user to accept the user agreement and privacy policy.
 * The policy text from resources becomes an annotated string in which the two bracketed titles are
 * coloured blue and tagged with the agreement and privacy constants. A tap on the text gives a
 * character offset, which is checked against those tags and passed on to navigateToPrivacy with
 * the matching page type. The agree and refuse buttons call the caller's callbacks directly, so
 * hiding the dialog is left to the caller.
 */
package com.selvinex.lazy.ui.dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.selvinex.lazy.R
import com.selvinex.lazy.ui.mine.TYPE_PRIVACY
import com.selvinex.lazy.ui.mine.TYPE_USER

/**
 * Tag for the user agreement span; the same constant is written when the text is built and read
 * when a tap is resolved, so both uses must stay in step.
 */
const val agreement = "agreement"

const val privacy = "privacy"

/** 隐私协议和用户协议 **/
@Composable
fun PolicyDialog(
    navigateToPrivacy: (pageType: Int) -> Unit,
    onAgree: () -> Unit,
    onRefuse: () -> Unit,
) {
    val annotatedString = buildAnnotatedString {
        val policyString = stringResource(R.string.policy_text)
        append(policyString)

        // 处理《用户协议》
        var startIndex = policyString.indexOf("《用户协议》")
        // The end index is exclusive: the title is 6 characters long, so a match at index 10
        // covers 10 up to 16. The title must occur in policy_text, because indexOf returns -1 when
        // it is absent.
        var endIndex = startIndex + "《用户协议》".length
        addStyle(style = SpanStyle(color = Color.Blue), start = startIndex, end = endIndex)
        addStringAnnotation(tag = agreement, annotation = "《用户协议》", start = startIndex, end = endIndex)

        // 处理《隐私政策》
        startIndex = policyString.indexOf(string = "《隐私政策》")
        endIndex = startIndex + "《隐私政策》".length
        addStyle(style = SpanStyle(color = Color.Blue), start = startIndex, end = endIndex)
        addStringAnnotation(
            tag = privacy, annotation = "《隐私政策》", start = startIndex, end = endIndex
        )
    }

    AlertDialog(
        onDismissRequest = { /* 不允许点击空白处取消弹窗 */ },
        confirmButton = {
            TextButton(onClick = onAgree) {
                Text(text = "同意", color = Color.Black)
            }
        },
        dismissButton = {
            TextButton(
                onClick = onRefuse,
                modifier = Modifier.padding(end = 16.dp),
            ) { Text(text = "拒绝", color = Color.LightGray) }
        },
        title = { Text(text = stringResource(R.string.title_policy_dialog), color = Color.Black) },
        text = {
            ClickableText(text = annotatedString, onClick = remember(
                key1 = annotatedString,
                key2 = navigateToPrivacy
            ) {
                { offset ->
                    val annotationAgreement =
                        annotatedString.getStringAnnotations(tag = agreement,
                            start = offset,
                            end = offset).firstOrNull()
                    // The agreement opens TYPE_USER and the privacy policy TYPE_PRIVACY. The two
                    // ranges don't overlap, so a tap navigates at most once.
                    if (annotationAgreement != null) navigateToPrivacy(TYPE_USER)

                    // Passing offset as both start and end returns only annotations whose range
                    // covers the tapped character.
                    val annotationPrivacy =
                        annotatedString.getStringAnnotations(tag = privacy,
                            start = offset,
                            end = offset).firstOrNull()
                    if (annotationPrivacy != null) navigateToPrivacy(TYPE_PRIVACY)
                }
            })
        },
    )
}
