/*
 * Walks the /totem panel inventories by clicking slots: 30 opens Starter, 32 opens Ender, 22 goes
 * back to the panel, and slot 20 starts Nord in Starter and destroys it in Ender.
 */
package com.garsaro.totem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PanelTest {

	@Test
	public void thePanelOpensItsChestsAndItsWoolStartsAndStopsTheTotem() throws Exception {
		TestHost host = TestHost.fresh();
		host.run("join Alice op", "join Bob", "tp Alice 10 64 10", "cmd Alice totem set nord");
		// Bob joined without op, so the panel neither answers him nor opens an inventory.
		assertEquals("", host.run("cmd Bob totem panel", "show Bob"));
		String out = host.run("cmd Alice totem panel", "show Alice");
		assertTrue(out, out.startsWith("inventory §eTotem Panel\n"));
		assertTrue(out, out.contains("\n  30 COMPASS:0 §9Starter\n  31 STAINED_GLASS_PANE:3\n  32 LEASH:0 §9Ender\n"));
		assertTrue(host.run("click Alice 30", "show Alice").startsWith("inventory §eTotem Starter\n"));
		assertTrue(host.run("click Alice 22", "show Alice").startsWith("inventory §eTotem Panel\n"));
		assertTrue(host.run("click Alice 30", "click Alice 20").contains("[Alice] §f[§c§lTOTEM§f] §aTotem Nord crée ! "));
		assertTrue(host.run("tick 6020").contains("Le totem Nord est apparu !"));
		assertTrue(host.run("click Alice 22", "click Alice 32", "show Alice").startsWith("inventory §eTotem Ender\n"));
		out = host.run("click Alice 20", "block 10 64 10");
		// Destroying Nord from the Ender chest broadcasts it and leaves its base as air.
		assertEquals("[broadcast] §f[§c§lTOTEM§f] §6 Le totem Nord a été détruit !\nAIR\n", out);
	}
}
