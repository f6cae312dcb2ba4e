/*
 * Supplies the drink and meal choice lists as flows from the preferences DataStore, plus fixed
 * lists of drink temperatures and sweetness levels. Each stored list is one space-separated string
 * that is split into items. When its key is unset, the built-in default string is used instead.
 */
package com.selvinex.lazy.repository

import android.content.Context
import com.contrast.backend.constants.dataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class EatRepository @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    private val milkTeaTypeString =
        "美式 拿铁 卡布奇诺 摩卡 焦瑭玛奇朵 意式浓缩 馥芮白 柠乐 柠7 手打柠檬茶 鸳鸯奶茶 阿华田 柚子茶 牛奶 多肉桃子 芝芝芒芒 满杯红柚 多肉葡萄 乌龙茶 茉莉花茶 红茶 绿茶 普洱茶 西米露 可爱草莓 椰汁 多肉青提 芋泥牛乳 杨枝甘露 霸气柠檬 肥仔快乐水 "

    val milkTeaTemps = listOf("去冰", "少冰", "标准冰", "常温", "暖心热")

    val milkTeaSweetness = listOf("想吃苦", "比命苦", "一丢丢糖", "少糖", "标准糖", "比上班甜", "和我一样甜", "超级甜")

    val milkTeaList: Flow<List<String>> = context.dataStore.data.map { preferences ->
        val string = preferences[EatPreferencesKeys.MILK_TYPE_STRING] ?: milkTeaTypeString
        string.split(" ")
    }

    /**
     * The default is read inside the lambda, which runs only when the flow is collected. By then
     * launchString, declared below, is already initialized.
     */
    val foodList: Flow<List<String>> = context.dataStore.data.map { preferences ->
        val string = preferences[EatPreferencesKeys.FOODS_STRING] ?: launchString
        string.split(" ")
    }

    private val launchString =
        "猪脚饭 汉堡薯条 麻辣烫 烧腊饭 黄焖鸡米饭 煲仔饭 酸辣粉 肠粉 沙县小吃 " +
                "热干面 重庆小面 兰州拉面 凉皮 生煎 锅贴 炒饭 冒菜 甲鸟血粉丝汤 胡辣汤 砂锅粥 螺蛳粉 " +
                "水饺 茶餐厅 馄抄手 披萨 桂林米粉 川菜 湘菜 粤菜 日本料理 韩国料理 饭泡面 麻辣香锅 沙拉轻食 "
}
