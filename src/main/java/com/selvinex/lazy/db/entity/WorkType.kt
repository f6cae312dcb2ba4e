/*
 * Closed set of work types, each with a drawable resource and a display label; Converters maps
 * each one to a stored code.
 */
package com.selvinex.lazy.db.entity

import com.selvinex.lazy.R

sealed class WorkType(val icon:Int,val name:String) {

    object Shit:WorkType(R.drawable.home_icon_cs,"拉屎")
    object Leisure : WorkType(R.drawable.home_icon_xg,"闲逛")
    object Study :WorkType(R.drawable.home_icon_xx,"学习")

}
