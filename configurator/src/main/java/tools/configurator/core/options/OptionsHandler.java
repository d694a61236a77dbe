/*
 * Keeps an ordered list of key-value options and converts it to and from text lines split on one
 * separator. Lookups scan the list and match keys exactly, so the first option with a key is the
 * one found.
 */
package tools.configurator.core.options;

import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

public class OptionsHandler {

    private final String separator;
    private final LinkedList<Option> options = new LinkedList<>();

    public OptionsHandler(String separator) {
        this.separator = separator;
    }

    /**
     * An existing key keeps its old option and the new one is dropped.
     */
    public void add(Option option) {
        Option exists = null;

        for (Option o : options) {
            if (o.key.equals(option.key)) {
                exists = o;
                break;
            }
        }

        if (exists == null) {
            options.add(option);
        }
    }

    public Option get(String key) {
        Option found = null;

        for (Option o : options) {
            if (o.key.equals(key)) {
                found = o;
                break;
            }
        }

        return found;
    }

    public void set(Option option) {
        Option exists = null;
        int index = -1;

        // The position is recorded so that the replacement keeps the option's place in the order.
        // An unknown key is appended at the end.
        for (Option o : options) {
            if (o.key.equals(option.key)) {
                exists = o;
                index = options.indexOf(exists);
                break;
            }
        }

        if (exists != null) {
            options.set(index, option);
        }

        if (exists == null) {
            options.add(option);
        }
    }

    public void remove(String key) {
        options.removeIf(o -> o.key.equals(key));
    }

    public void setLines(List<String> lines) {
        for (String line : lines) {
            // comment, empty lines and lines without the separator carry no option
            if (line.startsWith("#") || line.isBlank() || !line.contains(separator)) {
                continue;
            }
            // The separator is quoted because split takes a regular expression. The limit of 2
            // keeps later separators in the value, so with = the line a=b=c gives key a and value
            // b=c. Neither part is trimmed.
            String[] splitted = line.split(Pattern.quote(separator), 2);
            Option option = new Option(splitted[0], splitted[1]);

            // Appended without the key check that add makes, so a key repeated in the lines is
            // stored twice and get finds the first.
            options.add(option);
        }
    }

    public List<String> getLines() {
        List<String> lines = new LinkedList<>();

        for (Option o : options) {
            lines.add(o.get(separator));
        }

        return lines;
    }

    /**
     * Only keys already present here are updated; keys found only in other are not added.
     */
    public void comparison(OptionsHandler other) {
        for (Option option : options) {
            if (other.get(option.key) != null) {
                option.value = other.get(option.key).value;
            }
        }
    }

}
