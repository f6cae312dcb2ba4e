package com.selvinex.lazy.repository

import java.time.LocalDateTime
import java.time.ZoneOffset

val cnZone: ZoneOffset = ZoneOffset.of("+8")

/**
 * Reads the local date-time as if it were at +8. For example, 08:00 becomes 00:00 UTC.
 */
fun LocalDateTime.toEpochMilli(): Long = this.toInstant(cnZone).toEpochMilli()
