/*
 * Follows the Nord totem from /totem start through its countdown to five quartz blocks, and checks
 * a refused start, a restarted countdown, and removal by stop and by shutting the host down.
 * nordSet saves Nord at 10 64 10 with Alice as op and Bob without.
 */
package com.garsaro.totem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TotemTest {

	/**
	 * Six blocks up from the spawn point, one more than the totem's height, so the last must stay
	 * air.
	 */
	private static final String[] NORD_BLOCKS = { "block 10 64 10", "block 10 65 10", "block 10 66 10", "block 10 67 10", "block 10 68 10", "block 10 69 10" };

	private static TestHost nordSet() throws Exception {
		TestHost host = TestHost.fresh();
		host.run("join Alice op", "join Bob", "tp Alice 10 64 10", "cmd Alice totem set nord");
		return host;
	}

	@Test
	public void startCountsDownThenBuildsTheTotemOnce() throws Exception {
		TestHost host = nordSet();
		// After 6019 ticks the base is still air and the next tick builds it, so the countdown
		// spans exactly 6020 ticks.
		String out = host.run("cmd Alice totem start nord", "tick 6019", "block 10 64 10");
		assertTrue(out, out.contains("[Alice] §f[§c§lTOTEM§f] §aTotem Nord crée ! "));
		assertTrue(out, out.contains("[broadcast] §f[§c§lTOTEM§f]  §6Le totem Nord apparait dans §b§l5 minutes !"));
		assertTrue(out, out.contains("[broadcast] §f[§c§lTOTEM§f]  §6Le totem Nord apparait dans §b§l1 seconde !"));
		assertTrue(out, out.endsWith("AIR\n"));
		out = host.run("tick 1");
		assertTrue(out, out.contains("[broadcast] §f[§c§lTOTEM§f]  §6§lLe totem Nord est apparu !"));
		assertEquals("QUARTZ_BLOCK\nQUARTZ_BLOCK\nQUARTZ_BLOCK\nQUARTZ_BLOCK\nQUARTZ_BLOCK\nAIR\n", host.run(NORD_BLOCKS));
		out = host.run("cmd Alice totem start nord");
		// A start once the totem stands is refused with its own message.
		assertEquals("[Alice] §f[§cTOTEM§f] §cLe Totem a déja été lancé\n", out);
	}

	@Test
	public void startIsRefusedWithoutTheRight() throws Exception {
		TestHost host = nordSet();
		String out = host.run("cmd Bob totem start nord", "tick 6020");
		assertEquals("[Bob] §f[§cTOTEM§f] §cTu n'as pas la permission de faire cette commande !\n", out);
	}

	@Test
	public void startingAgainCancelsTheCountdownHeldInTaskA() throws Exception {
		TestHost host = nordSet();
		// Restarting at tick 100 leaves one countdown: one final second announced, one build, five
		// blocks.
		String out = host.run("cmd Alice totem start nord", "tick 100", "cmd Alice totem start nord", "tick 6020");
		assertEquals(1, TestHost.count(out, "Le totem Nord est apparu"));
		assertEquals(1, TestHost.count(out, "apparait dans §b§l1 seconde"));
		assertEquals(5, Totem.totemblocksN.size());
	}

	@Test
	public void stopAndDisableDestroyTheTotems() throws Exception {
		TestHost host = nordSet();
		host.run("tp Alice 20 64 20", "cmd Alice totem set sud", "cmd Alice totem start nord", "tick 6020", "cmd Alice totem start sud", "tick 6020");
		String out = host.run("totem stop nord", "block 10 64 10", "block 20 64 20");
		assertEquals("[broadcast] §f[§c§lTOTEM§f] §6 Le totem Nord a été détruit !\nAIR\nQUARTZ_BLOCK\n", out);
		// Stopping the host disables the plugin, which removes the Sud totem still standing and
		// clears isCreatedS.
		host.run("stop");
		assertEquals("AIR\n", host.run("block 20 66 20"));
		assertFalse(Totem.isCreatedS);
	}
}
