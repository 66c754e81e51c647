package app.theme2

import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Material colours for the components that read MaterialTheme. Dark green carries white text at
 * 4.6:1; slots not named here keep the Material defaults.
 */
val lightMaterialColorScheme = lightColorScheme(
    primary = Color(0xFF2F843D),
    onPrimary = Color(0xFFFFFFFF),
    primaryContainer = Color(0xFF9BC6A0),
    secondary = Color(0xFFFED900),
    onSecondary = Color(0xFF000000),
    secondaryContainer = Color(0xFFFEE693),
    background = Color(0xFFF7F7F7),
    onBackground = Color(0xFF000000),
    surface = Color(0xFFFFFFFF),
    onSurface = Color(0xFF000000),
    error = Color(0xFFBF372B),
    onError = Color(0xFFFFFFFF),
)

/**
 * The night side of the home-screen widgets' colours. Keep the slots in step with
 * lightMaterialColorScheme.
 */
val darkMaterialColorScheme = darkColorScheme(
    primary = Color(0xFF3AA24B),
    onPrimary = Color(0xFFFFFFFF),
    primaryContainer = Color(0xFF1E1E20),
    secondary = Color(0xFF3AA24B),
    onSecondary = Color(0xFF000000),
    secondaryContainer = Color(0xFF1E1E20),
    background = Color(0xFF1E1E20),
    onBackground = Color(0xFFFFFFFF),
    surface = Color(0xFF1E1E20),
    onSurface = Color(0xFFFFFFFF),
    error = Color(0xFFF15D57),
    onError = Color(0xFF000000),
)

// Home-screen widget colours by day: white background, black and grey text, green accent
val widgetColorsDay = ColorStates(
    background = 0xFFFFFFFF,
    textPrimary = 0xFF000000,
    textSecondary = 0xFF666666,
    accent = 0xFF3AA24B,
    error = 0xFFEA4335,
    divider = 0x12000000,
)

// Home-screen widget colours by night: the same roles on a near-black background
val widgetColorsNight = ColorStates(
    background = 0xFF1E1E20,
    textPrimary = 0xFFFFFFFF,
    textSecondary = 0x99FFFFFF,
    accent = 0xFF3AA24B,
    error = 0xFFF15D57,
    divider = 0x12FFFFFF,
)

/**
 * Maps the local style names onto the slots of CustomTypography, so label means labelLarge and
 * caption means labelSmall.
 */
val customTypography = CustomTypography(
    heading1 = headlineLarge,
    heading2 = headlineMedium,
    heading3 = titleLarge,
    heading4 = titleMedium,
    headline = titleLarge,
    title = titleLarge,
    subtitle = titleMedium,
    sectionTitle = bodyLarge,
    body = bodyMedium,
    bodyLarge = bodyLarge,
    bodyMedium = bodyMedium,
    bodySmall = bodySmall,
    label = labelLarge,
    caption = labelSmall,
    note = bodySmall,
)

/**
 * Material slots for the components that read MaterialTheme. Several slots reuse one source
 * style, so bodySmall feeds both labelLarge and labelMedium.
 */
val materialTypography = Typography(
    displayLarge = headlineLarge,
    displayMedium = headlineMedium,
    displaySmall = titleLarge,
    headlineLarge = headlineLarge,
    headlineMedium = titleMedium,
    headlineSmall = bodyLarge,
    titleLarge = headlineMedium,
    titleMedium = titleLarge,
    titleSmall = titleMedium,
    bodyLarge = bodyMedium,
    bodyMedium = bodySmall,
    bodySmall = labelLarge,
    labelLarge = bodySmall,
    labelMedium = bodySmall,
    labelSmall = labelSmall,
)
