/*
 * Checks the /totem command from the console and from players: what enabling the plugin prints and
 * writes, who may use help and set, and that a saved spawn point survives a restart. Each test
 * starts from TestHost.fresh, so the plugins folder begins empty.
 */
package com.garsaro.totem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class CommandTest {

	@Test
	public void enablingWritesItsFilesDetectsFactionsAndAnswersTotem() throws Exception {
		// A bare /totem from the console gets the missing-arguments message.
		String out = TestHost.fresh().run("totem");
		assertTrue(out, out.contains("[console] §f[§c§lTOTEM§f] §eDetect the original plugin Faction"));
		assertTrue(out, out.contains("[console] §f[§c§lTOTEM§f] §6Arguments Manquants"));
		assertTrue(new File(TestHost.FOLDER, "storage.yml").isFile());
		assertTrue(new File(TestHost.FOLDER, "stats.yml").isFile());
		assertTrue(TestHost.file("config.yml").contains("WinTotemMsg: '&6La faction &e%Faction%"));
	}

	@Test
	public void helpListsTheCommandsToPlayersOnly() throws Exception {
		TestHost host = TestHost.fresh();
		String out = host.run("join Bob", "cmd Bob totem help");
		assertTrue(out, out.contains("[Bob] §f[§c§lTOTEM§f]  §cAll commands for the totem: "));
		assertTrue(out, out.contains("[Bob] §6> position: Nord/Sud/Ouest/Est"));
		// From the console, help prints nothing at all.
		assertEquals("", host.run("totem help"));
	}

	@Test
	public void setSavesThePositionOfAPlayerWithTheRight() throws Exception {
		TestHost host = TestHost.fresh();
		String out = host.run("join Alice op", "join Bob", "tp Alice 10 64 10", "cmd Alice totem set nord");
		assertTrue(out, out.contains("[Alice] §f[§c§lTOTEM§f] §aLe point de spawn du Totem Nord a été modifié"));
		// The console gets a not-usable-by-console message and Bob, who joined without op, a
		// permission refusal.
		out = host.run("totem set sud", "cmd Bob totem set sud");
		assertTrue(out, out.contains("[console] §f[§c§lTOTEM§f] §cInutilisable via console"));
		assertTrue(out, out.contains("[Bob] §f[§c§lTOTEM§f] §cTu n'as pas la permission de faire cette commande !"));
		// Only Nord's position, saved as world,x,y,z from Alice's tp, is stored; neither refused
		// set wrote anything.
		assertEquals("LocationN: world,10,64,10\n", TestHost.file("storage.yml"));
	}

	@Test
	public void aRestartRestoresTheSavedPositions() throws Exception {
		TestHost host = TestHost.fresh();
		host.run("join Alice op", "tp Alice 10 64 10", "cmd Alice totem set nord");
		host = host.restart();
		// The restarted plugin builds Nord at the saved point once the 6020-tick countdown ends.
		String out = host.run("join Alice op", "cmd Alice totem start nord", "tick 6020", "block 10 64 10");
		assertTrue(out, out.endsWith("QUARTZ_BLOCK\n"));
		assertFalse(out, out.contains("Exception"));
	}
}
