/*
 * Handles the plugin's command: with no arguments it prints a help box, and with "reg" it shows
 * the saved registration count, read through Var, to senders who hold the myjoincounts.reg
 * permission.
 */
package Commands;

import Utils.Var;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class BaseCMD implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender p, Command command, String label, String[] args) {
        if (args.length == 0) {
            p.sendMessage("");
            p.sendMessage("§8§m==============================================");
            p.sendMessage("");
            p.sendMessage("§b/MyJoinCounts reg §8- §7views the amount of registrations");
            p.sendMessage("");
            p.sendMessage("§bMyJoinCounts §7by §bPluginAuthor §8(§cv1.0§8)");
            p.sendMessage("§8§m==============================================");
            p.sendMessage("");
            // Returning false makes Bukkit also send the command's usage text from the plugin
            // description after the help box.
            return false;
        }

        // Matched case-insensitively, so "REG" works too; any other first argument falls through
        // to return false.
        if (args[0].equalsIgnoreCase("reg")) {
            if (p.hasPermission("myjoincounts.reg")) {
                p.sendMessage("");
                p.sendMessage("§8§m==============================================");
                p.sendMessage("");
                // Var reads the config file again on each call, so this shows the latest saved
                // count.
                p.sendMessage("§7This server has registrations of §b" + Var.getPlayers() + " §7players");
                p.sendMessage("");
                p.sendMessage("§8§m==============================================");
                p.sendMessage("");
            } else {
                p.sendMessage(Var.KeineRechte);
            }
            return true;
        }

        return false;
    }
}
