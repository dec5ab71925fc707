/*
 * Drives the plugin through the stub server: before each test the config is deleted and
 * Bukkit.start enables the plugin, which writes the file afresh. Tests then join players and
 * dispatch commands, checking recorded messages or the config text, so they share static server
 * state and one file.
 */
package Main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MyJoinCountsTest {
    static final Path CONFIG = Path.of("plugins/MyJoinCounts/config.yml");

    @BeforeEach
    void start() throws Exception {
        Files.deleteIfExists(CONFIG);
        Bukkit.start(getClass().getClassLoader());
    }

    /**
     * Replaces each from with to in the config and returns the new text; with two equal strings it
     * only rereads the file.
     */
    String edit(String from, String to) throws Exception {
        Files.writeString(CONFIG, Files.readString(CONFIG).replace(from, to));
        return Files.readString(CONFIG);
    }

    @Test
    void startWritesDefaultsAndKeepsEdits() throws Exception {
        String text = edit("registrations: 0\n", "registrations: 7\n");
        assertTrue(text.startsWith("# Don't touch") && text.contains("7\nnewPlayer:\n  '1': ''") && text.contains("'8': ''"));
        edit("mc-server", "edited");
        // Restarting over the existing file must keep both edits.
        Bukkit.start(getClass().getClassLoader());
        text = edit("", "");
        assertTrue(text.contains("registrations: 7\n") && text.contains("edited.example"));
    }

    @Test
    void helpBlockThenUsage() {
        Player alice = Bukkit.join("Alice");
        // Drops join output so that indices count only command lines.
        alice.messages.clear();
        Bukkit.dispatch(alice, "myjoincounts");
        Bukkit.dispatch(alice, "MyJoinCounts foo");
        assertEquals("§b/MyJoinCounts reg §8- §7views the amount of registrations", alice.messages.get(3));
        // No argument gives the help block at 0 to 7 and then usage at 8; foo gives only usage at
        // 9, and each usage line echoes the typed label.
        assertEquals(List.of("/myjoincounts [reg]", "/MyJoinCounts [reg]"), alice.messages.subList(8, 10));
    }

    @Test
    void regNeedsPermission() {
        Player alice = Bukkit.join("Alice");
        Player bob = Bukkit.join("Bob");
        alice.op = true;
        Bukkit.dispatch(alice, "myjoincounts reg");
        Bukkit.dispatch(bob, "myjoincounts reg");
        assertTrue(alice.messages.contains("§7This server has registrations of §b2 §7players"));
        List<String> console = new ArrayList<>();
        // The console lambda keeps the stub's default of holding every permission.
        Bukkit.dispatch(console::add, "myjoincounts reg");
        assertEquals(alice.messages.get(19), console.get(3));
        assertEquals("§bMyJoinCounts §8| §cYou don't have permissions", bob.messages.get(8));
    }

    @Test
    void firstJoinCountsAndWelcomes() throws Exception {
        edit("registrations: 0", "registrations: 41");
        Player carol = Bukkit.join("Carol");
        // The repeat join adds no message, and the count 41 rises once, to 42.
        Bukkit.join("Carol");
        String line = "§8§m" + "=".repeat(46);
        assertEquals(List.of("", line, "", "   §7The Player §cCarol §7is new on §bmc-server.example",
                "   §7He is player §8#§b42", "", line, "", "§eCarol joined the game"), carol.messages);
        assertTrue(edit("", "").contains("registrations: 42\n"));
    }
}
