/*
 * Drives the home screen from salary settings, today's stored records and saved rest days and pay
 * day. The live earned amount combines pay per second with a one-second ticker. The timing state
 * combines the dialog state with the settings and today's records grouped by type. The day state
 * is a MutableStateFlow that collectors started in init fill and that the dialog methods edit.
 * Show, cancel and toggle methods only change state. Save methods write through the repositories,
 * and the init collectors are what copy repository values into the day state.
 */
package com.selvinex.lazy.ui.home

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvinex.lazy.datastore.SalaryPreferences
import com.selvinex.lazy.db.entity.WorkRecord
import com.selvinex.lazy.db.entity.WorkType
import com.selvinex.lazy.repository.HomeRepository
import com.selvinex.lazy.repository.RecordRepository
import com.selvinex.lazy.repository.SalaryPreferencesRepository
import com.selvinex.lazy.repository.cNewYear
import com.selvinex.lazy.repository.grievancesTexts
import com.selvinex.lazy.repository.newYear
import com.selvinex.lazy.repository.toEpochMilli
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private const val TAG = "HomeViewModel"

//1秒工资
fun SalaryPreferences.getSecondValue(): Float {
    // Work span minus siesta in minutes, times 60 for seconds: 9-18 with siesta 12-13 gives 480
    // minutes, 28800 seconds.
    val minute = 60 * (workEnd - workStart - siestaEnd + siestaStart)
    // Divides salary by days and then by the paid seconds per day. A paid span of zero returns 0
    // instead of dividing by zero.
    return if (minute != 0L) salary / days / minute else 0F
}

