/*
 * Observer passed to the channel observation in ObservableContentWrapper.
 */
package observable

internal interface ContentLengthProvider {
    fun getLength(): Any?
}
