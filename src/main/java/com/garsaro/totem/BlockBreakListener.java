/*
 * Turns breaks of totem blocks into a capture contest. The broken block is checked against four
 * location sets in Totem (north, south, east and west), and a diamond sword is needed to break
 * one. The break that leaves four blocks in a set records the breaker's faction name in
 * Totem.currentfac. Later breaks by that name remove blocks, while a break under any other name
 * rebuilds the totem through its destroy and create pair. Emptying a set adds a win in the stats
 * file and clears every online player's scoreboard. State is shared through static fields of Totem
 * and MainTotem, chiefly MainTotem.fname.
 */
package com.garsaro.totem;

import com.massivecraft.factions.entity.MPlayer;
import com.garsaro.totem.yaml.YAMLDecrypter;
import com.garsaro.totem.yaml.YAMLField;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreakListener implements Listener{

	/**
	 * Set to this listener the first time it handles a break, so getInstance returns null until a
	 * block has been broken.
	 */
	public static BlockBreakListener instance;
	
	/**
	 * LOWEST priority makes this handler run before others on the same event, so later handlers
	 * see the cancel state set here and may still change it.
	 */
	@EventHandler(priority=EventPriority.LOWEST)
	public void BBreak(BlockBreakEvent event){
		Block breakedb = event.getBlock();
		instance = this;
		
		// Matches when the broken block's location equals one stored in the north set.
		if(Totem.totemblocksN.contains(breakedb.getLocation())){
			Player p = event.getPlayer();

			// The faction id under BASIC; otherwise the win count below is kept under the shared
			// faction name, which stays "Aucune".
			String statsKey = MainTotem.fname;
			// Under BASIC the breaker's faction name replaces the shared fname before any message
			// is built. Under any other type, fname keeps its current value.
			if(MainTotem.ft == MainTotem.FactionType.BASIC){
				MPlayer fp = MPlayer.get(p);
				MainTotem.fname = fp.getFaction().getName();
				statsKey = fp.getFactionId();
			}
			
			if (p.getItemInHand().getType().equals(Material.DIAMOND_SWORD)){
				// The location is removed before the count is read, so the size checks below see
				// the blocks left after this break.
				Totem.totemblocksN.remove(breakedb.getLocation());
				// Four left marks the opening break of a capture. For example, a set of five
				// locations drops to four on its first hit, and the breaker's name becomes the
				// capturing faction.
				if (Totem.totemblocksN.size() == 4){
					Bukkit.broadcastMessage(Utils.Prefix() + YAMLDecrypter.getMsg(p, MainTotem.fname, Totem.totemblocksN.size(), YAMLField.START_BREAK));
					Totem.currentfac = MainTotem.fname;
					// The event stays uncancelled, and the block is set to air directly in this
					// handler.
					event.setCancelled(false);
					breakedb.setType(Material.AIR);
				}
				else if(Totem.currentfac == MainTotem.fname){
					Bukkit.broadcastMessage(Utils.Prefix() + YAMLDecrypter.getMsg(p, MainTotem.fname, Totem.totemblocksN.size(), YAMLField.ADD_BREAK));
					event.setCancelled(false);
					breakedb.setType(Material.AIR);
				}
				else{
					// Any other breaker interrupts the capture. The totem is destroyed and
					// rebuilt, and the event is cancelled so this block stays.
					Bukkit.broadcastMessage(Utils.Prefix() + YAMLDecrypter.getMsgStop(p, MainTotem.fname, Totem.currentfac, YAMLField.BLOCK_BREAK));
					Totem.destroyN();
					Totem.createN();
					event.setCancelled(true);
				}
				// Checked after every branch, so the break that removes the last location triggers
				// the win.
				if(Totem.totemblocksN.isEmpty()){
					Bukkit.broadcastMessage(Utils.Prefix() + YAMLDecrypter.getMsg(p, MainTotem.fname, 0, YAMLField.WIN_BREAK));
					Totem.destroyN();
					// Reads the win count from the stats file. A key holding 2 is saved as 3, and
					// an absent key starts at 0 and is saved as 1.
					int current = 0;
						if(MainTotem.getStats().contains(statsKey)){
							current = MainTotem.getStats().getInt(statsKey);
						}
						current++;
						MainTotem.getStats().set(statsKey, current);
					Bukkit.broadcastMessage(YAMLDecrypter.getWinMsg(MainTotem.fname, current));
					// fname is reset only after the win message has used it.
					MainTotem.fname = "Aucune";
					// Each online player gets a new empty scoreboard from the scoreboard manager.
					for(Player pe : Bukkit.getOnlinePlayers()){
						pe.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
					}
					Bukkit.broadcastMessage(" ");
					// The stats file is written right away. A write failure is only printed, and
					// the in-memory count stays raised.
					try {
						MainTotem.getStats().save(MainTotem.filestats);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			else {
				// Without a diamond sword the break is cancelled and the set is left untouched.
				// Only the breaker gets the message.
				event.setCancelled(true);
				p.sendMessage(Utils.Prefix() + " §cTu dois casser le totem avec une épée en diamand");
			}
		}
		// Same flow as the north totem, against the south set.
		if(Totem.totemblocksS.contains(breakedb.getLocation())){
			Player p = event.getPlayer();
			String statsKey = MainTotem.fname;
			if(MainTotem.ft == MainTotem.FactionType.BASIC){
				MPlayer fp = MPlayer.get(p);
				MainTotem.fname = fp.getFaction().getName();
				statsKey = fp.getFactionId();
			}
			
			if (p.getItemInHand().getType().equals(Material.DIAMOND_SWORD)){
				Totem.totemblocksS.remove(breakedb.getLocation());
				if (Totem.totemblocksS.size() == 4){
					Bukkit.broadcastMessage(Utils.Prefix() + YAMLDecrypter.getMsg(p, MainTotem.fname, Totem.totemblocksS.size(), YAMLField.START_BREAK));
					Totem.currentfac = MainTotem.fname;
					event.setCancelled(false);
					breakedb.setType(Material.AIR);
				}
				else if(Totem.currentfac == MainTotem.fname){
					Bukkit.broadcastMessage(Utils.Prefix() + YAMLDecrypter.getMsg(p, MainTotem.fname, Totem.totemblocksS.size(), YAMLField.ADD_BREAK));
					event.setCancelled(false);
					breakedb.setType(Material.AIR);
				}
				else{
					Bukkit.broadcastMessage(Utils.Prefix() + YAMLDecrypter.getMsgStop(p, MainTotem.fname, Totem.currentfac, YAMLField.BLOCK_BREAK));
					Totem.destroyS();
					Totem.createS();
					event.setCancelled(true);
				}
				if(Totem.totemblocksS.isEmpty()){
					Bukkit.broadcastMessage(Utils.Prefix() + YAMLDecrypter.getMsg(p, MainTotem.fname, 0, YAMLField.WIN_BREAK));
					Totem.destroyS();
					int current = 0;
					if(MainTotem.getStats().contains(statsKey)){
						current = MainTotem.getStats().getInt(statsKey);
					}
					current++;
					MainTotem.getStats().set(statsKey, current);
					Bukkit.broadcastMessage(YAMLDecrypter.getWinMsg(MainTotem.fname, current));
					MainTotem.fname = "Aucune";
					Bukkit.broadcastMessage("");
					for(Player pe : Bukkit.getOnlinePlayers()){
						pe.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
					}
					try {
						MainTotem.getStats().save(MainTotem.filestats);
					} catch (IOException e) {
						e.printStackTrace();
					}

				}
			}
			else {
				event.setCancelled(true);
				p.sendMessage(Utils.Prefix() + " §cTu dois casser le totem avec une épée en diamand");
			}
		}
		// The east set follows the same flow.
		if(Totem.totemblocksE.contains(breakedb.getLocation())){
			Player p = event.getPlayer();
			String statsKey = MainTotem.fname;
			if(MainTotem.ft == MainTotem.FactionType.BASIC){
				MPlayer fp = MPlayer.get(p);
				MainTotem.fname = fp.getFaction().getName();
				statsKey = fp.getFactionId();
			}
			
			if (p.getItemInHand().getType().equals(Material.DIAMOND_SWORD)){
				Totem.totemblocksE.remove(breakedb.getLocation());
				if (Totem.totemblocksE.size() == 4){
					Bukkit.broadcastMessage(Utils.Prefix() + YAMLDecrypter.getMsg(p, MainTotem.fname, Totem.totemblocksE.size(), YAMLField.START_BREAK));
					Totem.currentfac = MainTotem.fname;
					event.setCancelled(false);
					breakedb.setType(Material.AIR);
				}
				else if(Totem.currentfac == MainTotem.fname){
					Bukkit.broadcastMessage(Utils.Prefix() + YAMLDecrypter.getMsg(p, MainTotem.fname, Totem.totemblocksE.size(), YAMLField.ADD_BREAK));
					event.setCancelled(false);
					breakedb.setType(Material.AIR);
				}
				else{
					Bukkit.broadcastMessage(YAMLDecrypter.getMsgStop(p, MainTotem.fname, Totem.currentfac, YAMLField.BLOCK_BREAK));
					Totem.destroyE();
					Totem.createE();
					event.setCancelled(true);
				}
				if(Totem.totemblocksE.isEmpty()){
					Bukkit.broadcastMessage(Utils.Prefix() + YAMLDecrypter.getMsg(p, MainTotem.fname, 0, YAMLField.WIN_BREAK));
					Totem.destroyE();
					int current = 0;
					if(MainTotem.getStats().contains(statsKey)){
						current = MainTotem.getStats().getInt(statsKey);
					}
					current++;
					MainTotem.getStats().set(statsKey, current);
					Bukkit.broadcastMessage(YAMLDecrypter.getWinMsg(MainTotem.fname, current));
					MainTotem.fname = "Aucune";
					for(Player pe : Bukkit.getOnlinePlayers()){
						pe.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
					}
					Bukkit.broadcastMessage("");
					try {
						MainTotem.getStats().save(MainTotem.filestats);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			else {
				event.setCancelled(true);
				p.sendMessage(Utils.Prefix() + " §cTu dois casser le totem avec une épée en diamand");
			}
		}
		// The west set follows the same flow.
		if(Totem.totemblocksO.contains(breakedb.getLocation())){
			String statsKey = MainTotem.fname;
			Player p = event.getPlayer();
			if(MainTotem.ft == MainTotem.FactionType.BASIC){
				MPlayer fp = MPlayer.get(p);
				MainTotem.fname = fp.getFaction().getName();
				statsKey = fp.getFactionId();
			}
			if (p.getItemInHand().getType().equals(Material.DIAMOND_SWORD)){
				Totem.totemblocksO.remove(breakedb.getLocation());
				if (Totem.totemblocksO.size() == 4){
					Bukkit.broadcastMessage(Utils.Prefix() + YAMLDecrypter.getMsg(p, MainTotem.fname, Totem.totemblocksO.size(), YAMLField.START_BREAK));
					Totem.currentfac = MainTotem.fname;
					event.setCancelled(false);
					breakedb.setType(Material.AIR);
				}
				else if(Totem.currentfac == MainTotem.fname){
					Bukkit.broadcastMessage(Utils.Prefix() + YAMLDecrypter.getMsg(p, MainTotem.fname, Totem.totemblocksO.size(), YAMLField.ADD_BREAK));
					event.setCancelled(false);
					breakedb.setType(Material.AIR);
				}
				else{
					Bukkit.broadcastMessage(Utils.Prefix() + YAMLDecrypter.getMsgStop(p, MainTotem.fname, Totem.currentfac, YAMLField.BLOCK_BREAK));
					Totem.destroyO();
					Totem.createO();
					event.setCancelled(true);
				}
				if(Totem.totemblocksO.isEmpty()){
					Bukkit.broadcastMessage(Utils.Prefix() + YAMLDecrypter.getMsg(p, MainTotem.fname, 0, YAMLField.WIN_BREAK));
					Totem.destroyO();
					int current = 0;
					if(MainTotem.getStats().contains(statsKey)){
						current = MainTotem.getStats().getInt(statsKey);
					}
					current++;
					MainTotem.getStats().set(statsKey, current);
					Bukkit.broadcastMessage(Utils.Prefix() + YAMLDecrypter.getWinMsg(MainTotem.fname, current));
					MainTotem.fname = "Aucune";
					for(Player pe : Bukkit.getOnlinePlayers()){
						pe.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
					}
					Bukkit.broadcastMessage("");
					try {
						MainTotem.getStats().save(MainTotem.filestats);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			else {
				event.setCancelled(true);
				p.sendMessage(Utils.Prefix() + " §cTu dois casser le totem avec une épée en diamand");
			}
		}
	}
	
	/**
	 * Returns the listener stored on the last handled break, or null before any break.
	 */
	public static BlockBreakListener getInstance(){
		return instance;
	}
	
}
