/*
 * Runs a random meal picker with a lunch mode and a milk-tea mode, where the three milk-tea
 * choices can each be locked. Five Compose states feed uiLockingState. Each drawn value is a
 * StateFlow that combines a repository list with a trigger channel. startRandom launches a loop
 * that triggers the unlocked channels, and each trigger makes combine pick a new random element.
 * Cancelling that job freezes the last picks.
 */
package com.selvinex.lazy.ui.eat

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvinex.lazy.repository.EatRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@HiltViewModel
class EatViewModel @Inject constructor(
    private val repository: EatRepository
) : ViewModel() {

    private var randomJob: Job? = null

    private var eatType by mutableStateOf<EatType>(EatType.MilkTea)

    private var milkLocking by mutableStateOf(false)
    private var tempLocking by mutableStateOf(false)
    private var sweetLocking by mutableStateOf(false)
    private var isRandom by mutableStateOf(false)


    /**
     * Any write to these five fields re-emits the combined state. Collection starts eagerly, and a
     * default EatUiLockingState() is shown until the first emission.
     */
    val uiLockingState =
        combine(
            snapshotFlow { eatType },
            snapshotFlow { milkLocking },
            snapshotFlow { tempLocking },
            snapshotFlow { sweetLocking },
            snapshotFlow { isRandom }
        ) { type, milk, temp, sweet, isRandom ->
            EatUiLockingState(
                eatType = type,
                milkTypeLocking = milk,
                milkTempLocking = temp,
                milkSweetLocking = sweet,
                isRandom = isRandom
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            EatUiLockingState()
        )

    /**
     * These are rendezvous channels, so each send in random() suspends until the collector started
     * by stateIn takes it. Triggers never queue up.
     */
    private val milkChannel = Channel<Unit>()
    private val tempChannel = Channel<Unit>()
    private val sweetChannel = Channel<Unit>()
    private val foodChannel = Channel<Unit>()

    /**
     * combine waits for both inputs, so the initial value stays until the first trigger. The list
     * must be non-empty, because random() throws on an empty list.
     */
    val milkState = combine(
        repository.milkTeaList,
        milkChannel.receiveAsFlow()
    ) { list, _ ->
        list.random()
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        "美式"
    )

    /**
     * The initial value also reads the list, so an empty temperature list throws while the view
     * model is being built.
     */
    val tempState = combine(
        snapshotFlow { repository.milkTeaTemps },
        tempChannel.receiveAsFlow()
    ) { list, _ ->
        list.random()
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        repository.milkTeaTemps.first()
    )

    val sweetState = combine(
        snapshotFlow { repository.milkTeaSweetness },
        sweetChannel.receiveAsFlow()
    ) { list, _ ->
        list.random()
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        repository.milkTeaSweetness.first()
    )

    val foodState = combine(
        repository.foodList,
        foodChannel.receiveAsFlow()
    ) { list, _ ->
        list.random()
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        "麻辣烫"
    )


    /**
     * 切换餐食类型
     */
    fun changeEatType() {
        eatType = when (eatType) {
            EatType.Launch -> EatType.MilkTea
            EatType.MilkTea -> EatType.Launch
        }
        // Cancelling the job and clearing isRandom together keep the toggle in startRandom matched
        // to the real job state.
        randomJob?.cancel()
        isRandom = false
    }

    /**
     * With no job, the first call launches random() and flips isRandom from false to true. A
     * second call finds the job active, cancels it and flips isRandom back to false.
     */
    fun startRandom() {
        if (randomJob?.isActive == true) {
            randomJob?.cancel()
        } else {
            randomJob = random()
        }
        isRandom = !isRandom
    }

    // Re-rolls every unlocked choice every 100 ms until cancelled
    private fun random() = viewModelScope.launch(Dispatchers.Default) {
        while (isActive) {
            // eatType and the lock flags are read again on each tick, so a lock set during a draw
            // takes effect within about 100 ms.
            when (eatType) {
                EatType.Launch -> foodChannel.send(Unit)
                EatType.MilkTea -> {
                    if (!milkLocking) {
                        milkChannel.send(Unit)
                    }
                    if (!tempLocking) {
                        tempChannel.send(Unit)
                    }
                    if (!sweetLocking) {
                        sweetChannel.send(Unit)
                    }
                }
            }
            delay(100.milliseconds)
        }
    }

    /**
     * The lock is only stored here. random() checks it on each tick, and uiLockingState
     * republishes it.
     */
    fun changeMilkLocking(locking: Boolean) {
        milkLocking = locking
    }

    fun changeTempLocking(locking: Boolean) {
        tempLocking = locking
    }

    fun changeSweetLocking(locking: Boolean) {
        sweetLocking = locking
    }
}
