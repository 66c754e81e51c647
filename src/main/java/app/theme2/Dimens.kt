/*
 * Holds every spacing and size as a separate Dp val, grouped by value. Because each name is its
 * own val, editing one name moves only the screens that read that name; moving a whole step means
 * editing every name in its group. bottomSpacing sits among the 16 dp names but holds 72 dp, the
 * same value as cardMinSize.
 */
package app.theme2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's spacing and size values in one place. Screens name the same step in their own words
 * (itemSpacing, spacingSmall ...), so several names share one value; changing a step here changes
 * every screen that uses it.
 */
object Dimens {
    // No space: 0 dp
    val zero: Dp = 0.dp

    // Hairlines: borders, dividers, separators: 1 dp
    val borderWidth: Dp = 1.dp
    /**
     * The disabled border is exactly as wide as the enabled one, so enabling or disabling does not
     * change the border width.
     */
    val borderWidthDisabled: Dp = 1.dp
    val dividerThickness: Dp = 1.dp
    val dividerWidth: Dp = 1.dp
    val separatorThickness: Dp = 1.dp

    // Strokes and small offsets: 2 dp
    val strokeWidth: Dp = 2.dp
    val loadingStrokeWidth: Dp = 2.dp
    val progressStrokeWidth: Dp = 2.dp
    val smallIndicatorWidth: Dp = 2.dp
    val shadowOffset: Dp = 2.dp
    val indicatorHeight: Dp = 2.dp
    /**
     * cardElevation (2 dp) is half of elevation (4 dp) below; changing one does not change the
     * other.
     */
    val cardElevation: Dp = 2.dp

    // Extra small gaps: 4 dp
    val spacingXSmall: Dp = 4.dp
    val smallSpacing: Dp = 4.dp
    val textSpacing: Dp = 4.dp
    val labelSpacing: Dp = 4.dp
    val iconEnd: Dp = 4.dp
    val inset: Dp = 4.dp
    /**
     * largeIndicatorWidth is twice smallIndicatorWidth (2 dp).
     */
    val largeIndicatorWidth: Dp = 4.dp
    val elevation: Dp = 4.dp
    val tooltipElevation: Dp = 4.dp
    val shadowRadius: Dp = 4.dp
    val indicatorOffset: Dp = 4.dp

    // Small gaps: 8 dp
    val spacingSmall: Dp = 8.dp
    val paddingSmall: Dp = 8.dp
    val paddingS: Dp = 8.dp
    val smallPadding: Dp = 8.dp
    val spaceSmall: Dp = 8.dp
    val spacerSmall: Dp = 8.dp
    val small: Dp = 8.dp
    val itemSpacing: Dp = 8.dp
    val iconSpacing: Dp = 8.dp
    val cardSpacing: Dp = 8.dp
    val buttonSpacing: Dp = 8.dp
    val contentSpacing: Dp = 8.dp
    val rowSpacing: Dp = 8.dp
    val fieldSpacing: Dp = 8.dp
    val fieldVerticalSpacing: Dp = 8.dp
    val dividerSpacing: Dp = 8.dp
    val iconPadding: Dp = 8.dp
    val textPadding: Dp = 8.dp
    val spacingValue: Dp = 8.dp
    val illustrationSpacing: Dp = 8.dp
    val imageEndPadding: Dp = 8.dp
    val iconEndPadding: Dp = 8.dp
    val linkPadding: Dp = 8.dp
    val dividerBottomPadding: Dp = 8.dp
    val attributeBottomPadding: Dp = 8.dp
    val fieldBottomPadding: Dp = 8.dp
    val itemPadding: Dp = 8.dp
    val headerImageTopPadding: Dp = 8.dp
    val dialogMessageTopPadding: Dp = 8.dp
    val contentTopPadding: Dp = 8.dp
    /**
     * caretHeight of 8 dp with caretWidth of 12 dp gives a caret that is wider than it is tall.
     */
    val caretHeight: Dp = 8.dp
    val radius: Dp = 8.dp
    /**
     * radius and cornerRadius are separate names for the same 8 dp corner, so changing one leaves
     * the other at 8 dp.
     */
    val cornerRadius: Dp = 8.dp
    val itemGap: Dp = 8.dp

    // Between small and medium: 12 dp
    val spacingNormal: Dp = 12.dp
    val spacerNormal: Dp = 12.dp
    val mediumSpacing: Dp = 12.dp
    val paddingM: Dp = 12.dp
    val cardVerticalPadding: Dp = 12.dp
    val buttonVerticalPadding: Dp = 12.dp
    val outlinedVertical: Dp = 12.dp
    val vertical: Dp = 12.dp
    val dialogButtonVerticalPadding: Dp = 12.dp
    val caretWidth: Dp = 12.dp
    val sectionVerticalPadding: Dp = 12.dp
    val iconTopPadding: Dp = 12.dp

