/*
 * Stores configuration as key=value text lines in a file. load fills the file list; each add then
 * registers a key in the working list, taking the file's value if the key is there and the given
 * default otherwise, so load must run before the adds for file values to win. Get calls parse the
 * working list, set calls overwrite it, and save rewrites the whole file from the working list
 * alone, so file keys that were never added are dropped.
 */
package tools.configurator.serializators;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import tools.configurator.Configurator;
import tools.configurator.core.options.Option;

public class PropertiesConfigurator extends Configurator {

    public PropertiesConfigurator(String configName, String path) {
        super("=", configName, path);
    }

    @Override
    public void load() {
        try {
            // A missing file leaves the file list empty, so every later add uses its default. Read
            // errors surface as unchecked exceptions.
            if (Files.exists(configPath)) {
                fileHandler.setLines(Files.readAllLines(configPath));
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void save() {
        try {
            // The file is deleted and created again so that no earlier content survives. The
            // append flag below then writes into an empty file.
            if (Files.exists(configPath)) {
                Files.delete(configPath);
            }

            Files.createDirectories(configPath.getParent());
            Files.createFile(configPath);

            BufferedWriter writer = new BufferedWriter(new FileWriter(configPath.toFile(), StandardCharsets.UTF_8, true));
            for (String line : optionsHandler.getLines()) {
                writer.write(line);
                writer.newLine();
            }

            writer.flush();
            writer.close();

        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void addString(String key, String value) {
        // The file's value wins over the given one. A key already registered stays unchanged,
        // because add ignores duplicates.
        if (fileHandler.get(key) != null) {
            optionsHandler.add(new Option(key, fileHandler.get(key).value));
        } else {
            optionsHandler.add(new Option(key, value));
        }
    }

    @Override
    public void addBoolean(String key, Boolean value) {
        if (fileHandler.get(key) != null) {
            optionsHandler.add(new Option(key, fileHandler.get(key).value));
        } else {
            // Reached only when the file lacks the key. The default is stored as its toString
            // text, e.g. true.
            optionsHandler.add(new Option(key, value.toString()));
        }
    }

    @Override
    public void addInteger(String key, Integer value) {
        if (fileHandler.get(key) != null) {
            // E.g. a file line port=9090 and a default of 8080 store the text 9090. File text is
            // stored as is, so a non-numeric value only shows later, when getInteger returns null.
            optionsHandler.add(new Option(key, fileHandler.get(key).value));
        } else {
            optionsHandler.add(new Option(key, value.toString()));
        }
    }

    @Override
    public void addDouble(String key, Double value) {
        if (fileHandler.get(key) != null) {
            optionsHandler.add(new Option(key, fileHandler.get(key).value));
        } else {
            optionsHandler.add(new Option(key, value.toString()));
        }
    }

    @Override
    public void addLong(String key, Long value) {
        if (fileHandler.get(key) != null) {
            optionsHandler.add(new Option(key, fileHandler.get(key).value));
        } else {
            optionsHandler.add(new Option(key, value.toString()));
        }
    }

    @Override
    public String getString(String key) {
        if (optionsHandler.get(key) == null) {
            return null;
        } else {
            return optionsHandler.get(key).value;
        }
    }

    @Override
    public Boolean getBoolean(String key) {
        if (optionsHandler.get(key) == null) {
            return null;
        } else {
            try {
                // parseBoolean gives true only for true in any letter case, so any other text,
                // such as yes, yields false rather than null.
                return Boolean.parseBoolean(optionsHandler.get(key).value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    @Override
    public Integer getInteger(String key) {
        if (optionsHandler.get(key) == null) {
            return null;
        } else {
            try {
                // Text that is not a whole decimal number, such as 12.5 or an empty value, gives
                // null, as does a missing key.
                return Integer.parseInt(optionsHandler.get(key).value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    @Override
    public Double getDouble(String key) {
        if (optionsHandler.get(key) == null) {
            return null;
        } else {
            try {
                return Double.parseDouble(optionsHandler.get(key).value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    @Override
    public Long getLong(String key) {
        if (optionsHandler.get(key) == null) {
            return null;
        } else {
            try {
                return Long.parseLong(optionsHandler.get(key).value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    @Override
    public List<String> getList() {
        // Lines come out in the order in which keys were first added.
        return optionsHandler.getLines();
    }

    @Override
    public void setString(String key, String value) {
        // Overwrites whatever add stored, including a value taken from the file. Nothing reaches
        // disk until save.
        optionsHandler.set(new Option(key, value));
    }

    @Override
    public void setBoolean(String key, Boolean value) {
        optionsHandler.set(new Option(key, value.toString()));
    }

    @Override
    public void setInteger(String key, Integer value) {
        optionsHandler.set(new Option(key, value.toString()));
    }

    @Override
    public void setDouble(String key, Double value) {
        optionsHandler.set(new Option(key, value.toString()));
    }

    @Override
    public void setLong(String key, Long value) {
        optionsHandler.set(new Option(key, value.toString()));
    }

    @Override
    public void remove(String key) {
        // The file list is untouched, so adding the key again afterwards brings back the file's
        // value.
        optionsHandler.remove(key);
    }

}
