/*
 * Shapes the configuration screen's data by widget size. Each subclass narrows
 * perUserConfiguration to its own entry type, so the screen can read the common list through the
 * base class and reach the size-specific fields after a type check. Every entry exposes its user
 * both as userData and as user.
 */
package app.widget.data

import app.kaktus.mobil.feature.data.model.ui.user.UserData
import kotlinx.collections.immutable.ImmutableList
import text.TextBuilder
import text.TitleText

/**
 * What the widget configuration screen lists, one entry per user; the kind depends on the widget
 * size.
 */
sealed class WidgetUiConfigData {
    /**
     * Each subclass overrides this with a list of one entry subtype, which ImmutableList's out
     * variance allows.
     */
    abstract val perUserConfiguration: ImmutableList<WidgetUserConfigUiItem>
}

/** Small widget: each user with the credit and usage items to choose from. */
data class SmallWidgetConfigUiData(
    override val perUserConfiguration: ImmutableList<WidgetConfigUserAndGeneralConfig>,
) : WidgetUiConfigData()

/** Medium widget: each user with the usage items to choose from. */
data class MediumWidgetConfigUiData(
    override val perUserConfiguration: ImmutableList<WidgetConfigUserAndUsageConfig>,
) : WidgetUiConfigData()

/** Large widget: only the user is chosen. */
data class BraleTorConfigUiData(
    override val perUserConfiguration: ImmutableList<WidgetConfigUserOnly>,
) : WidgetUiConfigData()

/**
 * The configuration entry of one user.
 */
sealed class WidgetUserConfigUiItem {
    abstract val userData: UserData

    /** The same user; the screen reads it under this name. */
    val user: UserData get() = userData
}

/**
 * Small widget entry. usageItems is typed WidgetConfigUiItem, so it can hold the credit choice as
 * well as counters.
 */
data class WidgetConfigUserAndGeneralConfig(
    override val userData: UserData,
    val usageItems: ImmutableList<WidgetConfigUiItem>,
) : WidgetUserConfigUiItem() {
    /**
     * Returns the same list as usageItems on every read, not a copy.
     */
    val widgetConfigUsageUiItems: ImmutableList<WidgetConfigUiItem> get() = usageItems
}

/**
 * Medium widget entry: the same shape as the small one, without a second name for its list.
 */
data class WidgetConfigUserAndUsageConfig(
    override val userData: UserData,
    val usageItems: ImmutableList<WidgetConfigUiItem>,
) : WidgetUserConfigUiItem()

/**
 * A user with the text shown on its card; the screen title is set when there is no widget to set
 * up.
 */
data class WidgetConfigUserOnly(
    override val userData: UserData,
    val lastUpdatedText: TitleText = TextBuilder.of(""),
    val noWidgetScreenTitle: TitleText? = null,
) : WidgetUserConfigUiItem() {
    /**
     * Returns lastUpdatedText under another name; it defaults to empty text.
     */
    val serviceName: TitleText get() = lastUpdatedText
}
