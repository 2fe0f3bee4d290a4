/*
 * Static helpers for the plugin's chat prefix, location strings and inventory menus. locToString
 * and stringToLoc turn a location into world,x,y,z text and back. The item builders feed three
 * 54-slot menus, which all start from the same bordered background and then place their buttons
 * over it. These are the main panel with Starter and Ender, and the starter and ender panels with
 * one wool button per direction plus a back button.
 */
package com.garsaro.totem;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class Utils {
	
	public static String locToString(Location l)
	  {
	    // Block coordinates are floored integers, so x=-3.7 is written as -4 and the fraction is
	    // lost.
	    return l.getWorld().getName() + "," + l.getBlockX() + "," + l.getBlockY() + "," + l.getBlockZ();
	  }
	
	public static String Prefix() {
		return "§f[§c§lTOTEM§f] ";
	}
	
	public static Location stringToLoc(String s)
	  {
	    // Expects at least four comma-separated parts; fewer throws ArrayIndexOutOfBoundsException
	    // and a non-numeric coordinate throws NumberFormatException, and a world name containing a
	    // comma splits wrongly.
	    String[] parts = s.split(",");
	    // getWorld returns null when no loaded world has that name, and that null is passed into
	    // the location unchanged.
	    World w = Bukkit.getServer().getWorld(parts[0]);
	    float x = Float.parseFloat(parts[1]);
	    float y = Float.parseFloat(parts[2]);
	    float z = Float.parseFloat(parts[3]);
	    // Parsed from block coordinates, the result sits at the block's corner: "world,10,64,-3"
	    // gives 10.0, 64.0, -3.0 with zero yaw and pitch.
	    return new Location(w, x, y, z);
	  }
	
	public static ItemStack getCustomItemStackSimple(String name, Material material, Enchantment ench, int puissance, String desc){
		ItemStack CustomItemStack = new ItemStack(material);
		ItemMeta meta = CustomItemStack.getItemMeta();
		meta.setDisplayName(name);
		// The true flag lets a level above the enchantment's normal maximum through, as the level
		// 10 used by the totem buttons needs.
		meta.addEnchant(ench, puissance, true);
		meta.setLore(Arrays.asList(desc));
		CustomItemStack.setItemMeta(meta);
		return CustomItemStack;
	}
	
	public static ItemStack getCustomItemStackHard(String name, Material material, Enchantment ench, int puissance, String desc, int amount, int data){
		ItemStack CustomItemStack = new ItemStack(material, amount, (short) data);
		ItemMeta meta = CustomItemStack.getItemMeta();
		meta.setDisplayName(name);
		meta.addEnchant(ench, puissance, true);
		meta.setLore(Arrays.asList(desc));
		CustomItemStack.setItemMeta(meta);
		return CustomItemStack;
	}
	
	public static ItemStack getCustomItemStack(String name, Material material, String desc){
		ItemStack CustomItemStack = new ItemStack(material);
		ItemMeta meta = CustomItemStack.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(Arrays.asList(desc));
		CustomItemStack.setItemMeta(meta);
		return CustomItemStack;
	}
	
	public static ItemStack getCrane(String player, String name, String desc) {
		ItemStack crane = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta meta = (SkullMeta) crane.getItemMeta();
		meta.setOwner(player);
		meta.setLore(Arrays.asList(desc));
		meta.setDisplayName(name);
		crane.setItemMeta(meta);
		return crane;
	}
	
	public static Inventory getBasicInventory(String name)
	{
		// The 54 slots form six rows of nine; a slot index is row times 9 plus column, both
		// counted from zero.
		Inventory inv = Bukkit.createInventory(null, 54, name);
		ItemStack grey = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)3);
	    ItemStack blue = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)11);
    	ItemStack dark = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)8);
		for (int i = 0; i < 54; i++)
			inv.setItem(i, grey);
		// Slots 10 to 16 and 37 to 43 are rows 1 and 4 in columns 1 to 7, and 19, 25, 28 and 34
		// close the sides, drawing a rectangle border.
		inv.setItem(10, blue);
		inv.setItem(11, blue);
		inv.setItem(12, blue);
		inv.setItem(13, blue);
		inv.setItem(14, blue);
		inv.setItem(15, blue);
		inv.setItem(16, blue);
		inv.setItem(19, blue);
		inv.setItem(25, blue);
		inv.setItem(28, blue);
		inv.setItem(34, blue);
		inv.setItem(37, blue);
		inv.setItem(38, blue);
		inv.setItem(39, blue);
		inv.setItem(40, blue);
		inv.setItem(41, blue);
		inv.setItem(42, blue);
		inv.setItem(43, blue);
		// These four inner marks share slots with menu buttons: Panel overwrites 30 and 32, and
		// the direction panels overwrite 20 and 24.
		inv.setItem(20, dark);
		inv.setItem(24, dark);
		inv.setItem(30, dark);
		inv.setItem(32, dark);
		return inv;
	}
	
	public static ItemStack Starter(){
		return getCustomItemStack(ChatColor.BLUE + "Starter", Material.COMPASS, "§6§oClick pour commencer un totem !");
	}
	
	public static ItemStack Ender(){
		return getCustomItemStack(ChatColor.BLUE + "Ender", Material.LEASH, "§6§oClick pour finir un totem !");
	}
	
	public static ItemStack TotemN(){
		return getCustomItemStackHard(ChatColor.BLUE + "Totem Nord", Material.WOOL, Enchantment.DURABILITY, 10, "§6§oClick pour commencer un totem !", 1, 14);
	}
	
	public static ItemStack TotemS(){
		return getCustomItemStackHard(ChatColor.BLUE + "Totem Sud", Material.WOOL, Enchantment.DURABILITY, 10, "§6§oClick pour commencer un totem !", 1, 11);
	}
	
	public static ItemStack TotemO(){
		return getCustomItemStackHard(ChatColor.BLUE + "Totem Ouest", Material.WOOL, Enchantment.DURABILITY, 10, "§6§oClick pour commencer un totem !", 1, 13);
	}
	
	public static ItemStack TotemE(){
		return getCustomItemStackHard(ChatColor.BLUE + "Totem Est", Material.WOOL, Enchantment.DURABILITY, 10, "§6§oClick pour commencer un totem !", 1, 4);
	}
	
	public static ItemStack Back(){
		return getCustomItemStack(ChatColor.BLUE + "Retour", Material.PAPER, "§6§oClick pour revenir en arriere !");
	}
	
	public static ItemStack TotemEN(){
		return getCustomItemStackHard(ChatColor.BLUE + "Totem Nord", Material.WOOL, Enchantment.DURABILITY, 10, "§6§oClick pour finir ce totem !", 1, 14);
	}
	
	public static ItemStack TotemES(){
		return getCustomItemStackHard(ChatColor.BLUE + "Totem Sud", Material.WOOL, Enchantment.DURABILITY, 10, "§6§oClick pour finir ce totem !", 1, 11);
	}
	
	public static ItemStack TotemEO(){
		return getCustomItemStackHard(ChatColor.BLUE + "Totem Ouest", Material.WOOL, Enchantment.DURABILITY, 10, "§6§oClick pour finir ce totem !", 1, 13);
	}
	
	public static ItemStack TotemEE(){
		return getCustomItemStackHard(ChatColor.BLUE + "Totem Est", Material.WOOL, Enchantment.DURABILITY, 10, "§6§oClick pour finir ce totem !", 1, 4);
	}
	
	public static ItemStack Head(){
		return getCrane("SamplePlayer", ChatColor.BLUE + "Myst'Totem", "§6§oDev by ExampleDev/SamplePlayer");
	}
	
	public static Inventory Panel() {
		Inventory panel = getBasicInventory("§eTotem Panel");
		// Built inline with the same arguments as Starter() and Ender(), so changing one of those
		// methods does not change the panel.
		ItemStack starter = getCustomItemStack(ChatColor.BLUE + "Starter", Material.COMPASS, "§6§oClick pour commencer un totem !");
		ItemStack ender = getCustomItemStack(ChatColor.BLUE + "Ender", Material.LEASH, "§6§oClick pour finir un totem !");
		panel.setItem(30, starter);
		panel.setItem(32, ender);
		// Slot 49 is the centre of the bottom row, row 5 column 4, in all three menus.
		panel.setItem(49, Head());
		return panel;
	}
	
	public static Inventory TotemPanel(){
		Inventory totempanel = getBasicInventory("§eTotem Starter");
		// Slots 20 to 24 run along row 2 in the order Nord, Sud, back, Est, Ouest, so Est sits
		// left of Ouest.
		totempanel.setItem(20, TotemN());
		totempanel.setItem(21, TotemS());
		totempanel.setItem(23, TotemE());
		totempanel.setItem(24, TotemO());
		totempanel.setItem(22, Back());
		totempanel.setItem(49, Head());
		return totempanel;
	}
	
	public static Inventory TotemEnder(){
		Inventory totemender = getBasicInventory("§eTotem Ender");
		// Same layout as the starter panel; matching buttons share display name, material and data
		// value and differ only in lore.
		totemender.setItem(20, TotemEN());
		totemender.setItem(21, TotemES());
		totemender.setItem(23, TotemEE());
		totemender.setItem(24, TotemEO());
		totemender.setItem(22, Back());
		totemender.setItem(49, Head());
		return totemender;
	}

}
