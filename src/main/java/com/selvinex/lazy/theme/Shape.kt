/*
 * Groups three rounded-corner shapes into a Material Shapes set.
 */
package com.selvinex.lazy.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

/**
 * Small's 50 is a percent, giving pill-shaped ends; large's 0.dp gives square corners.
 */
val ComposeShapes = Shapes(
    small = RoundedCornerShape(50),
    medium = RoundedCornerShape(8.dp),
    large = RoundedCornerShape(0.dp)
)
