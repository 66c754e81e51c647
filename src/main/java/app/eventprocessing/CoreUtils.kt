/*
 * Gathers static helpers: getting a cancellable continuation that reuses one parked in a
 * dispatched delegate, suspending until a lifecycle observer resumes it, decoding UTF-8 text from
 * a segmented buffer, reading bounded numeric system properties, a composable that pins and
 * provides an item container, and index and range checks. The instance side is a ValueProvider
 * whose invoke result depends only on the mode given at construction. Both buffer readers end in
 * readUtf8Span, and getIntProperty narrows getLongProperty. The companion holds no fields, so its
 * helpers share no state between calls.
 */
package app.eventprocessing

import androidx.lifecycle.k_2
import androidx.lifecycle.n_2
import buffers.BufferedInput
import buffers.SegmentedBuffer
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.o4_2
import com.google.android.gms.internal.measurement.p4_2
import com.google.android.gms.internal.measurement.q4_2
import continuations.CancellableTask
import continuations.CompletedState
import continuations.StateMarkers
import dispatch.DispatchMarkers
import dispatch.DispatchedDelegate
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import lambdas.ComposableContent
import layout.PinnableContainer
import layout.PinnableLocals
import lazylayout.PinnableItem
import lazylayout.PinnedItemList
import observers.ResumingObserver
import runtime.Composer
import runtime.Effects
import runtime.LocalProviders
import snapshots.Snapshot

class CoreUtils(@JvmField val mode: Int) : ValueProvider {

    override fun invoke(): Any? {
        return when (mode) {
            // Mode 0 narrows the value from c() to an Int. Every other mode, not only 1, takes the
            // second branch and returns c() unchanged.
            0 -> (k4_2.m.get() as o4_2).c().toInt()
            else -> (q4_2.m.get() as p4_2).c()
        }
    }

    companion object {

        @JvmStatic
        fun getOrCreateCancellable(delegate: Continuation<Any?>): CancellableTask<Any?> {
            // Only a DispatchedDelegate can hold a reusable task; any other continuation gets a
            // fresh CancellableTask in mode 1.
            if (delegate !is DispatchedDelegate<*>) {
                return CancellableTask(1, delegate)
            }
            var leb_: CancellableTask<Any?>?
            // Claim the reusable continuation held by the delegate, if any
            claim@ while (true) {
                val updater = DispatchedDelegate.REUSABLE
                val sh_ = updater.get(delegate)
                val claimed = DispatchMarkers.REUSABLE_CLAIMED
                // With nothing parked, the slot is marked claimed so this caller owns it, and
                // control falls through to creating a new task.
                if (sh_ == null) {
                    updater.set(delegate, claimed)
                    leb_ = null
                    break
                }
                // A parked task is taken by swapping it for the claimed marker. The inner loop
                // retries the swap only while the slot still holds that same task; otherwise the
                // outer loop reads the slot again.
                if (sh_ is CancellableTask<*>) {
                    do {
                        if (updater.compareAndSet(delegate, sh_, claimed)) {
                            @Suppress("UNCHECKED_CAST")
                            leb_ = sh_ as CancellableTask<Any?>
                            break@claim
                        }
                    } while (updater.get(delegate) === sh_)
                    continue
                }
                // The claimed marker or a Throwable makes the loop read the slot again, spinning
                // until it changes; any other value is rejected.
                if (sh_ !== claimed && sh_ !is Throwable) {
                    throw IllegalStateException("Inconsistent state $sh_")
                }
            }
            if (leb_ != null) {
                var yf_: CancellableTask<Any?>? = null
                val u = CancellableTask.STATE.get(leb_)
                // A taken task that already completed through cancellation is released and not
                // reused, so control reaches the fresh task below.
                if (u is CompletedState && u.cancelCause != null) {
                    leb_.releaseClaimed()
                } else {
                    // Before reuse, the decision field is put back to the value written here and
                    // the state back to ACTIVE.
                    CancellableTask.DECISION.set(leb_, 536870911)
                    CancellableTask.STATE.set(leb_, StateMarkers.ACTIVE)
                    yf_ = leb_
                }
                if (yf_ != null) {
                    return yf_
                }
            }
            // Reached when the slot was empty or the parked task was cancelled; this task uses
            // mode 2, unlike the mode 1 used for plain continuations.
            return CancellableTask(2, delegate)
        }

        @JvmStatic
        suspend fun awaitLifecycleState(lifecycle: k_2) {
            // Declared outside the suspend block so the finally clause still sees the observer
            // when suspension ends by cancellation or an exception.
            var observer: n_2? = null
            try {
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val task = CancellableTask<Any?>(1, continuation.intercepted())
                    // initCancellability runs before the observer is handed to lifecycle.a, so the
                    // task is prepared before anything can resume it.
                    task.initCancellability()
                    val resumingObserver = ResumingObserver(task, 1)
                    observer = resumingObserver
                    lifecycle.a(resumingObserver)
                    // getResult either returns a value at once or the coroutine-suspended marker,
                    // which makes this call suspend until the task is resumed.
                    task.getResult()
                }
            } finally {
                val registered = observer
                if (registered != null) {
                    // Runs on every exit path, so the observer reaches lifecycle.c after a normal
                    // resume, a cancellation or a failure.
                    lifecycle.c(registered)
                }
            }
        }

