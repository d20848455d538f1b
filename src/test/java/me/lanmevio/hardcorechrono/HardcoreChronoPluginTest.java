/*
 * Runs the plugin through the console loop in Bukkit.main, feeding lines to System.in and checking
 * the printed sidebar, the timer saved to config.yml and the replies to commands.
 */
package me.lanmevio.hardcorechrono;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.Test;

public class HardcoreChronoPluginTest {
	/**
	 * Twenty empty lines make twenty passes of the server loop.
	 */
	String second = "\n".repeat(20);

	String run(String lines) throws Exception {
		var out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(out));
		Bukkit.main(null);
		return out.toString();
	}

	@Test
	public void countsAndKeepsTheTime() throws Exception {
		var config = Path.of("plugins/HardcoreChrono/config.yml");
		Files.deleteIfExists(config);
		assertEquals("Enabled\nTimer ON\nHardcore Chrono\n00:00:01\n\nSaving timer...\nDisabled\n", run("/hc unpause" + second));
		assertEquals("timer: 1\n", Files.readString(config));
		// 90061 = 86400 + 3600 + 60 + 1, so it shows as 1j 01:01:01.
		Files.writeString(config, "timer: 90061");
		assertTrue(run(second).contains("\n1j 01:01:01\n\nPAUSE\n"));
	}

	@Test
	public void answersCommands() throws Exception {
		String usage = "/hc pause|unpause\n";
		assertTrue(run("/hc pause\n/hc\nhc unpause\n/hc unpause\n/hc unpause\n/hc pause").contains(usage + usage + "Player only\nTimer ON\n" + usage + "Timer OFF\n"));
	}
}
