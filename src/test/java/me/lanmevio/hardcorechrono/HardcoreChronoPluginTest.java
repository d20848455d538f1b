package me.lanmevio.hardcorechrono;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.Test;

public class HardcoreChronoPluginTest {
	String run(String lines) throws Exception {
		var out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(out));
		Bukkit.main(null);
		return out.toString();
	}

	@Test
	public void playsAndKeepsTheTime() throws Exception {
		Path config = Path.of("plugins/HardcoreChrono/config.yml");
		String second = "\n".repeat(20), usage = "/hc pause|unpause\n";
		Files.deleteIfExists(config);
		assertEquals("Enabled\n" + usage + usage + "Player only\nTimer ON\nHardcore Chrono\n00:00:01\n\n" + usage + "Timer OFF\nSaving timer...\nDisabled\n",
				run("/hc pause\n/hc\nhc unpause\n/hc unpause" + second + "/hc unpause\n/hc pause"));
		assertEquals("timer: 1\n", Files.readString(config));
		Files.writeString(config, "timer: 90061");
		assertTrue(run(second).contains("\n1j 01:01:01\n\nPAUSE\n"));
	}
}
