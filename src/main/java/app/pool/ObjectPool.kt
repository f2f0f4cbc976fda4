/*
 * Keeps reusable objects in a fixed-capacity last-in-first-out stack. acquire pops the most
 * recently released item, or returns null when the pool is empty. release pushes an item when
 * there is room and silently drops it otherwise. isInPool throws IllegalStateException for an
 * instance the pool already holds (compared by identity), then pushes it and reports whether it
 * fit.
 */
package app.pool

class ObjectPool(maxSize: Int) {

    @JvmField
    var size = 0

    @JvmField
    val items: Array<Any?>

    constructor() : this(256)

    init {
        // Capacity must be positive; the no-argument constructor uses 256.
        require(maxSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxSize)
    }

    @Suppress("UNCHECKED_CAST")
    fun acquire(): Any? {
        if (size > 0) {
            var lastIndex = size - 1
            val element = items[lastIndex] as Any
            // Clearing the vacated slot means the pool keeps no reference to an object it has
            // handed out.
            items[lastIndex] = null
            size--
            return element
        }
        return null
    }

    fun release(instance: Any?) {
        if (size < items.size) {
            items[size++] = instance
        }
    }

    @Suppress("SENSELESS_COMPARISON")
    fun isInPool(instance: Any): Boolean {
        var found = false
        // The scan is linear over the live slots 0 until size and compares by reference, not
        // equals.
        for (i in 0 until size) {
            if (items[i] === instance) {
                found = true
                break
            }
        }

        check(!found) { "Already in the pool!" }
        if (size < items.size) {
            items[size++] = instance
            return true
        }
        return false
    }

}
