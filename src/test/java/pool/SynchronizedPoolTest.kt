/*
 * Checks SynchronizedPool. A pool of size 1 starts empty, accepts one release and refuses a second
 * while full, hands back the released instance, and is then empty again. With 64 instances
 * released, 8 threads taking 8 each get 64 distinct objects.
 */
package pool

import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class SynchronizedPoolTest {

    @Test
    fun keepsAtMostItsSizeAndHandsBackWhatWasReleased() {
        val pool = SynchronizedPool(1)
        val first = Any()
        assertNull(pool.acquire())
        assertTrue(pool.release(first))
        assertFalse(pool.release(Any()))
        assertSame(first, pool.acquire())
        assertNull(pool.acquire())
    }

    @Test
    fun threadsNeverGetTheSameInstance() {
        val pool = SynchronizedPool(64)
        repeat(64) { pool.release(Any()) }
        val taken = java.util.Collections.synchronizedList(ArrayList<Any>())
        val threads = List(8) { Thread { repeat(8) { taken.add(pool.acquire()!!) } } }
        threads.forEach { it.start() }
        threads.forEach { it.join() }
        assertTrue(taken.toSet().size == 64)
    }
}