        @JvmStatic
        fun BufferedInput.readAllUtf8(): String {
            var bufferSize_ = 8192L
            // Keep doubling the request until the source is exhausted
            while (request(bufferSize_)) {
                bufferSize_ *= 2
            }
            return readUtf8Span(buffer(), buffer().size)
        }

        @JvmStatic
        fun BufferedInput.readUtf8Count(byteCount: Long): String {
            this.require(byteCount)
            return readUtf8Span(this.buffer(), byteCount)
        }

        @JvmStatic
        fun getLongProperty(name: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
            var value = defaultValue
            var sh_: String? = null
            try {
                sh_ = System.getProperty(name)
            } catch (udtEx_: SecurityException) {
                // Property access denied: keep the default value
            }
            // A missing property, or one hidden by a SecurityException, returns the default with
            // no range check. A set value must parse as a Long within minValue..maxValue
            // inclusive: with range 1..10, both "0" and "x" throw IllegalStateException.
            if (sh_ != null) {
                val parsed = sh_.toLongOrNull()
                    ?: throw IllegalStateException("System property '$name' has unrecognized value '$sh_'")
                value = parsed
                if (minValue > value || value > maxValue) {
                    throw IllegalStateException("System property '$name' should be in range $minValue..$maxValue, but is '$value'")
                }
            }
            return value
        }

        // Bit 8 of the mask marks the upper bound as defaulted
        @JvmStatic
        fun getIntProperty(name: String, defaultValue: Int, defaultsMask: Int): Int {
            // The minimum is always 1; the maximum is Int.MAX_VALUE when the mask has bit value 8
            // set, otherwise 2097150, so toInt never truncates. Example: "3000000" passes with
            // mask 8 but throws with mask 0.
            return getLongProperty(
                name,
                defaultValue.toLong(),
                1L,
                if ((defaultsMask and 8) != 0) Int.MAX_VALUE.toLong() else 2097150L
            ).toInt()
        }

