/*
 * Checks ScopedProvider. wrap calls the factory only on the first get and caches even a null
 * result. Wrapping an already wrapped provider returns it unchanged. A factory whose recursive get
 * stores one value, before the outer call returns another, throws IllegalStateException.
 */
package di.scoped

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import javax.inject.Provider

class ScopedProviderTest {

    @Test
    fun callsTheFactoryOnceAndCachesEvenNull() {
        var calls = 0
        val scoped = ScopedProvider.wrap(Provider { calls++; null })
        assertNull(scoped.get())
        assertNull(scoped.get())
        assertEquals(1, calls)
        assertSame(scoped, ScopedProvider.wrap(scoped))
    }

    @Test(expected = IllegalStateException::class)
    fun aRecursiveCallThatStoresAnotherValueFails() {
        lateinit var scoped: Provider<Any>
        var depth = 0
        @Suppress("UNCHECKED_CAST")
        scoped = ScopedProvider.wrap(Provider { if (depth++ == 0) scoped.get(); Any() }) as Provider<Any>
        scoped.get()
    }
}
