/*
 * Drives the totem's break rules through TestHost console lines: each test builds the Nord totem
 * at 10 64 10, lets its countdown run out and feeds break lines, then checks the broadcasts, the
 * block types, the size of Totem.totemblocksN and the wins in stats.yml. nordStanding puts Alice
 * in Rouge and Bob in Bleu, both with diamond swords, and breakAll breaks one column from y 64 up
 * to 68. Tests also set static fields such as MainTotem.ft directly.
 */
package com.garsaro.totem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.massivecraft.factions.entity.Faction;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

public class BreakTest {

	/** Alice of Rouge and Bob of Bleu, both holding a diamond sword, beside the Nord totem. */
	private static TestHost nordStanding() throws Exception {
		TestHost host = TestHost.fresh();
		// The closing 6020 ticks cover the whole countdown, which TotemTest shows builds the
		// blocks on exactly that tick.
		host.run("join Alice op", "join Bob", "cmd Alice f join Rouge", "cmd Bob f join Bleu", "hold Alice DIAMOND_SWORD", "hold Bob DIAMOND_SWORD",
				"tp Alice 10 64 10", "cmd Alice totem set nord", "cmd Alice totem start nord", "tick 6020");
		return host;
	}

	private static String breakAll(TestHost host, String player, int x) {
		// Breaks from the bottom up, with x used for both x and z, so one number picks the column:
		// 10 for Nord, 20 for the faces set in the loop test.
		return host.run("break " + player + " " + x + " 64 " + x, "break " + player + " " + x + " 65 " + x, "break " + player + " " + x + " 66 " + x,
				"break " + player + " " + x + " 67 " + x, "break " + player + " " + x + " 68 " + x);
	}

	@Test
	public void aBreakWithoutADiamondSwordIsCancelled() throws Exception {
		TestHost host = nordStanding();
		// Holding paper, Bob's break is cancelled, so the host leaves the quartz in place and Nord
		// still lists five blocks.
		String out = host.run("hold Bob PAPER", "break Bob 10 64 10", "block 10 64 10");
		assertEquals("[Bob] §f[§c§lTOTEM§f]  §cTu dois casser le totem avec une épée en diamand\nQUARTZ_BLOCK\n", out);
		assertEquals(5, Totem.totemblocksN.size());
	}

	@Test
	public void anotherFactionResetsTheTotemAndTheFactionThatBreaksTheLastBlockWins() throws Exception {
		TestHost host = nordStanding();
		// Alice's first break starts Rouge's claim; Bob of Bleu breaking the next block stops it
		// and both blocks come back as quartz.
		String out = host.run("break Alice 10 64 10", "break Bob 10 65 10", "block 10 64 10", "block 10 65 10");
		assertTrue(out, out.contains("[broadcast] §f[§c§lTOTEM§f] §eBob §6de la faction §eBleu §6arrête la faction §cRouge §6! Le totem est reconstruit."));
		assertTrue(out, out.endsWith("QUARTZ_BLOCK\nQUARTZ_BLOCK\n"));
		assertEquals(5, Totem.totemblocksN.size());

		out = breakAll(host, "Alice", 10);
		assertTrue(out, out.contains("[broadcast] §f[§c§lTOTEM§f] §eAlice §6de la faction §eRouge §6commence à casser le totem ! §b4 §6bloc(s) restant(s)"));
		assertTrue(out, out.contains("[broadcast] §f[§c§lTOTEM§f] §eAlice §6(§eRouge§6) casse un bloc du totem ! §b1 §6bloc(s) restant(s)"));
		assertTrue(out, out.contains("[broadcast] §f[§c§lTOTEM§f] §eAlice §6casse le dernier bloc : la faction §eRouge §6remporte le totem !"));
		assertTrue(out, out.contains("[broadcast] §6La faction §eRouge §6a gagné §b1 §6totem(s) !"));
		// One second of ticks after the win, Alice's sidebar is gone.
		assertFalse(host.run("tick 20", "show Alice").contains("sidebar"));
		File stats = new File(TestHost.FOLDER, "stats.yml");
		// stats.yml keys wins by faction id, which the Factions stub gives out in order of first
		// use.
		assertEquals(1, YamlConfiguration.loadConfiguration(stats).getInt(Faction.get("Rouge").getId()));

		// Starting Nord again and breaking it all raises Rouge's count in the same file from 1 to
		// 2.
		host.run("cmd Alice totem start nord", "tick 6020");
		out = breakAll(host, "Alice", 10);
		assertTrue(out, out.contains("[broadcast] §6La faction §eRouge §6a gagné §b2 §6totem(s) !"));
		assertEquals(2, YamlConfiguration.loadConfiguration(stats).getInt(Faction.get("Rouge").getId()));
	}

