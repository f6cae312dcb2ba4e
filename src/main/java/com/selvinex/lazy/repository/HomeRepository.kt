/*
 * Stores two settings, a set of day numbers and a single day number, in the app's preferences
 * DataStore and exposes each as a Flow that supplies a default until something is saved.
 * Collectors of weekList or payDay get a new value whenever the store changes, and saveWeekDays or
 * savePayDay replace the stored value inside one edit transaction.
 */
package com.selvinex.lazy.repository

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.contrast.backend.constants.dataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class HomeRepository @Inject constructor(@ApplicationContext private val context: Context) {
    // Falls back to days 6 and 7 when nothing has been saved yet
    val weekList: Flow<Set<Int>> = context.dataStore.data.map { preferences ->
        val weekArray = preferences[HomePreferencesKeys.WEEK_ARRAY] ?: byteArrayOf(6, 7)
        // Each stored byte becomes an Int and duplicates collapse, so the default bytes 6 and 7
        // yield the set {6, 7}.
        weekArray.map { it.toInt() }.toSet()
    }

    // Falls back to day 10 when nothing has been saved yet
    val payDay: Flow<Int> = context.dataStore.data.map { preferences ->
        preferences[HomePreferencesKeys.PAY_DAY] ?: 10
    }

    /**
     * The whole stored array is replaced, not merged, and each day is narrowed with toByte, so a
     * value such as 200 reads back as -56.
     */
    suspend fun saveWeekDays(weekDays: Set<Int>) {
        context.dataStore.edit { preferences ->
            preferences[HomePreferencesKeys.WEEK_ARRAY] = weekDays.map { it.toByte() }.toByteArray()
        }
    }

    suspend fun savePayDay(payDay: Int) {
        context.dataStore.edit { preferences ->
            preferences[HomePreferencesKeys.PAY_DAY] = payDay
        }
    }

}

/**
 * ofYearDay counts from day 1 of the year, so the second value lies twenty days after the first.
 */
val newYear: LocalDate = LocalDate.ofYearDay(2023, 1)
val cNewYear: LocalDate = LocalDate.ofYearDay(2023, 21)

/**
 * A fixed list of Chinese reply sentences, some holding XX or x placeholders.
 */
val grievancesTexts = listOf(
    "我这边没有补充了，后续我这边就协助一起推进",
    "这件事我之前没有参与，我先去了解下情况，您稍等五分钟，我马上给您回复。",
    "这件事虽然对我有些挑战，但是我可以去试着做一下。",
    "收到领导，感谢您的提醒和指导，请您放心，这件事情我已经做好了详细执行计划，目前已经完成一半，预计能提前三天完成，完成后我立刻向您回执结果。",
    "这个项目最近进行很顺利，已经完成了80%。谢谢领导关心，如果有问题出现，我会第一时间向您汇报。",
    "这次的任务确实是我没有考虑周全，对于这样的效果我感到非常抱歉！接下来我准备了XX,希望可以进行补救！以后我会通过XX去改进自己的工作，避免再次出现这样的纰漏！",
    "谢谢领导关心，虽然辛苦但这次我也收获到了很多东西，特别感谢领导给我锻炼的机会！",
    "领导，我明白这件事您希望我达成xx目标，具体的细项是不是从x方面先入手?还请抽空再指弓下。",
    "这个我之前没有接触过，我先熟悉一下，可能需要多花点时间。",
    "谢谢领导关心，这次学到很多新的东西，个人也成长了很多，很值得!",
    "谢谢领导，感谢您的分享，我认真看了一下内容，受益匪浅。",
    "好的，收到，马上去办"
)
