/*
 * Handles the /totem command by argument count. With none it reports missing arguments, with one
 * it opens the panel inventory or prints help for players, and with two it runs stop, set or start
 * for one of the directions Nord, Sud, Ouest and Est. Stop calls the matching Totem destroy method
 * and announces it to the whole server. Set stores the player's current location through
 * MainTotem, and start cancels the scheduler task held in Task.countdownTask before starting that
 * direction's countdown. Direction names are compared without case, and an unknown one does
 * nothing.
 */
package com.garsaro.totem;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /totem; the sub-commands are checked one after another, not as else branches, and every
 * path returns true.
 */
public class TotemCmd implements CommandExecutor {
	
	 public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		 if(cmd.getName().equalsIgnoreCase("totem")) {
		      if (args.length == 0) {
		    	  sender.sendMessage(Utils.Prefix() + "§6Arguments Manquants");
		      }
		      if(args.length == 1) {
		    	   // A console sender gets no reply to a one-argument call, since both panel and
		    	   // help sit inside this player check.
		    	   if (sender instanceof Player) {
		    		   // Lacking op or totem.panel skips only the panel branch; help below is
		    		   // still reached.
		    		   if (sender.isOp() || sender.hasPermission("totem.panel")){
		    			   Player p = (Player) sender;
		    			   if(args[0].equalsIgnoreCase("Panel")) {
		    				   p.openInventory(Utils.Panel());
		    			   }
		    		   }
		    		   if (args[0].equalsIgnoreCase("help")){
		    			   Player p = (Player) sender;
		    			   p.sendMessage(Utils.Prefix() + " §cAll commands for the totem: ");
		    			   p.sendMessage("§6> /Totem panel");
		    			   p.sendMessage("§6> /Totem set [position]");
		    			   p.sendMessage("§6> /Totem help");
		    			   p.sendMessage("§6> position: Nord/Sud/Ouest/Est");
		    		   }
		    	   }
		      }
		      if (args.length == 2) {
		    	  if(args[0].equalsIgnoreCase("Stop")){
		    		  // Without op or totem.stop nothing is sent, unlike set and start, which
		    		  // report the missing permission.
		    		  if (sender.isOp() || sender.hasPermission("totem.stop")){
		    			  if(args[1].equalsIgnoreCase("Nord")){
		    				  // Destroy runs even if that totem was never created: with an empty
		    				  // block list it only resets the flag and currentfac, and the
		    				  // broadcast is still sent.
		    				  Totem.destroyN();
		    				  Bukkit.broadcastMessage(Utils.Prefix() + ChatColor.GOLD + " Le totem Nord a été détruit !");
		    			  }
		    			  if(args[1].equalsIgnoreCase("Sud")){
		    				  Totem.destroyS();
		    				  Bukkit.broadcastMessage(Utils.Prefix() + ChatColor.GOLD + " Le totem Sud a été détruit !");
		    			  }
		    			  if(args[1].equalsIgnoreCase("Ouest")){
		    				  Totem.destroyO();
		    				  Bukkit.broadcastMessage(Utils.Prefix() + ChatColor.GOLD + " Le totem Ouest a été détruit !");
		    			  }
		    			  if(args[1].equalsIgnoreCase("Est")){
		    				  Totem.destroyE();
		    				  Bukkit.broadcastMessage(Utils.Prefix() + ChatColor.GOLD + " Le totem Est a été détruit !");
		    			  }
		    		  }
		    	  }
		    	  if(args[0].equalsIgnoreCase("set")) {
		    		  if(sender.isOp() || sender.hasPermission("totem.setpositon")) {
		    			  // Permission is checked before the sender type, so a console with op
		    			  // gets the console message while one without gets the permission
		    			  // message.
		    			  if(sender instanceof Player) {
		    				  Player p = (Player) sender;
	    			    	  if(args[1].equalsIgnoreCase("nord")) {
	    			    		  // The player's own position at the moment of the command becomes
	    			    		  // the new spawn point; a second argument matching no direction
	    			    		  // sends no reply.
	    			    		  MainTotem.setLocationN(p.getLocation());
	    			    		  p.sendMessage(Utils.Prefix() + "§aLe point de spawn du Totem Nord a été modifié");
	    			    	  }
	    			    	  if(args[1].equalsIgnoreCase("sud")) {
	    			    		  MainTotem.setLocationS(p.getLocation());
	    			    		  p.sendMessage(Utils.Prefix() + "§aLe point de spawn du Totem Sud a été modifié");
	    			    	  }
	    			    	  if(args[1].equalsIgnoreCase("ouest")) {
	    			    		  MainTotem.setLocationO(p.getLocation());
	    			    		  p.sendMessage(Utils.Prefix() + "§aLe point de spawn du Totem Ouest a été modifié");
	    			    	  }
	    			    	  if(args[1].equalsIgnoreCase("est")) {
	    			    		  MainTotem.setLocationE(p.getLocation());
	    			    		  p.sendMessage(Utils.Prefix() + "§aLe point de spawn du Totem Est a été modifié");
	    			    	  }
	    		    	  }else { 
	    		    		  sender.sendMessage(Utils.Prefix() + "§cInutilisable via console");
	    		    	  }
		    		  }else {
		    			  sender.sendMessage(Utils.Prefix() + "§cTu n'as pas la permission de faire cette commande !");
		    		  }
		    	  }
		    	  if(args[0].equalsIgnoreCase("Start")){
		    		  // Unlike stop and set, op status is not tested separately here; only the
		    		  // totem.create permission check is made.
		    		  if(sender.hasPermission("totem.create")){
			    		  if(args[1].equalsIgnoreCase("Nord")){
			    			  // Only an uncreated direction may start; a created one gets the
			    			  // already-launched message, which uses a literal prefix rather than
			    			  // Utils.Prefix().
			    			  if (!Totem.isCreatedN){
			    				  // The countdown started last is cancelled first, so starting one
			    				  // direction stops whatever countdown ran last.
			    				  Bukkit.getScheduler().cancelTask(Task.countdownTask);
					    		  Task.startCountdownN();
					    		  sender.sendMessage(Utils.Prefix() + "§aTotem Nord crée ! ");
			    			  }else{
			    				  sender.sendMessage("§f[§cTOTEM§f] §cLe Totem a déja été lancé");
			    			  }
			    		  }
			    		  if(args[1].equalsIgnoreCase("Sud")){
			    			  if (!Totem.isCreatedS){
			    				  Bukkit.getScheduler().cancelTask(Task.countdownTask);
					    		  Task.startCountdownS();
					    		  sender.sendMessage(Utils.Prefix() + "§aTotem Sud crée ! ");
			    			  }else{
			    				  sender.sendMessage("§f[§cTOTEM§f] §cLe Totem a déja été lancé");
			    			  }
			    		  }
			    		  if(args[1].equalsIgnoreCase("Ouest")){
			    			  if (!Totem.isCreatedO){
			    				  Bukkit.getScheduler().cancelTask(Task.countdownTask);
					    		  Task.startCountdownO();
					    		  sender.sendMessage(Utils.Prefix() + "§aTotem Ouest crée ! ");
			    			  }else{
			    				  sender.sendMessage("§f[§cTOTEM§f] §cLe Totem a déja été lancé");
			    			  }
			    		  }
			    		  if(args[1].equalsIgnoreCase("Est")){
			    			  if (!Totem.isCreatedE){
			    				  Bukkit.getScheduler().cancelTask(Task.countdownTask);
					    		  Task.startCountdownE();
					    		  sender.sendMessage(Utils.Prefix() + "§aTotem Est crée ! ");
			    			  }else{
			    				  sender.sendMessage("§f[§cTOTEM§f] §cLe Totem a déja été lancé");
			    			  }
			    		  }
		    		  }else{
		    			  sender.sendMessage("§f[§cTOTEM§f] §cTu n'as pas la permission de faire cette commande !");
		    		  }
		    	  }
		      }
		 }
	return true;
	 }

}
