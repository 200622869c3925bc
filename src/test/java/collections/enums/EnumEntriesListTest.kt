/*
 * Checks that EnumEntriesList exposes an enum's constants as a list. size and get follow the
 * array, with SWORDS at its ordinal 1. contains and indexOf find only that enum's constants. Index
 * 2 of a two-entry list throws IndexOutOfBoundsException.
 */
package collections.enums

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EnumEntriesListTest {
    private enum class Suit { CUPS, SWORDS }
    private enum class Other { FIRST }

    @Test
    fun findsOnlyItsOwnConstantsAtTheirOrdinals() {
        val list = EnumEntriesList(Suit.values() as Array<Enum<*>>)
        assertEquals(2, list.size)
        assertEquals(Suit.SWORDS, list[1])
        assertTrue(list.contains(Suit.CUPS))
        assertFalse(list.contains(Other.FIRST))
        assertEquals(1, list.lastIndexOf(Suit.SWORDS))
        assertEquals(-1, list.indexOf(Other.FIRST))
        assertEquals(-1, list.indexOf("CUPS"))
    }

    @Test(expected = IndexOutOfBoundsException::class)
    fun rejectsAnIndexPastTheEnd() {
        EnumEntriesList(Suit.values() as Array<Enum<*>>)[2]
    }
}
