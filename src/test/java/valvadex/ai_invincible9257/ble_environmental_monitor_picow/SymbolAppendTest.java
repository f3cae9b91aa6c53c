/*
 * Checks that symbolAppend joins symbols' names into the interned symbol of the joined name, the
 * very same object, and throws WrongType when an element is a string rather than a symbol.
 */
package valvadex.ai_invincible9257.ble_environmental_monitor_picow;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SymbolAppendTest {
    @Test
    public void symbolsAppendToTheInternedSymbolAndOtherValuesAreRefused() throws Throwable {
        SimpleSymbol abc = Screen1.symbolAppend(new Object[] {misc.string$To$Symbol("a"), misc.string$To$Symbol("bc")});
        assertSame(misc.string$To$Symbol("abc"), abc);
        assertThrows(WrongType.class, () -> Screen1.symbolAppend(new Object[] {misc.string$To$Symbol("a"), "bc"}));
    }
}
