/*
 * Shows a list of HappyText entries one per page in a horizontal pager inside a bordered card.
 * HappyRoute collects the list from HappyViewModel and hands it to HappyScreen. Below the pager, a
 * page counter and left/right arrow buttons all read the same PagerState. The arrows launch
 * animated scrolls and are disabled at either end of the list.
 */
package com.selvinex.lazy.ui.happy

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowLeft
import androidx.compose.material.icons.outlined.KeyboardArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selvinex.lazy.db.entity.HappyText
import com.selvinex.lazy.widget.NormalAppBar
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch

private const val TAG = "HappyRoute"

@Composable
fun HappyRoute(
    navigateUp: () -> Unit,
    model: HappyViewModel = hiltViewModel(),
){
    // By default collectAsStateWithLifecycle collects only while the lifecycle is at least
    // STARTED. Reading .value here makes HappyRoute recompose with each new list.
    val happyState = model.happyState.collectAsStateWithLifecycle()
    HappyScreen(
        navigateUp,
        happyState.value
    )
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun HappyScreen(
    navigateUp: () -> Unit,
    happyTexts: List<HappyText>
){
    // The scope belongs to the composition and is cancelled when HappyScreen leaves it. It is
    // needed because animateScrollToPage suspends while onClick does not.
    val scope = rememberCoroutineScope()
    Column (
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF3F3ED))
    ){
        // The state is remembered across recompositions, so the current page survives a new
        // happyTexts list. It starts on page zero.
        val pagerState = rememberPagerState(0)
        NormalAppBar(
            title = "今日份开心",
            navigateUp = navigateUp
        )
        Card (
            modifier = Modifier
                .fillMaxWidth()
                .padding(32.dp, 32.dp, 32.dp, 0.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            border = BorderStroke(5.dp, Color.Black)
        ) {
            Column (
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The page count follows happyTexts.size, so pages are indexed 0 until size. For
                // example, three texts give pages 0, 1 and 2.
                HorizontalPager(
                    count = happyTexts.size,
                    state = pagerState
                ){ index ->
                    Text(
                        text = happyTexts[index].content,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(400.dp)
                            .padding(16.dp),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // currentPage is zero-based, hence the +1. On the last of three texts, page 2,
                // this reads 3/3.
                Text(text = "一 ${pagerState.currentPage+1}/${happyTexts.size} 一")
                // The top padding comes before height and background, so those 16dp stay
                // unpainted. Only the 5dp below is drawn black, as a divider between the counter
                // and the button row.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(0.dp, 16.dp, 0.dp, 0.dp)
                        .height(5.dp)
                        .background(Color.Black)
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(0xFFFC5D6A))
                        .padding(0.dp, 24.dp),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.Top
                ) {
                    // Enabled only when currentPage is above 0, so the scroll target currentPage -
                    // 1 never drops below page 0.
                    IconButton(
                        onClick = {
                            scope.launch {
                                pagerState.animateScrollToPage(pagerState.currentPage - 1)
                            }
                        },
                        enabled = pagerState.currentPage > 0
                    ) {
                        Icon(Icons.Outlined.KeyboardArrowLeft, contentDescription = null)
                    }
                    // pageCount matches happyTexts.size. With three texts, this button is enabled
                    // on pages 0 and 1 and disabled on page 2. That keeps currentPage + 1 within
                    // range.
                    IconButton(
                        onClick = {
                            scope.launch {
                                // A second tap during the animation reads currentPage as it stands
                                // then. That page may still be the old one until the scroll
                                // settles.
                                pagerState.animateScrollToPage(pagerState.currentPage + 1)
                            }
                        },
                        enabled = pagerState.currentPage < pagerState.pageCount - 1
                    ) {
                        Icon(Icons.Outlined.KeyboardArrowRight, contentDescription = null)
                    }
                }
            }
        }
    }
}