	@Test
	public void anotherFactionBreakingMidwayRebuildsThatTotemAndTheWinnerCanStartItAgain() throws Exception {
		TestHost host = nordStanding();
		// Each face is set at 20 64 20 in turn while Nord stays built at 10 64 10, as its top
		// block at y 68 is checked every round.
		for (String face : new String[] { "sud", "est", "ouest" }) {
			host.run("tp Alice 20 64 20", "cmd Alice totem set " + face, "cmd Alice totem start " + face, "tick 6020");
			String out = host.run("break Alice 20 64 20", "break Alice 20 65 20", "break Bob 20 66 20");
			assertTrue(face + out, out.contains("§eBob §6de la faction §eBleu §6arrête la faction §cRouge §6! Le totem est reconstruit."));
			// The face's five blocks from y 64 to 68 and Nord's top block must all be quartz after
			// the rebuild.
			assertEquals(face, "QUARTZ_BLOCK\nQUARTZ_BLOCK\nQUARTZ_BLOCK\nQUARTZ_BLOCK\nQUARTZ_BLOCK\nQUARTZ_BLOCK\n",
					host.run("block 20 64 20", "block 20 65 20", "block 20 66 20", "block 20 67 20", "block 20 68 20", "block 10 68 10"));
			out = breakAll(host, "Alice", 20);
			assertTrue(face + out, out.contains("§6remporte le totem !"));
			assertEquals(face, "QUARTZ_BLOCK\n", host.run("block 10 64 10"));
			// Winning another face leaves Nord's block list at five.
			assertEquals(5, Totem.totemblocksN.size());
			out = host.run("cmd Alice totem start " + face);
			assertTrue(face + out, out.contains("§aTotem "));
			// The face started again is stopped from the console before the next face takes the
			// same spot.
			host.run("totem stop " + face);
		}
	}

	@Test
	public void theBlackUnderlineAndResetCodesOfTheMessagesAreConverted() throws Exception {
		TestHost host = nordStanding();
		// Overwrites config.yml with one message and restarts so the plugin reads it; the expected
		// broadcast shows &0, &r and &n come out as §0, §r and §n.
		Files.write(new File(TestHost.FOLDER, "config.yml").toPath(), "StartBreakMsg: '&0%Player%&r &ncommence'\n".getBytes(StandardCharsets.UTF_8));
		// The restarted host has no players, so Alice joins as op and takes the sword again, while
		// Nord's position comes back from storage.yml.
		host = host.restart();
		String out = host.run("join Alice op", "hold Alice DIAMOND_SWORD", "cmd Alice totem start nord", "tick 6020", "break Alice 10 64 10");
		assertTrue(out, out.contains("[broadcast] §f[§c§lTOTEM§f] §0Alice§r §ncommence\n"));
	}

	@Test
	public void withoutAFactionsTypeTheWinIsCountedUnderAucune() throws Exception {
		TestHost host = nordStanding();
		// With no factions type, the win is broadcast for Aucune and counted under that literal
		// key in stats.yml.
		MainTotem.ft = null;
		String out = breakAll(host, "Alice", 10);
		assertTrue(out, out.contains("[broadcast] §6La faction §eAucune §6a gagné §b1 §6totem(s) !"));
		assertEquals(1, YamlConfiguration.loadConfiguration(new File(TestHost.FOLDER, "stats.yml")).getInt("Aucune"));
	}
}