@HiltViewModel
class HomeViewModel @Inject constructor(
    // 收入统计管理
    private val salaryRepository: SalaryPreferencesRepository,

    // 记录管理
    private val dbRepository: RecordRepository,

    // 首页管理
    private val homeRepository: HomeRepository,
) : ViewModel() {
    // 薪水流
    val salaryState: Flow<HomeAmount> = salaryRepository.salaryPreferencesFlow.map {
        // Pay per second is computed once per settings emission, not on every tick.
        Pair(it.getSecondValue(), it)
    }.combine(
        // 统计薪水数据的定时器-每1000ms跳动,发出当天的秒数
        ticker(1000L, 0L)
            .receiveAsFlow()
            .map { LocalTime.now().toSecondOfDay() }
    ) { pair, secondOfDay ->
        val now = secondOfDay.toLong()
        // Settings times are multiplied by 60 so that they compare with the ticker's second of the
        // day.
        val (salaryPerSecond, setting) = pair
        val startWork = setting.workStart * 60L
        val startSiesta = setting.siestaStart * 60L
        val endSiesta = setting.siestaEnd * 60L
        val endWork = setting.workEnd * 60L
        // With start 32400, siesta 43200 to 46800 and end 64800: at 45000 the pay is for 10800
        // seconds, at 50000 for 14000, and after 64800 for 28800. Before start it is 0.
        val amount = when {
            // The siesta is not paid: during it the amount stays at what was earned before it.
            now in startWork..endSiesta -> {
                (minOf(now, startSiesta) - startWork) * salaryPerSecond
            }

            // Starting this range one second after endSiesta keeps the boundary second in the
            // branch above. There it gives the same value, because minOf caps it at startSiesta.
            now in endSiesta + 1..endWork -> {
                (now - startWork - endSiesta + startSiesta) * salaryPerSecond
            }

            now > endWork -> {
                (endWork - startWork - endSiesta + startSiesta) * salaryPerSecond
            }

            else -> {
                0f
            }
        }
        // The progress fraction is not clamped. It is negative before start and greater than 1
        // after end.
        HomeAmount(
            "%.2f".format(amount),
            (now - startWork).toFloat() / (endWork - startWork)
        )
    }

    // 当天的摸鱼记录,按类型分组
    private val theDayFishState: Flow<Map<WorkType, List<WorkRecord>>> =
        dbRepository.getByTheDay(LocalDateTime.of(LocalDate.now(), LocalTime.MIN).toEpochMilli())
            .map { it.groupBy { item -> item.type } }

    // 首页计时
    private val _timingUiState = MutableStateFlow(HomeTimingUiState())
    /**
     * Adds up each type's minutes from today's records; a type with no records counts as 0. The
     * pay equals pay per second times total seconds, so 30 minutes at 0.1 per second gives 180.
     * Today's records are queried from midnight of the date on which the ViewModel was created.
     */
    val timingUiState = combine(_timingUiState, salaryRepository.salaryPreferencesFlow, theDayFishState) { state, salaryPreferences, dayRecords ->
        val shitMinutes = dayRecords[WorkType.Shit]?.sumOf { it.minute } ?: 0
        val leisureMinutes = dayRecords[WorkType.Leisure]?.sumOf { it.minute } ?: 0
        val studyMinutes = dayRecords[WorkType.Study]?.sumOf { it.minute } ?: 0
        val salaryPerSecond = salaryPreferences.getSecondValue()
        // Copying the dialog state keeps fishDialogState and fishDialogType as the dialog methods
        // set them.
        state.copy(
            shitMinute = shitMinutes,
            leisureMinute = leisureMinutes,
            studyMinute = studyMinutes,
            todayFishAmount = salaryPerSecond * ((shitMinutes + leisureMinutes + studyMinutes) * 60)
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, _timingUiState.value)

    // 已保存的每周休息日
    private var savedWeekDays = setOf<Int>()

    // 定义一个变异流状态用于展示首页时间状态
    private val _dayUiState: MutableStateFlow<HomeDayUiState> =
        MutableStateFlow(HomeDayUiState())
    /**
     * The stored rest-day set is kept in savedWeekDays as well, so that cancelling can restore it.
     */
    val dayUiState = _dayUiState.asStateFlow()


    // 定义一个变异流状态用于展示日期
    private val _offDay = MutableStateFlow<Int>(6)
    val offDay = _offDay.asStateFlow()

    /**
     * The type stored here is the type that inputFishDuration later records.
     */
    fun showFishDialog(type: WorkType) {
        _timingUiState.update {
            it.copy(fishDialogState = true, fishDialogType = type)
        }
    }

    init {
        // Every countdown below uses this date, which is taken once. They do not move forward if
        // the ViewModel lives past midnight.
        val today = LocalDate.now()
        viewModelScope.launch {
            // Each emission updates both the draft set the dialog edits and the saved copy.
            homeRepository.weekList.collect {
                savedWeekDays = it
                _dayUiState.update {
                    it.copy(weekDays = savedWeekDays)
                }

                // dayOfWeek.value runs from 1 for Monday to 7 for Sunday. The next rest day is the
                // smallest wrap-around distance: on Thursday (4) with {6, 7} the result is 2. A
                // rest day today gives 0, and an empty set also gives 0.
                val todayWeekNumber = today.dayOfWeek.value
                _dayUiState.update {
                    it.copy(weekDay = savedWeekDays.map { day ->
                        if (todayWeekNumber > day) {
                            7 - todayWeekNumber + day
                        } else {
                            day - todayWeekNumber
                        }
                    }.minOrNull() ?: 0)
                }
            }
        }
        viewModelScope.launch {
            homeRepository.payDay.collect { payDay ->
                Log.v(TAG, today.dayOfMonth.toString())
                Log.v(TAG, payDay.toString())
                Log.v(TAG, today.lengthOfMonth().toString())
                // On the 25th of a 30-day month with pay day 10, the result is 30 - 25 + 10 = 15.
                // On pay day itself, the count goes to next month's pay day, using this month's
                // length.
                val daysToPayDay = if (payDay > today.dayOfMonth) {
                    payDay - today.dayOfMonth
                } else {
                    today.lengthOfMonth() - today.dayOfMonth + payDay
                }
                _dayUiState.update {
                    it.copy(payDay = payDay, distancePayDay = daysToPayDay)
                }
            }
        }

        // 计算距春节天数
        _dayUiState.update {
            // This runs once and is not collected. update copies the current state, so values
            // already set by the collectors remain.
            if (today < newYear) {
                // The days left in the year plus 1: on the last day of the year this gives 1.
                it.copy(distanceFestival = today.lengthOfYear() - today.dayOfYear + 1)
            } else {
                // This branch also switches the label. The count is the days left in the year plus
                // cNewYear's day of year plus 1.
                it.copy(
                    distanceFestival = today.lengthOfYear() - today.dayOfYear + cNewYear.dayOfYear + 1,
                    festivalDes = "距春节"
                )
            }

        }
    }

    fun dismissFishDialog() {
        _timingUiState.update {
            it.copy(fishDialogState = false)
        }
    }

    /**
     * The state is captured before launching, so the recorded type is the one shown when the
     * duration was entered.
     */
    fun inputFishDuration(minutes: Int) {
        // 记录当前弹窗状态(含摸鱼类型)
        val startState = _timingUiState.value

        viewModelScope.launch(Dispatchers.IO) {
            dbRepository.insertFish(startState.fishDialogType, minutes)
            // The dialog closes only after the insert returns. The whole state is replaced with
            // the captured copy rather than updated.
            _timingUiState.value = startState.copy(
                fishDialogState = false
            )
        }
    }

    // 打开设置星期几休息弹窗
    fun showWeekDayDialog() {
        _dayUiState.update {
            it.copy(
                weekDaysDialogState = true
            )
        }
    }

    // 取消修改星期几休息弹窗
    fun cancelWeekDayDialog() {
        _dayUiState.update {
            it.copy(
                weekDaysDialogState = false,
                weekDays = savedWeekDays
            )
        }
    }

    // 保存修改星期几休息弹窗
    fun saveWeekDays() {
        // The draft set is captured first and written on Default. The dialog closes at once,
        // without waiting for the write.
        val currentDay = _dayUiState.value
        viewModelScope.launch(Dispatchers.Default) {
            homeRepository.saveWeekDays(currentDay.weekDays)
        }
        // savedWeekDays changes only when weekList emits, so a cancel before that restores the
        // previous set.
        _dayUiState.update {
            it.copy(
                weekDaysDialogState = false
            )
        }
    }

    // 修改星期几休息
    fun addWeekDay(weekDay: Int) {
        _dayUiState.update {
            // Working on a new set leaves the previous state's set as it was. The new state then
            // differs from the old one, so the StateFlow emits. Each call toggles the day.
            val newWeekDays = it.weekDays.toHashSet()
            if (newWeekDays.contains(weekDay)) {
                newWeekDays.remove(weekDay)
            } else {
                newWeekDays.add(weekDay)
            }

            it.copy(weekDays = newWeekDays)
        }
    }

    // 打开设置发薪日弹窗
    fun showPayDayDialog() {
        _dayUiState.update {
            it.copy(payDayDialogState = true)
        }
    }

    // 取消修改发薪日弹窗
    fun cancelPayDayDialog() {
        _dayUiState.update {
            it.copy(
                payDayDialogState = false,
            )
        }
    }

    fun updatePayDay(payDay: Int) {
        // distancePayDay is recomputed only when the payDay flow collected in init emits.
        viewModelScope.launch {
            homeRepository.savePayDay(payDay)
        }
        _dayUiState.update {
            it.copy(payDayDialogState = false)
        }
    }

    /**
     * A new text is picked at random each time the dialog opens. random() throws if
     * grievancesTexts is empty.
     */
    fun showGrievancesDialog() {
        _dayUiState.update {
            it.copy(
                grievancesState = true,
                grievancesText = grievancesTexts.random()
            )
        }
    }

    /**
     * The text is kept and is replaced on the next open.
     */
    fun dismissGrievancesDialog() {
        _dayUiState.update {
            it.copy(
                grievancesState = false
            )
        }
    }
}
