/*
 * Declares the operations a configuration file format supplies: creating a file at a path, loading
 * it from a reader, saving to a writer, and reading or writing string-keyed options.
 */
package me.eltenia.configuration.filetypes;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.nio.file.Path;

public interface ConfigurationType {
    void create(Path filePath);

    void load(Path filePath, BufferedReader reader);

    void save(BufferedWriter writer);

    void list();

    void putOption(final String key, final String value);

    void setOption(final String key, final String value);

    String getString(final String key);

    Boolean getBoolean(final String key);

    /**
     * Unlike getBoolean and getDouble, this returns a primitive, so it cannot report a missing key
     * as null.
     */
    int getInt(final String key);

    Double getDouble(final String key);
}
