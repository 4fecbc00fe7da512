/*
 * Checks that StringsTypeConverter writes a string list as a compact JSON array with no spaces,
 * and parses that text back into an equal list.
 */
package com.telnenix.s_5bb_lsp_team_android.persistence

import com.telnenix.s_5bb_lsp_team_android.persistence.typeconverters.StringsTypeConverter
import org.junit.Assert.assertEquals
import org.junit.Test

class StringsTypeConverterTest {

    @Test
    fun listIsStoredAsJsonArrayAndReadBack() {
        val converter = StringsTypeConverter()
        val text = converter.fromListToGson(listOf("a", "b"))
        assertEquals("[\"a\",\"b\"]", text)
        assertEquals(listOf("a", "b"), converter.fromGsonToList(text))
    }
}
