/*
 * Loads example.properties from the folder given as the first argument, fills in defaults for
 * missing keys, prints the three values and writes the settings back.
 */
import tools.configurator.serializators.PropertiesConfigurator;

public class Example {

    public static void main(String[] args) {
        PropertiesConfigurator config = new PropertiesConfigurator("example.properties", args[0]);
        config.load();
        config.addString("name", "Example");
        config.addInteger("port", 8080);
        config.addBoolean("debug", false);

        System.out.println("name = " + config.getString("name"));
        System.out.println("port = " + config.getInteger("port"));
        System.out.println("debug = " + config.getBoolean("debug"));

        config.save();
    }

}
