/*
 * Six content kinds; rows store the name, so renaming a constant breaks saved widgets.
 */
package widget.entity

/**
 * What a small or medium widget shows; stored by name in the `widgetDataType` column.
 */
enum class WidgetDataType {
    CREDIT,
    DATA,
    VOICE,
    SMS,
    VOICE_SMS,
    DATA_ROAMING,
}
