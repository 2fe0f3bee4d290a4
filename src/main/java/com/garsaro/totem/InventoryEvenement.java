/*
 * Routes clicks in three totem menus, told apart by window title, to a menu change or a totem
 * command. Every click in these menus is cancelled so items cannot be moved. A clicked item acts
 * as a button when it equals one built by Utils.
 */
package com.garsaro.totem;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryEvenement implements Listener{

	@EventHandler
	public void onInventaire(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();
		if(e.getInventory().getTitle().equalsIgnoreCase("§eTotem Panel")){
			e.setCancelled(true);
			// A click outside the window gives a null current item, which matches no button.
			if(e.getCurrentItem() == null) return;
			// Buttons are matched by ItemStack equality against fresh items from Utils. Type,
			// amount and meta must all agree, so editing an item in Utils changes what matches
			// here.
			if(e.getCurrentItem().equals(Utils.Starter())){
				p.openInventory(Utils.TotemPanel());
			}
			if(e.getCurrentItem().equals(Utils.Ender())){
				p.openInventory(Utils.TotemEnder());
			}
		}
		
		if(e.getInventory().getTitle().equalsIgnoreCase("§eTotem Starter")){
			e.setCancelled(true);
			if(e.getCurrentItem() == null) return;
			
			if(e.getCurrentItem().equals(Utils.Back())){
				p.openInventory(Utils.Panel());
			}
			if(e.getCurrentItem().equals(Utils.TotemN())){
				// performCommand runs the command as if the player had typed it, so the player's
				// own permissions apply.
				p.performCommand("Totem Start Nord");
			}
			if(e.getCurrentItem().equals(Utils.TotemS())){
				p.performCommand("Totem Start Sud");
			}
			if(e.getCurrentItem().equals(Utils.TotemE())){
				p.performCommand("Totem Start Est");
			}
			if(e.getCurrentItem().equals(Utils.TotemO())){
				p.performCommand("Totem Start Ouest");
			}
		}
		if(e.getInventory().getTitle().equalsIgnoreCase("§eTotem Ender")){
			e.setCancelled(true);
			if(e.getCurrentItem() == null) return;
			
			// Back returns to the main panel from either submenu.
			if(e.getCurrentItem().equals(Utils.Back())){
				p.openInventory(Utils.Panel());
			}
			if(e.getCurrentItem().equals(Utils.TotemEN())){
				p.performCommand("Totem Stop Nord");
			}
			if(e.getCurrentItem().equals(Utils.TotemES())){
				p.performCommand("Totem Stop Sud");
			}
			if(e.getCurrentItem().equals(Utils.TotemEE())){
				p.performCommand("Totem Stop Est");
			}
			if(e.getCurrentItem().equals(Utils.TotemEO())){
				p.performCommand("Totem Stop Ouest");
			}
		}
	}
}
