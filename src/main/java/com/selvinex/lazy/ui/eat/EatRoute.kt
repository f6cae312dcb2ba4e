/*
 * Shows a random food picker screen. EatRoute collects five state flows from EatViewModel and
 * hands them to the stateless EatScreen. EatScreen draws a type toggle, a picture, the result area
 * and a start button. The result area is one food text for one eat type, or three lockable milk
 * tea lines (MilkTea) for the other. Every click goes back to a view model callback, and nothing
 * here keeps its own state, so the UI changes only after the view model emits new values.
 */
package com.selvinex.lazy.ui.eat

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selvinex.lazy.R
import com.selvinex.lazy.widget.NormalAppBar

/**
 * 吃啥页面
 */
@Composable
fun EatRoute(
	navigateUp: () -> Unit,
	viewModel: EatViewModel = hiltViewModel(),
) {
	// collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Each
	// delegate recomposes EatRoute when its flow emits.
	val uiLockingState by viewModel.uiLockingState.collectAsStateWithLifecycle()
	val milkState by viewModel.milkState.collectAsStateWithLifecycle()
	val tempState by viewModel.tempState.collectAsStateWithLifecycle()
	val sweetState by viewModel.sweetState.collectAsStateWithLifecycle()
	val foodState by viewModel.foodState.collectAsStateWithLifecycle()
	// EatScreen takes only plain values and lambdas, so it can be driven without a view model; the
	// method references connect each UI event to the view model.
	EatScreen(
		navigateUp = navigateUp,
		lockingState = uiLockingState,
		onEatTypeChange = viewModel::changeEatType,
		milkState = milkState,
		tempState = tempState,
		sweetState = sweetState,
		foodState = foodState,
		startRandom = viewModel::startRandom,
		onMilkLockingChange = viewModel::changeMilkLocking,
		onTempLockingChange = viewModel::changeTempLocking,
		onSweetLockingChange = viewModel::changeSweetLocking,
	)
}

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun EatScreen(
	navigateUp: () -> Unit,
	lockingState: EatUiLockingState,
	onEatTypeChange: () -> Unit,
	milkState: String,
	tempState: String,
	sweetState: String,
	foodState: String,
	startRandom: () -> Unit,
	onMilkLockingChange: (Boolean) -> Unit,
	onTempLockingChange: (Boolean) -> Unit,
	onSweetLockingChange: (Boolean) -> Unit,
) {
	// This value is read once for both the image and the result area; the label animation reads
	// the same field directly.
	val eatType = lockingState.eatType
	Column(
		modifier = Modifier.fillMaxSize(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		NormalAppBar(title = "随机吃啥", navigateUp = navigateUp)
		// This Box, the result area and the bottom Box all use weight(1f), so they split the
		// height left under the app bar into equal thirds; changing one weight changes the whole
		// split.
		Box(
			modifier = Modifier
				.fillMaxWidth()
				.weight(1f),
			contentAlignment = Alignment.TopStart
		) {
			TextButton(
				modifier = Modifier
					.align(Alignment.TopEnd)
					.padding(end = 16.dp),
				onClick = onEatTypeChange
			) {
				// AnimatedContent animates whenever the label string changes. Each when over
				// EatType has to be exhaustive, so a new enum value needs a branch here, in the
				// Image and in the result area.
				AnimatedContent(
					targetState = when (lockingState.eatType) {
						EatType.Launch -> "午餐"
						EatType.MilkTea -> "下午茶"
					},
				) { targetText ->
					Text(text = targetText)
				}
			}
			Image(
				modifier = Modifier
					.align(Alignment.Center),
				painter = when (eatType) {
					EatType.Launch -> painterResource(id = R.drawable.rice)
					EatType.MilkTea -> painterResource(id = R.drawable.milk_tea)
				},
				contentDescription = null,
			)
		}
		// Only one of the two bodies is in the composition at a time, so the lockable rows exist
		// only for MilkTea.
		when (eatType) {
			EatType.Launch -> {
				LaunchFood(
					modifier = Modifier
						.align(Alignment.CenterHorizontally)
						.weight(1f),
					foodState = foodState
				)
			}
			EatType.MilkTea -> {
				MilkTea(
					modifier = Modifier
						.align(Alignment.CenterHorizontally)
						.weight(1f),
					lockingState = lockingState,
					milkState = milkState,
					tempState = tempState,
					sweetState = sweetState,
					onMilkLockingChange = onMilkLockingChange,
					onTempLockingChange = onTempLockingChange,
					onSweetLockingChange = onSweetLockingChange,
				)
			}
		}
		Box(
			modifier = Modifier
				.fillMaxWidth()
				.weight(1f),
			contentAlignment = Alignment.Center
		) {
			// onClick is always startRandom, whatever isRandom is, and only the label switches
			// between its two texts. Any stop behaviour therefore has to live in startRandom.
			Button(
				modifier = Modifier
					.fillMaxWidth()
					.padding(horizontal = 24.dp),
				onClick = startRandom
			) {
				Text(
					text = if (lockingState.isRandom) {
						"停止"
					} else {
						"随机选一单"
					},
					color = Color.White
				)
			}
		}
	}
}

@Composable
fun MilkTea(
	modifier: Modifier = Modifier,
	lockingState: EatUiLockingState,
	milkState: String,
	tempState: String,
	sweetState: String,
	onMilkLockingChange: (Boolean) -> Unit,
	onTempLockingChange: (Boolean) -> Unit,
	onSweetLockingChange: (Boolean) -> Unit,
) {
	// With a 200dp minimum width and start alignment, the checkboxes keep the same x position
	// while texts shorter than 200dp change length.
	Column(
		modifier = modifier
			.defaultMinSize(minWidth = 200.dp),
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.Start,
	) {
		Row(
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.CenterVertically
		) {
			// checked comes only from lockingState. onCheckedChange passes the requested Boolean
			// to the view model, and the box flips only after new state is emitted. The other two
			// rows follow the same pattern.
			Checkbox(
				checked = lockingState.milkTypeLocking,
				onCheckedChange = onMilkLockingChange
			)
			Text(
				text = milkState,
				fontWeight = FontWeight.Bold
			)
		}
		Row(
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.CenterVertically
		) {
			Checkbox(
				checked = lockingState.milkTempLocking,
				onCheckedChange = onTempLockingChange
			)
			Text(
				text = tempState,
				fontWeight = FontWeight.Bold
			)
		}
		Row(
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.CenterVertically
		) {
			Checkbox(
				checked = lockingState.milkSweetLocking,
				onCheckedChange = onSweetLockingChange
			)
			Text(
				text = sweetState,
				fontWeight = FontWeight.Bold
			)
		}
	}
}

@Composable
fun LaunchFood(
	modifier: Modifier,
	foodState: String,
) {
	// The caller must supply the modifier because it carries the weight and horizontal centering
	// from EatScreen; the Box then centers the text inside that area.
	Box(
		modifier = modifier,
		contentAlignment = Alignment.Center
	) {
		Text(
			text = foodState,
			fontWeight = FontWeight.Bold
		)
	}
}
