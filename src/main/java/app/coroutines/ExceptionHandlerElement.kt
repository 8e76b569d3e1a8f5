/*
 * Declares a context element type keyed by the nested Key object, which is also published as a
 * static KEY field for Java callers.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

interface ExceptionHandlerElement : CoroutineContext.Element {
    companion object {
        @JvmField
        val KEY: CoroutineContext.Key<ExceptionHandlerElement> = Key
    }

    object Key : CoroutineContext.Key<ExceptionHandlerElement>
    {
        init {
            CoroutineExceptionHandler
        }
    }
}