        @JvmStatic
        fun readUtf8Span(buffer: SegmentedBuffer, byteCount: Long): String {
            require(byteCount >= 0L && byteCount <= Int.MAX_VALUE.toLong()) { "byteCount ($byteCount) is not within the range [0..${Int.MAX_VALUE.toLong()})" }
            buffer.require(byteCount)
            if (byteCount == 0L) return ""
            val segment_ = buffer.head!!
            val pos = segment_.pos
            // Example: head pos 100, limit 8192 and byteCount 50 stay within the head, so data
            // 100..150 is decoded, pos becomes 150 and size drops by 50.
            if (pos + byteCount > segment_.limit) {
                // The text spans several segments
                val bytes = BufferReads.readByteArray(buffer, byteCount.toInt())
                return JvmUtils.commonToUtf8String(bytes, 0, bytes.size)
            }
            val count = byteCount.toInt()
            val s = JvmUtils.commonToUtf8String(segment_.data, pos, pos + count)
            segment_.pos += count
            buffer.size -= byteCount
            // An emptied head segment is removed so the next read starts at the following segment.
            if (segment_.pos == segment_.limit) {
                buffer.removeHead()
            }
            return s
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun WrapperComposableMapValue(
            key: Any?,
            index: Int,
            pinnedItems: PinnedItemList,
            content: ComposableContent,
            composer: Composer,
            changed: Int
        ) {
            val restartComposer = composer.startRestartGroup(-2079116560)
            // Each parameter owns a field in dirty: key bits 1-2, index 4-5, pinnedItems 7-8,
            // content 10-11. When the caller left a field at zero, the composer compares the value
            // and records 4, 32, 256 or 2048 for changed, or 2, 16, 128 or 1024 for unchanged.
            var dirty = if ((changed and 6) == 0) {
                (if (restartComposer.changed(key)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (restartComposer.changedInt(index)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (restartComposer.changed(pinnedItems)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (restartComposer.changed(content)) 2048 else 1024)
            }
            // 1170 is 2+16+128+1024, every parameter unchanged; the body is skipped only when
            // dirty masked with 0x493 equals it, so all four are unchanged and bit 0 is clear.
            if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val keysChanged = restartComposer.changedInstance(key) or restartComposer.changedInstance(pinnedItems)
                var remembered = restartComposer.rememberedValue()
                // The PinnableItem is rebuilt when key or pinnedItems is a different instance;
                // index is not a key and is written into the remembered item on every pass.
                if (keysChanged || remembered === Composer.Empty) {
                    remembered = PinnableItem(key, pinnedItems)
                    restartComposer.updateRememberedValue(remembered)
                }
                val item = remembered as PinnableItem
                item.index = index
                val parentState = item.parentState
                val parent = restartComposer.consume(PinnableLocals.localContainer) as PinnableContainer?
                // Update the parent container without recording a snapshot read
                val snapshot = Snapshot.Observation.currentSnapshot()
                val readObserver = snapshot?.readObserver()
                // Reading and writing parentState with observation suspended keeps this
                // composition from subscribing to it; the finally block restores the previous
                // state even if pinning throws.
                val previous = Snapshot.Observation.makeCurrentNonObservable(snapshot)
                try {
                    if (parent !== parentState.getValue()) {
                        parentState.setValue(parent)
                        // Only a pinned item moves its pin: the old parent's handle is released
                        // and a new one is taken from the new parent, giving null when there is no
                        // parent.
                        if (item.pinCount > 0) {
                            item.parentHandle?.release()
                            item.parentHandle = parent?.pin()
                        }
                    }
                } finally {
                    Snapshot.Observation.restoreNonObservable(snapshot, previous, readObserver)
                }
                val itemChanged = restartComposer.changedInstance(item)
                var effect = restartComposer.rememberedValue()
                if (itemChanged || effect === Composer.Empty) {
                    // The dispose lambda is rebuilt whenever the item instance changes, so it
                    // calls onDisposed on the current item.
                    effect = { _: Any? -> item.onDisposed() }
                    restartComposer.updateRememberedValue(effect)
                }
                Effects.disposableEffect(item, effect as (Any?) -> Any?, restartComposer)
                // Content runs with the item itself provided as the pinnable container. Shifting
                // dirty right by 6 moves content's bits 10-11 to 4-5, kept by the 0x70 mask, with
                // bit value 8 added.
                LocalProviders.provideLocal(
                    PinnableLocals.localContainer.provides(item),
                    content,
                    restartComposer,
                    (dirty shr 6 and 0x70) or 8
                )
            } else {
                restartComposer.skipToGroupEnd()
            }
            val scope = restartComposer.endRestartGroup()
            if (scope != null) {
                // Recomposition re-enters with bit 0 of changed set, so the masked dirty never
                // equals 1170 and the body runs on that pass.
                scope.updateBlock = { nextComposer: Composer, _: Int ->
                    WrapperComposableMapValue(key, index, pinnedItems, content, nextComposer, changed or 1)
                }
            }
        }

        @JvmStatic
        fun checkPosition(index: Int, size: Int) {
            // An index equal to size is accepted, as the position just after the last element.
            if (index < 0 || index > size)
                throw IndexOutOfBoundsException("index: $index, size: $size")
        }

        @JvmStatic
        fun checkRange(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before order, so checkRange(-1, -2, 5) throws
            // IndexOutOfBoundsException while checkRange(3, 2, 5) throws IllegalArgumentException;
            // equal indices give a valid empty range.
            if (fromIndex < 0 || toIndex > size)
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")

            if (fromIndex > toIndex)
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }

        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            // Unlike checkPosition, an index equal to size is rejected, so checkIndex(0, 0)
            // throws.
            if (index < 0 || index >= size)
                throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }
}
