// Stand-in for Bukkit's YamlConfiguration, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private String header = "";
    private boolean copyDefaults;

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            String text = file.exists() ? Files.readString(file.toPath()) : "";
            Map<String, Object> loaded = new Yaml().load(text);
            config.values = loaded == null ? config.values : loaded;
            config.header = text.replaceAll("(?s)^((# [^\n]*\n)*).*", "$1");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return config;
    }

    /**
     * Returns the configuration itself, whereas Bukkit returns a separate options object.
     */
    public YamlConfiguration options() {
        return this;
    }

    public void header(String text) {
        header = text.replaceAll("(?m)^", "# ") + "\n";
    }

    public void copyDefaults(boolean copy) {
        copyDefaults = copy;
    }

    /**
     * Reads only loaded or set values, so getters cannot see addDefault values until save copies
     * them, unlike Bukkit, whose getters fall back to defaults.
     */
    private Object get(String path) {
        Object value = values;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> map ? map.get(key) : null;
        }
        return value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public void set(String path, Object value) {
        Map<String, Object> map = values;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            map.putIfAbsent(keys[i], new LinkedHashMap<String, Object>());
            map = (Map<String, Object>) map.get(keys[i]);
        }
        map.put(keys[keys.length - 1], value);
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    public void save(File file) throws IOException {
        if (copyDefaults) {
            defaults.forEach((path, value) -> {
                if (get(path) == null) {
                    set(path, value);
                }
            });
        }
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.writeString(file.toPath(), header + new Yaml(options).dump(values));
    }
}
