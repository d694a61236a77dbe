/*
 * Tests OptionsHandler on its line list: editing options through add, set and remove, and merging
 * another handler's options in through comparison.
 */
package tools.configurator.core.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;

public class OptionsHandlerTest {

    @Test
    public void handlesOptionsWithAnySeparator() {
        OptionsHandler handler = new OptionsHandler("|");
        handler.setLines(List.of("# comment", " ", "a|1", "b|x|y", "c|3"));

        // add leaves the existing a|1 in place, while set replaces c where it stands and appends d
        // at the end.
        handler.add(new Option("a", "2"));
        handler.set(new Option("c", "new"));
        handler.set(new Option("d", "4"));
        handler.remove("b");

        assertEquals("1", handler.get("a").value);
        assertNull(handler.get("b"));
        assertEquals(List.of("a|1", "c|new", "d|4"), handler.getLines());
    }

    @Test
    public void comparisonTakesOtherValuesForSharedKeys() {
        OptionsHandler handler = new OptionsHandler("=");
        handler.setLines(List.of("a=1", "b=2"));
        OptionsHandler other = new OptionsHandler("=");
        other.setLines(List.of("b=x|y", "c=3"));

        handler.comparison(other);

        // b takes the other handler's value x|y, c is not copied in, and a keeps its own value.
        assertEquals(List.of("a=1", "b=x|y"), handler.getLines());
    }

}
