/*
 * Checks that SystemProperty.getSystemProperty returns what System.getProperty returns, including
 * null for a name that is not set, and that the coroutine context keys of ExceptionHandlerElement
 * and CoroutineId load.
 */
package app.coroutines

import app.coroutines.props.SystemProperty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** Job 20: the coroutine helpers. */
class HelpersTest {
    @Test
    fun systemPropertyOrNullAndTheContextKeysLoad() {
        assertEquals(System.getProperty("java.version"), SystemProperty.getSystemProperty("java.version"))
        assertNull(SystemProperty.getSystemProperty("taomlar.no.such.property"))
        // assertSame passes only if Key and KEY are one and the same object, not just equal ones.
        assertSame(ExceptionHandlerElement.Key, ExceptionHandlerElement.KEY)
        assertNotNull(CoroutineId.Key)
    }
}
