/*
 * Holds the no-permission message and reads and writes the registration counter straight from the
 * config file, keeping no copy in memory.
 */
package Utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class Var {
    
    public static String KeineRechte = "§bMyJoinCounts §8| §cYou don't have permissions";

    public static void newPlayer() {
        File file = new File("plugins//MyJoinCounts//config.yml");
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        // A missing key reads as 0, so the first call stores 1; saving rewrites the whole file and
        // keeps its other keys.
        int Joins = cfg.getInt("registrations");
        cfg.set("registrations", Joins + 1);
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static int getPlayers() {
            File file = new File("plugins//MyJoinCounts//config.yml");
            YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
            return cfg.getInt("registrations");
    }
 }
