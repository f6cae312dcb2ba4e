/*
 * Defines fixed light and dark palette colors as top-level values, plus a seed color; each is an
 * ARGB literal whose leading FF makes it fully opaque.
 */
package com.selvinex.lazy.theme

import androidx.compose.ui.graphics.Color

/**
 * In the light set, primary, secondary and seed share one value, and so do primaryContainer and
 * secondaryContainer with their on-colors.
 */
val md_theme_light_primary = Color(0xFF92B97B)
val md_theme_light_onPrimary = Color(0xFFFFFFFF)
val md_theme_light_primaryContainer = Color(0xFFB8F397)
val md_theme_light_onPrimaryContainer = Color(0xFF072100)
val md_theme_light_secondary = Color(0xFF92B97B)
val md_theme_light_onSecondary = Color(0xFFFFFFFF)
val md_theme_light_secondaryContainer = Color(0xFFB8F397)
val md_theme_light_onSecondaryContainer = Color(0xFF072100)
val md_theme_light_tertiary = Color(0xFF386666)
val md_theme_light_onTertiary = Color(0xFFFFFFFF)
val md_theme_light_tertiaryContainer = Color(0xFFBBEBEC)
val md_theme_light_onTertiaryContainer = Color(0xFF002020)
val md_theme_light_error = Color(0xFFBA1A1A)
val md_theme_light_errorContainer = Color(0xFFFFDAD6)
val md_theme_light_onError = Color(0xFFFFFFFF)
val md_theme_light_onErrorContainer = Color(0xFF410002)
/**
 * Background and surface use the same value here, as do their on-colors; the dark set repeats this
 * pairing.
 */
val md_theme_light_background = Color(0xFFFDFDF6)
val md_theme_light_onBackground = Color(0xFF1A1C18)
val md_theme_light_surface = Color(0xFFFDFDF6)
val md_theme_light_onSurface = Color(0xFF1A1C18)
val md_theme_light_surfaceVariant = Color(0xFFE0E4D7)
val md_theme_light_onSurfaceVariant = Color(0xFF43483E)
val md_theme_light_outline = Color(0xFF74796D)
val md_theme_light_inverseOnSurface = Color(0xFFF1F1EA)
val md_theme_light_inverseSurface = Color(0xFF2F312D)
/**
 * This light inversePrimary equals dark primary, and light surfaceTint equals dark inversePrimary,
 * so the two sets mirror each other.
 */
val md_theme_light_inversePrimary = Color(0xFF9DD67D)
val md_theme_light_shadow = Color(0xFF000000)
val md_theme_light_surfaceTint = Color(0xFF386A1F)

/**
 * Dark primary and secondary share one value, and dark surfaceTint repeats it.
 */
val md_theme_dark_primary = Color(0xFF9DD67D)
val md_theme_dark_onPrimary = Color(0xFF113800)
val md_theme_dark_primaryContainer = Color(0xFF205106)
val md_theme_dark_onPrimaryContainer = Color(0xFFB8F397)
val md_theme_dark_secondary = Color(0xFF9DD67D)
val md_theme_dark_onSecondary = Color(0xFF113800)
val md_theme_dark_secondaryContainer = Color(0xFF205106)
val md_theme_dark_onSecondaryContainer = Color(0xFFB8F397)
val md_theme_dark_tertiary = Color(0xFFA0CFD0)
val md_theme_dark_onTertiary = Color(0xFF003738)
val md_theme_dark_tertiaryContainer = Color(0xFF1E4E4E)
val md_theme_dark_onTertiaryContainer = Color(0xFFBBEBEC)
/**
 * Dark error colors invert the light ones: dark onErrorContainer equals light errorContainer.
 */
val md_theme_dark_error = Color(0xFFFFB4AB)
val md_theme_dark_errorContainer = Color(0xFF93000A)
val md_theme_dark_onError = Color(0xFF690005)
val md_theme_dark_onErrorContainer = Color(0xFFFFDAD6)
val md_theme_dark_background = Color(0xFF1A1C18)
val md_theme_dark_onBackground = Color(0xFFE3E3DC)
val md_theme_dark_surface = Color(0xFF1A1C18)
val md_theme_dark_onSurface = Color(0xFFE3E3DC)
val md_theme_dark_surfaceVariant = Color(0xFF43483E)
val md_theme_dark_onSurfaceVariant = Color(0xFFC3C8BB)
val md_theme_dark_outline = Color(0xFF8D9286)
/**
 * Dark inverseOnSurface equals dark background, and dark inverseSurface equals dark onBackground.
 */
val md_theme_dark_inverseOnSurface = Color(0xFF1A1C18)
val md_theme_dark_inverseSurface = Color(0xFFE3E3DC)
val md_theme_dark_inversePrimary = Color(0xFF386A1F)
val md_theme_dark_shadow = Color(0xFF000000)
val md_theme_dark_surfaceTint = Color(0xFF9DD67D)

/**
 * Same value as light primary and light secondary.
 */
val seed = Color(0xFF92B97B)
