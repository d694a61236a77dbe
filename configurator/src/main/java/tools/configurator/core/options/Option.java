/*
 * Holds one key and value pair; get joins them with the given separator between.
 */
package tools.configurator.core.options;

public class Option {

    public String key;
    public String value;

    public Option(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String get(String separator) {
        return key + separator + value;
    }

}
