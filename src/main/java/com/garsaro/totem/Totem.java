/*
 * Keeps the shared static state for four totem sites, each with a created flag, a base location
 * and the list of block locations it placed. A create method stacks five quartz blocks upward from
 * its base and records them. The matching destroy method turns the recorded blocks to air, clears
 * the list and resets currentfac, which all four sites share. The base location must be assigned
 * before create is called, and the integer getters read that same field.
 */
package com.garsaro.totem;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

public class Totem {
	
	public static boolean isCreatedN = false;
	public static boolean isCreatedS = false;
	public static boolean isCreatedO = false;
	public static boolean isCreatedE = false;
	
	public static Location locationN;
	public static Location locationS;
	public static Location locationE;
	public static Location locationO;
	 
	/**
	 * Each create call appends five locations and only the matching destroy clears the list, so
	 * two creates in a row leave ten entries and one destroy removes all ten.
	 */
	public static ArrayList<Location> totemblocksN = new ArrayList<Location>();
	public static ArrayList<Location> totemblocksS = new ArrayList<Location>();
	public static ArrayList<Location> totemblocksE = new ArrayList<Location>();
	public static ArrayList<Location> totemblocksO = new ArrayList<Location>();
	
	/**
	 * Shared by all four sites: destroying any one of them sets it to a single space.
	 */
	public static String currentfac;
	
	public static void createN() {
		isCreatedN = true;
		Block tmpbn = locationN.getBlock();
		// Five iterations each move up one block, so a base at y=64 fills y=64 through y=68.
		for(int i = 0; i != 5; i++) {
			tmpbn.setType(Material.QUARTZ_BLOCK);
			totemblocksN.add(tmpbn.getLocation());
			tmpbn = tmpbn.getRelative(BlockFace.UP);
		}
	}
	
public static void createS() {
	isCreatedS = true;
	Block tmpbs = locationS.getBlock();
	for(int i = 0; i != 5; i++) {
		tmpbs.setType(Material.QUARTZ_BLOCK);
		totemblocksS.add(tmpbs.getLocation());
		tmpbs = tmpbs.getRelative(BlockFace.UP);
	}
	}

public static void createO() {
	isCreatedO = true;
	Block tmpbo = locationO.getBlock();
	for(int i = 0; i != 5; i++) {
		tmpbo.setType(Material.QUARTZ_BLOCK);
		totemblocksO.add(tmpbo.getLocation());
		tmpbo = tmpbo.getRelative(BlockFace.UP);
	    }
	}

public static void createE() {
	isCreatedE = true;
	Block tmpbe = locationE.getBlock();
	for(int i = 0; i != 5; i++) {
		tmpbe.setType(Material.QUARTZ_BLOCK);
		totemblocksE.add(tmpbe.getLocation());
		tmpbe = tmpbe.getRelative(BlockFace.UP);
	}
}

public static void destroyN() {
	isCreatedN = false;
	// Every recorded location is set to air whatever block it now holds, so a block placed there
	// later is removed too.
	for(Location loc : totemblocksN) {
		loc.getBlock().setType(Material.AIR);
	}
	currentfac = " ";
	totemblocksN.clear();
}

public static void destroyS() {
	isCreatedS = false;
	for(Location loc : totemblocksS) {
		loc.getBlock().setType(Material.AIR);
	}
	currentfac = " ";
	totemblocksS.clear();
}

public static void destroyO() {
	isCreatedO = false;
	for(Location loc : totemblocksO) {
		loc.getBlock().setType(Material.AIR);
	}
	currentfac = " ";
	totemblocksO.clear();
}

public static void destroyE() {
	isCreatedE = false;
	for(Location loc : totemblocksE) {
		loc.getBlock().setType(Material.AIR);
	}
	currentfac = " ";
	totemblocksE.clear();
}

/**
 * The cast truncates toward zero, unlike getBlockX which floors: x=-3.7 gives -3 here but lies in
 * block -4.
 */
public static int locnx() {
	return (int) locationN.getX();
	}

public static int locny() {
	return (int) locationN.getY();
	}

public static int locnz() {
	return (int) locationN.getZ();
	}

public static int locsx() {
	return (int) locationS.getX();
	}

public static int locsy() {
	return (int) locationS.getY();
	}

public static int locsz() {
	return (int) locationS.getZ();
	}

public static int locox() {
	return (int) locationO.getX();
	}

public static int locoy() {
	return (int) locationO.getY();
	}

public static int locoz() {
	return (int) locationO.getZ();
	}

public static int locex() {
	return (int) locationE.getX();
	}

public static int locey() {
	return (int) locationE.getY();
	}

public static int locez() {
	return (int) locationE.getZ();
	}

}
