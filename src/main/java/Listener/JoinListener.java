/*
 * Announces first-time players. When someone who has not played before joins, it raises the saved
 * registration count through Var, clears the normal join message and broadcasts eight configured
 * lines. The config is loaded once, when the listener is built, so later edits to the lines are
 * not picked up. The count is read from disk each time.
 */
package Listener;

import Utils.Var;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {

    File file = new File("plugins//MyJoinCounts//config.yml");
    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        if (!p.hasPlayedBefore()) {

            // The count is raised before line five is built, so the broadcast shows the new total;
            // a count of 41 before this join prints 42.
            Var.newPlayer();
            e.setJoinMessage(null);

            String MSG1 = cfg.getString("newPlayer.1");
            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', MSG1));
            String MSG2 = cfg.getString("newPlayer.2");
            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', MSG2));
            String MSG3 = cfg.getString("newPlayer.3");
            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', MSG3));
            String MSG4 = cfg.getString("newPlayer.4");
            // Every %newplayer% in line four becomes the joining player's name before the & colour
            // codes are translated.
            MSG4 = MSG4.replaceAll("%newplayer%", p.getName());
            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', MSG4));
            String MSG5 = cfg.getString("newPlayer.5");
            // The count is appended to the raw line before translation, so a trailing colour code
            // in line five colours the number.
            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', MSG5+ Var.getPlayers()));
            String MSG6 = cfg.getString("newPlayer.6");
            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', MSG6));
            String MSG7 = cfg.getString("newPlayer.7");
            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', MSG7));
            String MSG8 = cfg.getString("newPlayer.8");
            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', MSG8));
        }
    }
}
