/*
 * Checks that addSuppressed attaches other to cause's suppressed exceptions. Also checks that
 * createTraceFilter returns a generator whose first eight nextLong values differ from the next
 * eight.
 */
package support.throwable

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class SuppressionHelperTest {

    @Test
    fun addsTheExceptionToTheCauseAndGivesARandom() {
        val helper = object : SuppressionHelper() {}
        val cause = RuntimeException("cause")
        val other = IllegalStateException("other")
        helper.addSuppressed(cause, other)
        assertArrayEquals(arrayOf<Throwable>(other), cause.suppressed)
        val random = helper.createTraceFilter()
        assertNotEquals(List(8) { random.nextLong() }, List(8) { random.nextLong() })
    }
}
