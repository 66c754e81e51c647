/*
 * Groups static helpers of unrelated kinds: float packing, doubling of a 16-byte block, JSON token
 * lookup and naming, coroutine creation and interception, and assembly of a component context and
 * child stack. defaultComponentContext is the longest path. It routes back presses to a new back
 * handler and restores state from the activity's saved-state registry under one key. It then
 * reuses or resets an instance keeper held in a view-model holder. childStack derives its save,
 * restore and initial-state functions from one serializer and passes them, with the context, to
 * L9.k_2.a under "DefaultChildStack".
 */
package app.component

import E.I_2
import Ha.L_2
import Ha.P_2
import Ha.Q_2
import J.i0_2
import J.k0_2
import Uf.p0_2
import kotlinx.serialization.KSerializer
import rg.F0_2

object NavigationRestorer {

    /** Packs two floats into one long, [first] in the high half. */
    @JvmStatic
    fun packFloats(first: Float, second: Float): Long {
        // Raw bits keep NaN payloads as they are; for example, first = 1f (bits 0x3F800000) and
        // second = 0f give 0x3F80000000000000.
        val high = java.lang.Float.floatToRawIntBits(first).toLong()
        // The mask keeps a negative second from sign-extending into the high half.
        return java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL or (high shl 32)
    }

    /** Runs [action]; if it fails with another throwable, [cause] is attached as suppressed. */
    @JvmStatic
    suspend fun invokeAction(
        collector: p0_2,
        action: suspend p0_2.(Throwable?) -> Unit,
        cause: Throwable?
    ) {
        try {
            collector.action(cause)
        } catch (e: Throwable) {
            // The identity check stops cause being attached to itself when the action rethrows it;
            // the original throwable is rethrown in every case.
            if (cause != null && cause !== e) {
                I_2.a(e, cause)
            }
            throw e
        }
    }

    /**
     * Characters from '~' upward get class 0, which tokenDescription reports as a valid token.
     */
    @JvmStatic
    fun tokenClassOf(c: Char): Byte = if (c < '~') tg.j_2.b[c.code] else 0.toByte()

    @JvmStatic
    fun childStack(
        context: ComponentContext,
        source: N9.j_2,
        serializer: KSerializer<*>,
        initialStack: () -> Any?,
        childFactory: (Any?, Any?) -> Any?
    ): O9.b_2 {
        // Both state functions share one serializer, and initialStack feeds both initialState and
        // restoreStack.
        val saveState = N9.d_2(0, serializer)
        val restoreState = N9.e_2(0, serializer)
        val initialState = i0_2(1, initialStack)
        val saveStack = k0_2(1, saveState)
        val restoreStack = N9.f_2(restoreState, initialStack)
        val navigator = N9.c_2(1)
        return L9.k_2.a(
            context,
            source,
            "DefaultChildStack",
            initialState,
            saveStack,
            restoreStack,
            N9.g_2.l,
            N9.h_2.l,
            N9.i_2.l,
            navigator,
            childFactory
        )
    }

    @JvmStatic
    fun createCoroutine(
        receiver: je.d_2<*>,
        completion: je.d_2<Any?>,
        block: Function2<Any?, Any?, Any?>
    ): je.d_2<*> {
        val result: je.d_2<*>
        // A block that is an le.a_2 builds its own continuation. Other blocks are wrapped in
        // ke.c_2 when the completion's context is exactly je.h_2.l, and otherwise in ke.d_2, which
        // also gets the context.
        if (block is le.a_2) {
            result = block.create(receiver, completion)
        } else {
            val context = completion.getContext()
            result = if (context === je.h_2.l) {
                ke.c_2(completion, receiver, block)
            } else {
                ke.d_2(completion, context, block, receiver)
            }
        }
        return result
    }

    /** Doubles a 16-byte block: shift left by one bit, reducing with 0x87 on carry-out. */
    @JvmStatic
    fun doubleBlock(bs: ByteArray): ByteArray {
        // Any length other than 16 is rejected before any work is done.
        if (bs.size != 16) {
            throw IllegalArgumentException("value must be a block.")
        }
        val result = ByteArray(16)
        for (i in 0 until 16) {
            // Each byte gets its own bits shifted left plus the top bit of the next byte; byte 15
            // has no next byte, so its low bit is 0 here.
            val shifted = (bs[i].toInt() shl 1 and 0xfe).toByte()
            result[i] = shifted
            if (i < 15) {
                result[i] = ((bs[i + 1].toInt() shr 7 and 1).toByte().toInt() or shifted.toInt()).toByte()
            }
        }
        val last = result[15]
        // bs[0] shr 7 is -1 when its top bit is set and 0 otherwise, so the mask gives 0x87 or 0.
        // For example, bs[0] = 0x80 with all other bytes 0 gives zeros with result[15] = 0x87.
        result[15] = ((bs[0].toInt() shr 7 and 0x87).toByte().toInt() xor last.toInt()).toByte()
        return result
    }

