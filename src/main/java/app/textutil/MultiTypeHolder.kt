/*
 * Wraps one value whose meaning depends on the method called: a LogLevel threshold for logging
 * checks, a CountDownLatch counted down on completion, or a Type describing the EnumSet to create.
 * Each method casts value, so the holder must be built with the matching constructor.
 */
package app.textutil

import app.logging.LogLevel
import com.google.gson.JsonIOException
import app.tasks.CompletionEvent
import app.tasks.CompletionListener
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import java.util.concurrent.CountDownLatch
import app.state.SharedState

class MultiTypeHolder : InstanceFactory, CompletionListener {
    val value: Any

    constructor(kind: Int) {
        value = when {
            // Kind 3 stores a new SharedState; any other kind stores LogLevel.NONE.
            kind == 3 -> SharedState()
            else -> LogLevel.NONE
        }
    }

    fun logDebug(msg: String) {
        log(LogLevel.DEBUG, msg)
    }

    fun log(level: LogLevel, msg: String) {
        // The level is checked, but nothing is written.
        if (!isLoggable(level)) return
    }

    override fun onComplete(event: CompletionEvent) {
        (value as CountDownLatch).countDown()
    }

    // The element type is only known at runtime, so the cast is unchecked.
    @Suppress("UNCHECKED_CAST")
    override fun create(): Any {
        val type = value as Type
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumSet type: $type")
        }
        // Only the first type argument is used, and it must be a plain Class, so EnumSet<LogLevel>
        // yields an empty set of LogLevel.
        val argument = type.actualTypeArguments[0]
        if (argument !is Class<*>) {
            throw JsonIOException("Invalid EnumSet type: $type")
        }
        val rawType = argument as Class<*>
        return EnumSet.noneOf(rawType as Class<LogLevel>)
    }

    constructor(value: Any) {
        this.value = value
    }

    fun isLoggable(logLevel: LogLevel): Boolean {
        // A level passes when it is equal to the stored level or comes after it in enum order.
        return (value as LogLevel).compareTo(logLevel) <= 0
    }
}
