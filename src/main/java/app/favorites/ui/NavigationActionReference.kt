/*
 * Acts as a no-argument bound method reference whose invoke chooses what to do by kind. Kinds 0 to
 * 5 each call one action method on the matching receiver type. Any other kind treats the receiver
 * as a focus manager and pushes states to its event nodes. The reference metadata handed to
 * FunctionReferenceImpl is what Kotlin's FunctionReference equality compares, while invoke
 * dispatches on kind alone.
 */
package app.favorites.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetNode
import dashboard.DashboardNavigator
import favorites.PaymentViewModel
import flow.FlowActions
import kotlin.jvm.internal.FunctionReferenceImpl
import notice.NoticeActions
import settings.SettingsActions
import summary.SummaryActions

// Bound method reference; [kind] selects which receiver method is called.
class NavigationActionReference : FunctionReferenceImpl, () -> Unit {
    /**
     * Fixed at construction; 0 to 5 name receiver methods, and every other value selects the focus
     * branch.
     */
    private val kind: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * The short form knows only two metadata sets: kind 1 gets
     * DashboardNavigator.navigateBackToDashboard and every other kind gets
     * PaymentViewModel.onAddNewFavoriteNumber; other metadata needs the seven-argument
     * constructor.
     */
    constructor(kind: Int, receiver: Any?) : super(
        0,
        receiver,
        if (kind == 1) DashboardNavigator::class.java else PaymentViewModel::class.java,
        if (kind == 1) "navigateBackToDashboard" else "onAddNewFavoriteNumber",
        if (kind == 1) "navigateBackToDashboard()V" else "onAddNewFavoriteNumber()V",
        0,
    ) {
        this.kind = kind
    }

    override fun invoke() {
        when (kind) {
            // Each cast assumes the receiver type matches kind; a mismatch throws
            // ClassCastException.
            0 -> (receiver as PaymentViewModel).onAddNewFavoriteNumber()
            1 -> (receiver as DashboardNavigator).navigateBackToDashboard()
            2 -> (receiver as FlowActions).onCancel()
            3 -> (receiver as NoticeActions).onClose()
            4 -> (receiver as SettingsActions).onBack()
            5 -> (receiver as SummaryActions).onContinue()
            else -> {
                // Dispatches pending focus state changes to the registered event nodes.
                val manager = receiver as r0.j_2
                val activeNode = manager.c.get() as FocusTargetNode?
                val targetNodes = manager.d
                val eventNodes = manager.e
                if (activeNode == null) {
                    // Every remaining event node becomes inactive.
                    val elements = eventNodes.b
                    val metadata = eventNodes.a
                    // With a metadata array of size 3, lastIndex is 1 and groups 0 and 1 are
                    // scanned; a size below 2 skips the sweep.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            // A group is scanned only when this bit test on its word differs from
                            // the mask itself; otherwise all its slots are passed over.
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                // count is 8 for groups before lastIndex and 7 for lastIndex: with
                                // group 1 and lastIndex 1, the difference 0 inverts to -1, and its
                                // top bit shifted down gives 1.
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // Each slot owns the current low byte of word, and a value
                                    // under 128 marks a slot whose element is visited; slot 3 of
                                    // group 2 maps to elements[19].
                                    if ((word and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as r0.h_2).p1(r0.E_2.Inactive)
                                    }
                                    word = word shr 8
                                }
                                // Only the last group gives count 7, so this break ends the sweep
                                // there.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                } else if (activeNode.y_3) {
                    // This branch runs only when y_3 is set; when it is clear, no event node gets
                    // a state, but the closing calls still run.
                    if (targetNodes.a(activeNode)) {
                        activeNode.T1()
                    }
                    // Read once before the walk and reused for every node that qualifies below.
                    val activeState = activeNode.S1()
                    if (!activeNode.l.y_3) {
                        H0.a_2.b("visitAncestors called on an unattached node")
                    }
                    // Walk up from the active node; only the nearest focus target passes its own state.
                    var current: Modifier.Node? = activeNode.l
                    // The walk starts at activeNode.l inside the value K0.k_2.f returns for
                    // activeNode.
                    var layoutNode: K0.E_2? = K0.k_2.f(activeNode)
                    var focusTargetCount = 0
                    while (layoutNode != null) {
                        // A layout node's chain is scanned only when Q.e.o shares a bit with
                        // 0x1400; otherwise the chain is skipped.
                        if ((layoutNode.Q.e.o and 0x1400) != 0) {
                            while (current != null) {
                                val kindSet = current.n
                                if ((kindSet and 0x1400) != 0) {
                                    // The count rises before the event check, so a node that has
                                    // the 0x400 bit and is also an event node counts itself.
                                    if ((kindSet and 0x400) != 0) {
                                        focusTargetCount++
                                    }
                                    if (current is r0.h_2 && eventNodes.a(current)) {
                                        // Nodes met while the count is 0 or 1 get activeState;
                                        // once a second 0x400 node has been passed, later event
                                        // nodes get ActiveParent.
                                        if (focusTargetCount <= 1) {
                                            current.p1(activeState)
                                        } else {
                                            current.p1(r0.E_2.ActiveParent)
                                        }
                                        eventNodes.l(current)
                                    }
                                }
                                current = current.p
                            }
                        }
                        layoutNode = layoutNode.G()
                        // When G() returns null, current also becomes null and the outer loop
                        // ends.
                        current = layoutNode?.Q?.d
                    }
                    // Event nodes not reached above become inactive.
                    val elements = eventNodes.b
                    val metadata = eventNodes.a
                    val lastIndex = metadata.size - 2
                    // This is the same group scan as the first sweep, run after the walk so it
                    // sees eventNodes as the walk left it.
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((word and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as r0.h_2).p1(r0.E_2.Inactive)
                                    }
                                    word = word shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                }
                // Reached from every focus path, including a null active node, so these closing
                // calls always run once the default branch is taken.
                manager.b.invoke()
                targetNodes.e()
                eventNodes.e()
                manager.f = false
            }
        }
    }
}