    @JvmStatic
    fun defaultComponentContext(activity: h.d_2): DefaultComponentContext {
        // The supplier returns true, so the registered saver is always allowed to save.
        val isStateSavingAllowed = TrueSupplier.instance
        val onBackPressedDispatcher = activity.getOnBackPressedDispatcher()
        val backHandler = P9.g_2()
        // Back presses reach backHandler through a P9.h_2 added to the activity's dispatcher.
        onBackPressedDispatcher.b(P9.h_2(backHandler))
        val savedStateRegistry = activity.getSavedStateRegistry()
        val bundle = savedStateRegistry.a("STATE_KEEPER_STATE")
        var savedState: S9.c_2? = null
        if (bundle != null) {
            val serializer: KSerializer<S9.c_2> = S9.c_2.Companion.serializer()
            val classLoader = bundle.classLoader
            // The class loader is changed only for this read and restored in finally, even when
            // getParcelable throws.
            val parcelable = try {
                bundle.classLoader = S9.f_2::class.java.classLoader
                bundle.getParcelable<S9.f_2>("STATE_KEEPER_STATE")
            } finally {
                bundle.classLoader = classLoader
            }
            var restored: Any?
            if (parcelable != null) {
                restored = parcelable.l
                if (restored == null) {
                    // Falls back to decoding the serialized bytes.
                    val value = (parcelable.m as ee.i_2<*>).getValue() as ByteArray?
                    restored = if (value != null) {
                        L_2.g(value, serializer)
                    } else {
                        null
                    }
                }
            } else {
                restored = null
            }
            // No bundle, no parcelable, or no bytes all leave savedState null for S9.b_2.
            val state = restored as S9.c_2?
            if (state != null) {
                savedState = state
            }
        }
        val stateKeeper = S9.b_2(savedState)
        // The saver goes under the same key that was just read.
        savedStateRegistry.c("STATE_KEEPER_STATE", S9.a_2(isStateSavingAllowed, stateKeeper))
        val stringSerializer = F0_2.a
        // The marker is read before MarkerSupplier is passed under the same key, so only state
        // saved earlier can supply it.
        val marker = stateKeeper.b("DefaultComponentContext_state_marker", stringSerializer) as String?
        stateKeeper.a("DefaultComponentContext_state_marker", stringSerializer, MarkerSupplier.instance)
        val lifecycle = R9.b_2(activity.getLifecycle())
        // No saved marker means there is no earlier state, so stale instances are dropped.
        val isFreshStart = marker == null
        val viewModelStore = activity.getViewModelStore()
        val factory = Q_2(4)
        val extras = G2.a_2.a_3.b
        val provider = G2.c_2(viewModelStore, factory, extras)
        // The lookup key follows the androidx ViewModelProvider default-key form built from the
        // holder's qualified name, and classes without one are rejected.
        val holderClass = P_2.m(Q9.d_2::class.java)
        val qualifiedName = holderClass.c()
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val holder = provider.a(
            holderClass,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName"
        ) as Q9.d_2
        // On a fresh start, a is called on the held keeper and a new Q9.a_2 replaces it; otherwise
        // the held keeper is passed on as is.
        if (isFreshStart) {
            holder.b.a()
            holder.b = Q9.a_2()
        }
        val instanceKeeper = holder.b
        return DefaultComponentContext(lifecycle, stateKeeper, instanceKeeper, backHandler)
    }

    @JvmStatic
    fun intercepted(continuation: je.d_2<Any?>): je.d_2<Any?> {
        // Only an le.c_2 is intercepted; any other continuation, or a null from intercepted(), is
        // returned unchanged.
        var result = continuation
        val impl = if (continuation is le.c_2) continuation else null
        if (impl != null) {
            val intercepted = impl.intercepted()
            if (intercepted != null) {
                result = intercepted
            }
        }
        return result
    }

    @JvmStatic
    fun tokenDescription(b: Byte): String =
        when (b.toInt()) {
            1 -> "quotation mark '\"'"
            2 -> "string escape sequence '\\'"
            4 -> "comma ','"
            5 -> "colon ':'"
            6 -> "start of the object '{'"
            7 -> "end of the object '}'"
            8 -> "start of the array '['"
            9 -> "end of the array ']'"
            10 -> "end of the input"
            127 -> "invalid token"
            else -> "valid token"
        }

    @JvmStatic
    fun invokeUnintercepted(
        block: Function2<Any?, Any?, Any?>,
        receiver: Any?,
        completion: je.d_2<Any?>
    ): Any? {
        // As in createCoroutine, the exact je.h_2.l context gets ke.e_2, and any other context
        // gets ke.f_2; the block runs at once and its result is returned directly.
        val context = completion.getContext()
        val continuation: le.a_2 = if (context === je.h_2.l) {
            ke.e_2(completion)
        } else {
            ke.f_2(completion, context)
        }
        return block.invoke(receiver, continuation)
    }
}
