/*
 * Holds a focus state (l) for a modifier node and reacts when it changes. e0 walks the modifier
 * chains above this node and gathers properties into an o() instance. i0 uses what e0 gathers,
 * while the state is Active or Captured, to decide whether to call the focus owner's m(true). j0
 * makes a similar walk, handing each matching node to the focus owner. T and m are overrides that
 * combine these calls; m calls g.b only if i0 left the state different.
 */
package androidx.compose.ui.focus

import androidx.compose.ui.node.a1
import androidx.compose.ui.node.b1
import androidx.compose.ui.node.d0
import androidx.compose.ui.node.i
import androidx.compose.ui.node.p0
import androidx.compose.ui.node.x0

class FocusTargetModifierNode : a1, androidx.compose.ui.modifier.h, androidx.compose.ui.g.c() {

    /**
     * Stateless element: a() builds a fresh node, c() returns the given node unchanged, and
     * equality is identity because an object has one instance.
     */
    object FocusTargetModifierElement : p0<FocusTargetModifierNode>() {

        override fun a(): FocusTargetModifierNode = FocusTargetModifierNode()

        override fun c(node: FocusTargetModifierNode) = node

        override fun equals(other: Any?) = other === this

        // Single instance, so the hash is a constant.
        override fun hashCode() = 1739042953
    }

    // Current focus state of this target.
    private var l: y = y.Inactive

    // Collects the focus properties of the nodes above this one, up to the first node of kind 1024.
    fun e0(): n {
        val modifiers = androidx.compose.ui.focus.o()
        // A layout node or modifier node is considered if it carries either bit.
        val mask = x0.a(2048) or x0.a(1024)
        // The walk requires l().Q(); otherwise check throws IllegalStateException.
        check(l().Q())
        var nextNode: androidx.compose.ui.g.c? = l().O()
        var layoutNode: d0? = i.h(this)

        while (layoutNode != null) {
            // A layout node whose m0().l().H() shares no bit with the mask is skipped whole, going
            // straight to p0().
            if ((layoutNode.m0().l().H() and mask) != 0) {
                while (nextNode != null) {
                    if ((nextNode.M() and mask) != 0) {
                        // This test comes before the type check, so a node carrying the 1024 bit
                        // ends the walk without being collected.
                        if ((x0.a(1024) and nextNode.M()) != 0) {
                            return modifiers
                        }
                        // Any other matching node must be a q, or check throws.
                        check(nextNode is q)
                        nextNode.o(modifiers)
                    }
                    nextNode = nextNode.O()
                }
            }
            layoutNode = layoutNode.p0()
            // The next chain comes from the layout node p0() returned; a null ends the loop and
            // whatever was gathered is returned.
            nextNode = layoutNode?.m0()?.o()
        }
        return modifiers
    }

    fun f0(): androidx.compose.ui.layout.c? {
        return a(androidx.compose.ui.layout.d.a())
    }

    /**
     * Returns the same field as h0, typed as x.
     */
    fun g0(): x = l

    fun h0(): y = l

    fun k0(state: y) {
        l = state
    }

    // Re-reads the focus properties while this target is focused.
    fun i0() {
        when (g0()) {
            y.Active, y.Captured -> {
                lateinit var focusProperties: n
                // If b1.a does not run the block, reading focusProperties below throws
                // UninitializedPropertyAccessException.
                b1.a(this) { focusProperties = e0() }
                if (!focusProperties.o()) i.i(this).getFocusOwner().m(true)
            }
            y.ActiveParent -> {}
            y.Inactive -> {}
        }
    }

    // Passes each focus event node above this one, skipping nodes of kind 1024, to the focus owner.
    fun j0() {
        val mask = x0.a(4096) or x0.a(1024)
        check(l().Q())
        var nextNode: androidx.compose.ui.g.c? = l().O()
        var layoutNode: d0? = i.h(this)
        while (layoutNode != null) {
            if ((layoutNode.m0().l().H() and mask) != 0) {
                while (nextNode != null) {
                    // Unlike e0, a node carrying the 1024 bit is skipped and the walk continues
                    // past it.
                    if ((nextNode.M() and mask) != 0 && (x0.a(1024) and nextNode.M()) == 0) {
                        check(nextNode is f)
                        i.i(this).getFocusOwner().b(nextNode)
                    }
                    nextNode = nextNode.O()
                }
            }
            layoutNode = layoutNode.p0()
            nextNode = layoutNode?.m0()?.o()
        }
    }

    override fun T() {
        when (g0()) {
            y.Active,
            y.Captured -> i.i(this).getFocusOwner().m(true)

            // l becomes Inactive only after j0 returns, so that walk runs while the state is still
            // ActiveParent.
            y.ActiveParent -> j0().also { l = y.Inactive }

            y.Inactive -> j0()
        }
    }

    override fun m() {
        // Read before i0 so that a change made during i0 can be detected.
        val previousState = g0()
        i0()
        if (previousState != g0()) {
            androidx.compose.ui.focus.g.b(this)
        }
    }
}