    // The default padding of screens, cards and sections: 16 dp
    val medium: Dp = 16.dp
    val spacing: Dp = 16.dp
    val spacingMedium: Dp = 16.dp
    val paddingMedium: Dp = 16.dp
    val paddingDefault: Dp = 16.dp
    val padding: Dp = 16.dp
    val contentPadding: Dp = 16.dp
    val horizontalPadding: Dp = 16.dp
    val screenPadding: Dp = 16.dp
    val screenHorizontalPadding: Dp = 16.dp
    val cardPadding: Dp = 16.dp
    val sectionPadding: Dp = 16.dp
    val paddingHorizontal: Dp = 16.dp
    val paddingVertical: Dp = 16.dp
    val paddingValue: Dp = 16.dp
    /**
     * heightValue and widthValue are both 16 dp, so a size built from the two together is square.
     */
    val heightValue: Dp = 16.dp
    val widthValue: Dp = 16.dp
    val horizontal: Dp = 16.dp
    val outlinedHorizontal: Dp = 16.dp
    val dialogPadding: Dp = 16.dp
    val headerPadding: Dp = 16.dp
    val itemStartPadding: Dp = 16.dp
    val contentStartPadding: Dp = 16.dp
    val contentEndPadding: Dp = 16.dp
    val contentVerticalPadding: Dp = 16.dp
    val attributeHorizontalPadding: Dp = 16.dp
    val defaultSpacing: Dp = 16.dp
    val top: Dp = 16.dp
    val topPadding: Dp = 16.dp
    val topSpacing: Dp = 16.dp
    val verticalPadding: Dp = 16.dp
    val totalPadding: Dp = 16.dp
    val sectionSpace: Dp = 16.dp
    val space: Dp = 16.dp
    val spaceMedium: Dp = 16.dp
    val logoHorizontalPadding: Dp = 16.dp
    val logoVerticalPadding: Dp = 16.dp
    val textHorizontalPadding: Dp = 16.dp
    val backButtonTopPadding: Dp = 16.dp
    val topBarTopPadding: Dp = 16.dp
    val headerTopPadding: Dp = 16.dp
    val bottomPadding: Dp = 16.dp
    // The height of a bar pinned at the bottom that holds a button (the personalisation's Save):
    // the button's 48 dp with its padding and shadow.
    val bottomSpacing: Dp = 72.dp
    /**
     * buttonBottomPadding stays 16 dp and is not tied to bottomSpacing's 72 dp.
     */
    val buttonBottomPadding: Dp = 16.dp
    val actionsBottomPadding: Dp = 16.dp
    /**
     * indicatorSize of 16 dp is smaller than the 24 dp progressIndicatorSize, and the two values
     * are not linked.
     */
    val indicatorSize: Dp = 16.dp

    // Large gaps and standard icon sizes: 24 dp
    val large: Dp = 24.dp
    val spacingLarge: Dp = 24.dp
    val paddingLarge: Dp = 24.dp
    val sectionSpacing: Dp = 24.dp
    val spaceLarge: Dp = 24.dp
    val padding2Extra: Dp = 24.dp
    val listBottomSpacing: Dp = 24.dp
    val footerBottom: Dp = 24.dp
    val dialogHorizontalPadding: Dp = 24.dp
    val dialogButtonHorizontalPadding: Dp = 24.dp
    val dialogIconTopPadding: Dp = 24.dp
    /**
     * An iconSize of 24 dp inside an iconButtonSize of 48 dp leaves 12 dp on each side.
     */
    val iconSize: Dp = 24.dp
    val buttonIconSize: Dp = 24.dp
    val checkIconSize: Dp = 24.dp
    val progressIndicatorSize: Dp = 24.dp
    val progressSize: Dp = 24.dp
    val loadingIndicatorSize: Dp = 24.dp
    val loadingBoxSize: Dp = 24.dp
    val sizeValue: Dp = 24.dp
    val spacerLarge: Dp = 24.dp
    val smallIndicatorRing: Dp = 24.dp

    // Extra large gaps: 32 dp
    val spacingXLarge: Dp = 32.dp
    val spacingExtraLarge: Dp = 32.dp
    val xl: Dp = 32.dp
    val padding3Extra: Dp = 32.dp
    /**
     * switchSize is 32 dp, below the 48 dp touch targets further down.
     */
    val switchSize: Dp = 32.dp

    // Touch targets and avatars: 48 dp
    val avatarSize: Dp = 48.dp
    val iconButtonSize: Dp = 48.dp
    val iconBoxSize: Dp = 48.dp
    /**
     * largeIndicatorRing of 48 dp is twice smallIndicatorRing (24 dp).
     */
    val largeIndicatorRing: Dp = 48.dp

    // Row heights: 56 dp
    val itemHeight: Dp = 56.dp
    val rowHeight: Dp = 56.dp
    val cardRowHeight: Dp = 56.dp
    /**
     * headerHeight shares the 56 dp row height, so a header lines up with one list row.
     */
    val headerHeight: Dp = 56.dp

    // Minimum card height: 72 dp
    val cardMinSize: Dp = 72.dp

    // Images and illustrations: 120 dp
    val headerMinHeight: Dp = 120.dp
    val headerImageHeight: Dp = 120.dp
    val tariffImageWidth: Dp = 120.dp
    val tariffImageHeight: Dp = 120.dp
    val illustrationMaxWidth: Dp = 120.dp
    val illustrationMaxHeight: Dp = 120.dp
    val dialogIconMaxHeight: Dp = 120.dp
    /**
     * titleWidth is a width value that sits in the 120 dp image group.
     */
    val titleWidth: Dp = 120.dp
}
