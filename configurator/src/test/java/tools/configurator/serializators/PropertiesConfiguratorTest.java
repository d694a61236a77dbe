/*
 * Tests PropertiesConfigurator against real files in a JUnit temporary folder: loading and its
 * precedence over defaults given by the add methods, typed getters that give null, in-place set
 * and remove, and saving into a folder that does not yet exist.
 */
package tools.configurator.serializators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PropertiesConfiguratorTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void loadTakesFileValuesOverDefaultsAndSkipsComments() throws Exception {
        File folder = temp.getRoot();
        // Comment lines, blank lines and lines without a separator are expected not to become
        // options.
        Files.write(new File(folder, "app.properties").toPath(), List.of("# comment", "", "name=fromFile", "no separator", "count=7"));

        PropertiesConfigurator config = new PropertiesConfigurator("app.properties", folder.getPath());
        config.load();
        // After load, add keeps a loaded value and fills in a missing key, and a second add for
        // the same key changes nothing.
        config.addString("name", "default");
        config.addInteger("count", 1);
        config.addBoolean("debug", true);
        config.addString("name", "second");

        assertEquals(List.of("name=fromFile", "count=7", "debug=true"), config.getList());
    }

    @Test
    public void loadWithoutFileGivesDefaults() {
        PropertiesConfigurator config = new PropertiesConfigurator("none.properties", temp.getRoot().getPath());
        config.load();
        config.addLong("big", 5L);

        assertEquals(Long.valueOf(5L), config.getLong("big"));
    }

    @Test
    public void typedReadsParseOrGiveNull() {
        PropertiesConfigurator config = new PropertiesConfigurator("app.properties", temp.getRoot().getPath());
        config.addString("text", "abc");
        config.addInteger("int", 42);
        config.addDouble("double", 1.5);
        config.addLong("long", 9000000000L);
        config.addBoolean("flag", true);

        assertEquals("abc", config.getString("text"));
        assertEquals(Integer.valueOf(42), config.getInteger("int"));
        assertEquals(Double.valueOf(1.5), config.getDouble("double"));
        assertEquals(Long.valueOf(9000000000L), config.getLong("long"));
        assertEquals(Boolean.TRUE, config.getBoolean("flag"));

        assertNull(config.getString("unknown"));
        assertNull(config.getBoolean("unknown"));
        // A value that does not parse as a number, such as abc, gives null instead of an
        // exception.
        assertNull(config.getInteger("text"));
        assertNull(config.getDouble("text"));
        assertNull(config.getLong("text"));
    }

    @Test
    public void setReplacesInPlaceOrAppendsAndRemoveDrops() {
        PropertiesConfigurator config = new PropertiesConfigurator("app.properties", temp.getRoot().getPath());
        config.addString("a", "1");
        config.addString("b", "2");
        config.addString("c", "3");

        // setInteger on the existing key b rewrites it where it stands, while setString appends
        // the new key d.
        config.setInteger("b", 9);
        config.setString("d", "4");
        config.remove("a");

        assertEquals(List.of("b=9", "c=3", "d=4"), config.getList());
    }

    @Test
    public void saveWritesListAndLoadsBack() throws Exception {
        String folder = temp.getRoot().getPath() + "/sub/dir";
        PropertiesConfigurator config = new PropertiesConfigurator("app.properties", folder);
        // The first save runs before the sub/dir folders exist; the second save must replace the
        // file's content, so old does not come back.
        config.setString("old", "gone");
        config.save();
        config.remove("old");
        config.addString("name", "café");
        // An empty value, a non-ASCII value and one holding the separator check that each survives
        // a save and load round trip.
        config.setString("empty", "");
        config.setString("url", "jdbc:x?a=b");
        config.save();

        // configPath is the file written by save, and its lines must match getList exactly.
        assertEquals(config.getList(), Files.readAllLines(config.configPath));

        PropertiesConfigurator loaded = new PropertiesConfigurator("app.properties", folder);
        loaded.load();
        // Loaded values take precedence over these defaults, so the asserts below see what was
        // saved.
        loaded.addString("empty", "default");
        loaded.addString("url", "default");
        loaded.addString("name", "default");

        assertEquals("", loaded.getString("empty"));
        assertEquals("jdbc:x?a=b", loaded.getString("url"));
        assertEquals("café", loaded.getString("name"));
    }

}
