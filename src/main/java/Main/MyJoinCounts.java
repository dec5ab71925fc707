/*
 * Plugin entry point that, when the server enables it, sets the command executor, prepares the
 * config file with its default lines and then registers the join listener.
 */
package Main;

import Commands.BaseCMD;

import Listener.JoinListener;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class MyJoinCounts extends JavaPlugin {


    @Override
    public void onEnable() {
        Commands();
        // The listener reads the config when it is created, so the defaults must be written first
        Config();
        Listener();
    }

    /**
     * Creates the folder and an empty file if needed, then loads the file, adds defaults and
     * saves. Only missing keys are filled in, so existing values, including the stored count, are
     * kept.
     */
    private void Config() {
        File ordner = new File("plugins//MyJoinCounts");
        if (!ordner.exists()) {
            ordner.mkdirs();
        }
        File file = new File("plugins//MyJoinCounts//config.yml");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        // The header is written above the YAML each time this config is saved.
        cfg.options().header("Don't touch the registrations option here will save the plugin the total of all registrations the players!");
        // Zero is only the starting value; after the first save, Var raises it for each new
        // player.
        cfg.addDefault("registrations", 0);
        cfg.addDefault("newPlayer.1", "");
        cfg.addDefault("newPlayer.2", "&8&m==============================================");
        cfg.addDefault("newPlayer.3", "");
        cfg.addDefault("newPlayer.4", "   &7The Player &c%newplayer% &7is new on &bmc-server.example");
        // The player number is appended to this line at runtime, which is why it ends with a
        // colour code.
        cfg.addDefault("newPlayer.5", "   &7He is player &8#&b");
        cfg.addDefault("newPlayer.6", "");
        cfg.addDefault("newPlayer.7", "&8&m==============================================");
        cfg.addDefault("newPlayer.8", "");
        cfg.options().copyDefaults(true);
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void Listener() {
        Bukkit.getPluginManager().registerEvents(new JoinListener(),this);
    }

    private void Commands() {
        // getCommand returns null if myjoincounts is not declared in the plugin description, so
        // the command must be listed there.
        getCommand("myjoincounts").setExecutor(new BaseCMD());
    }
}
