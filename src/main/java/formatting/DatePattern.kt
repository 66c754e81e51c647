/*
 * Each constant names the fields of a date text.
 */
package formatting

/**
 * Which date fields a date text shows. [pattern] is an ICU skeleton, so the order of the fields
 * and the separators come from the device locale.
 */
enum class DatePattern(val pattern: String) {
    /**
     * Year, numeric month and day.
     */
    YEAR_NUM_MONTH_DAY("yMd"),
    /**
     * The same fields plus a 24-hour hour and a minute.
     */
    YEAR_NUM_MONTH_DAY_HOUR_MINUTE("yMdHm"),
}
