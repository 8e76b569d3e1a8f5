/*
 * A coroutine context element stored under its companion Key, with a mutable numeric value.
 */
package app.coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 *
 *
 * CoroutineId contains a numeric identifier of the coroutine
 */
class CoroutineId protected constructor() : AbstractCoroutineContextElement(CoroutineId), CoroutineIdElement<String> {
    companion object Key : CoroutineContext.Key<CoroutineId>

    @JvmField
    var value: Long = 0

    /**
     * Equality, hashing and text never read this instance's own value; another instance matches
     * when its value is 0.
     */
    override fun equals(other: Any?): Boolean = this === other || other is CoroutineId && 0L == other.value

    override fun hashCode(): Int = 0

    override fun toString(): String = "CoroutineId(0)"
}
