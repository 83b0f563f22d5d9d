/*
 * Checks that FlagEmoji turns a two-letter code into its flag in either letter case, and gives an
 * empty string for any other length.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FlagEmojiTest {
    @Test
    public void turnsTwoLetterCodesIntoRegionalIndicators() {
        assertEquals("\uD83C\uDDE9\uD83C\uDDEA", FlagEmoji.flagsFor("de"));
        assertEquals("\uD83C\uDDE9\uD83C\uDDEA", FlagEmoji.flagsFor("DE"));
        // Three letters and one letter both give "", not a partial flag.
        assertEquals("", FlagEmoji.flagsFor("deu"));
        assertEquals("", FlagEmoji.flagsFor("d"));
    }
}
