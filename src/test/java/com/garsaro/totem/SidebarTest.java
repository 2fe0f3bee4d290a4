/*
 * Checks the sidebar a player sees while the Nord totem counts down and after one of its blocks is
 * broken.
 */
package com.garsaro.totem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SidebarTest {

	/**
	 * Blank lines have 3, 6 and 9 spaces, the show prefix's two plus EntryBuilder.blank padding
	 * for positions 0, 3 and 6, which is 1, 4 and 7 spaces.
	 */
	private static final String COUNTDOWN_SIDEBAR = "sidebar §6Totem\n   \n  §eTotem : §eNord\n  §bCo's : x: 10 y: 64 z: 10\n      \n"
			+ "  §6Faction : Aucune\n  §3Bloc(s) : 0\n         \n";

	@Test
	public void theSidebarShowsTheTotemThenFollowsItsBlocksAndFaction() throws Exception {
		TestHost host = TestHost.fresh();
		host.run("join Alice op", "cmd Alice f join Rouge", "tp Alice 10 64 10", "cmd Alice totem set nord", "cmd Alice totem start nord");
		String out = host.run("tick 40", "show Alice");
		assertTrue(out, out.endsWith(COUNTDOWN_SIDEBAR));
		host.run("tick 6000", "hold Alice DIAMOND_SWORD", "break Alice 10 64 10", "tick 10");
		out = host.run("show Alice");
		assertTrue(out, out.contains("  §6Faction : Rouge\n  §3Bloc(s) : 4\n"));
	}

	@Test
	public void aPlayerWhoJoinsDuringTheCountdownGetsTheSidebar() throws Exception {
		TestHost host = TestHost.fresh();
		host.run("join Alice op", "tp Alice 10 64 10", "cmd Alice totem set nord", "cmd Alice totem start nord", "tick 100");
		// A player joining at tick 100 of the countdown gets the same sidebar as the player who
		// started it.
		assertEquals(COUNTDOWN_SIDEBAR, host.run("join Bob", "show Bob"));
	}
}
