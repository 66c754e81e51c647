/*
 * Takes NumberFormat options as a plain constructor parameter, plus public integer ids.
 */
package formatting

import format.NumberFormat

class IndexedFormatter<T : Any>(options: NumberFormat.Options, val ids: List<Int>) : Formatter<T>
