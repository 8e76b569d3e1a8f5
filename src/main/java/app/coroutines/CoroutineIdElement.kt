package app.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * Coroutine context element implemented by [CoroutineId].
 */
interface CoroutineIdElement<S> : CoroutineContext.Element
