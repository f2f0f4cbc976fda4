package app.coroutines.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Linked list of elements: the newest element sits here, older ones hang off the left chain, which
 * always ends in a plain element.
 */
class CombinedContext(
    private val element: Element,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {

    /**
     * Walks from newest to oldest, so the most recently added element for a key wins.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            // The end of the chain is a single element, which answers for its own key.
            if (next !is CombinedContext) return next[key]
            cur = next
        }
    }

    /**
     * Folds the left side first, so elements are visited oldest to newest.
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        // Each key occurs at most once, so removing it here leaves exactly the left side.
        this.element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Nothing was removed below, so the same instance is returned without allocating.
            newLeft === left -> this
            // A chain of one would be invalid; the lone element stands on its own.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext =
        when (context) {

            // Adding nothing keeps this instance as it is.
            EmptyCoroutineContext ->
                this

            else ->
                context.fold(this as CoroutineContext) { acc, element ->

                    val removed = acc.minusKey(element.key)

                    // Removing the old entry first keeps keys unique and moves the replacement to
                    // the newest end.
                    when (removed) {
                        EmptyCoroutineContext -> element
                        else -> CombinedContext(element, removed)
                    }
                }
        }

    /**
     * Compares [CombinedContext] instances based on their content,
     * taking into account the elements they contain.
     *
     * This function compares the size of both contexts and their corresponding elements.
     * If each element in this context matches its corresponding element in the other context, it returns true.
     * Otherwise, it returns false.
     *
     * @param other The object to compare this [CombinedContext] against.
     * @return `true` if both contexts have the same size and elements, `false` otherwise.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is CombinedContext) return false

        // Equal sizes plus every element found in the other context means both hold the same set,
        // in any order.
        if (other.size() != size()) return false

        var cur = this

        while (true) {

            val value = cur.element

            val match = other[value.key]

            if (match != value) {
                return false
            }

            val next = cur.left

            if (next !is CombinedContext) {

                // The chain's last node is always an element, so this cast holds.
                return other[(next as Element).key] == next
            }

            cur = next
        }
    }

    /**
     * Returns the number of elements in this combined context.
     *
     * This function walks the left side of the context
     * and accumulates the size until it reaches a non-combined context element.
     *
     * @return The size of this combined context.
     */
    private fun size(): Int {

        var cur = left
        // Starts at two: this node's element plus the element at the chain's end.
        var size = 2

        while (cur is CombinedContext) {

            size++
            cur = cur.left
        }

        return size
    }

    /**
     * A sum ignores order, matching equals, which also ignores order.
     */
    override fun hashCode(): Int =
        left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" +
                fold("") { acc, element ->
                    if (acc.isEmpty()) element.toString()
                    else "$acc, $element"
                } +
                "]"
}
