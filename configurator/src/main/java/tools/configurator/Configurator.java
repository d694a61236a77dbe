/*
 * Abstract base for key-value configuration stores bound to one file. Each instance holds two
 * option lists that share one separator: one for the options the program registers and edits, and
 * one for the options read back from the file. Subclasses supply loading, saving and typed add,
 * get and set over these lists.
 */
package tools.configurator;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import tools.configurator.core.options.OptionsHandler;

public abstract class Configurator {

    public String name;
    public Path configPath;
    public OptionsHandler optionsHandler;
    /**
     * Options parsed from the file on disk, kept apart so that registered defaults can be checked
     * against them.
     */
    public OptionsHandler fileHandler;

    public Configurator(String separator, String configName, String path) {
        optionsHandler = new OptionsHandler(separator);
        fileHandler = new OptionsHandler(separator);

        name = configName;
        // The file sits directly under the given directory, e.g. path conf and configName
        // app.properties give conf/app.properties.
        configPath = Paths.get(path + "/" + configName);
    }

    public abstract void load();

    public abstract void save();

    public abstract void addString(String key, String value);

    public abstract void addBoolean(String key, Boolean value);

    public abstract void addInteger(String key, Integer value);

    public abstract void addDouble(String key, Double value);

    public abstract void addLong(String key, Long value);

    public abstract String getString(String key);

    public abstract Boolean getBoolean(String key);

    public abstract Integer getInteger(String key);

    public abstract Double getDouble(String key);

    public abstract Long getLong(String key);

    public abstract List<String> getList();

    public abstract void setString(String key, String value);

    public abstract void setBoolean(String key, Boolean value);

    public abstract void setInteger(String key, Integer value);

    public abstract void setDouble(String key, Double value);

    public abstract void setLong(String key, Long value);

    public abstract void remove(String key);

}
