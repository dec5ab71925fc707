// Stand-in for the Bukkit server and its console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    private static PluginManager pluginManager;
    private static Map<String, Player> players;
    private static Map<String, PluginCommand> commands;

    public static void main(String[] args) throws Exception {
        start(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Bukkit.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" +", 2);
            Player player = words.length < 2 ? null : players.get(words[0].equals("op") ? words[1] : words[0]);
            if (words[0].equals("join") && words.length == 2) {
                join(words[1]);
            } else if (player != null && words[0].equals("op")) {
                player.op = true;
            } else if (player != null && words[1].startsWith("/")) {
                dispatch(player, words[1].substring(1));
            } else if (line.startsWith("console /")) {
                dispatch(System.out::println, line.substring(9));
            } else {
                System.out.println("Type: join NAME, op NAME, or NAME (or console) /command args");
            }
        }
    }

    public static void start(ClassLoader loader) throws Exception {
        pluginManager = new PluginManager();
        players = new LinkedHashMap<>();
        commands = new LinkedHashMap<>();
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        ((Map<String, Map<String, String>>) description.get("commands")).forEach((name, options) ->
                commands.put(name.toLowerCase(), new PluginCommand(options.get("usage"))));
        ((JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance()).onEnable();
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /**
     * Returns nothing and reaches only joined players, whereas Bukkit's broadcastMessage returns
     * the number of recipients and also logs to the console.
     */
    public static void broadcastMessage(String message) {
        for (Player player : players.values()) {
            player.sendMessage(message);
        }
    }

    public static Player join(String name) {
        Player player = players.computeIfAbsent(name, Player::new);
        PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game");
        pluginManager.callEvent(event);
        if (event.getJoinMessage() != null) {
            broadcastMessage(event.getJoinMessage());
        }
        player.playedBefore = true;
        return player;
    }

    /**
     * Unlike Bukkit's dispatchCommand, which returns whether a command ran, this returns nothing.
     */
    public static void dispatch(CommandSender sender, String line) {
        String[] words = line.split(" +");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: /" + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }
}
