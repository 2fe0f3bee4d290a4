/*
 * Gives each joining player a totem scoreboard for every direction whose countdown is running or
 * whose totem already exists. Late joiners thus see the same display that the countdown tasks hand
 * to players already online. The four blocks differ only in the direction label, the coordinate
 * getters and the block source passed to Handler.
 */
package com.garsaro.totem;

import com.garsaro.totem.scoreboard.type.Handler;
import com.garsaro.totem.scoreboard.type.SimpleScoreboard;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class QuitJoinListener implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();

		/*NORD*/
		if (Task.countdownN || Totem.isCreatedN) {
			SimpleScoreboard sb = new SimpleScoreboard(p);
			sb.setHandler(new Handler("§6Totem", "Nord", Totem.locnx(), Totem.locny(), Totem.locnz(), Totem.totemblocksN));
			sb.activate();
		}

		/*SUD*/
		if (Task.countdownS || Totem.isCreatedS) {
			SimpleScoreboard sb = new SimpleScoreboard(p);
			sb.setHandler(new Handler("§6Totem", "Sud", Totem.locsx(), Totem.locsy(), Totem.locsz(), Totem.totemblocksS));
			sb.activate();
		}

		/*EST*/
		if (Task.countdownE || Totem.isCreatedE) {
			SimpleScoreboard sb = new SimpleScoreboard(p);
			sb.setHandler(new Handler("§6Totem", "Est", Totem.locex(), Totem.locey(), Totem.locez(), Totem.totemblocksE));
			sb.activate();
		}

		/*OUEST*/
		if (Task.countdownO || Totem.isCreatedO) {
			SimpleScoreboard sb = new SimpleScoreboard(p);
			sb.setHandler(new Handler("§6Totem", "Ouest", Totem.locox(), Totem.locoy(), Totem.locoz(), Totem.totemblocksO));
			sb.activate();
		}
	}
}
