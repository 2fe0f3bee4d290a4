/*
 * Builds chat messages from templates stored in the plugin config. Each getMsg variant reads a
 * template by key, turns "&" codes into section-sign codes, then replaces its placeholders with
 * the given values. Conversion depends on cList, so putToArray must run first; until then cList is
 * empty and "&" codes are left unchanged.
 */
package com.garsaro.totem.yaml;

import com.garsaro.totem.MainTotem;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class YAMLDecrypter {
    public static String get(YAMLField yf) {
        return MainTotem.getInstance().getConfig().getString(yf.getField());
    }
	
	public static String getMsg(Player p, String fname, int size, YAMLField yf) {
		
		String o = MainTotem.getInstance().getConfig().getString(yf.getField());
		o = messageConvertor(o);
		o = messageReplacer(o, "%Faction%", fname);
		o = messageReplacer(o, "%Player%", p.getDisplayName());
		o = messageReplacer(o, "%BlockLeft%", size + "");
		return o;
	}
	
	public static String getMsgStop(Player p, String fname, String lastFname, YAMLField yf) {
		
		String o = MainTotem.getInstance().getConfig().getString(yf.getField());
		o = messageConvertor(o);
		o = messageReplacer(o, "%Faction%", fname);
		o = messageReplacer(o, "%Player%", p.getDisplayName());
		o = messageReplacer(o, "%LastFaction%", lastFname);
		return o;
	}

	public static String getWinMsg(String fname, int amount) {
		
		// The literal key is the same one that YAMLField.WIN_TOTEM holds.
		String o = MainTotem.getInstance().getConfig().getString("WinTotemMsg");
		o = messageConvertor(o);
		o = messageReplacer(o, "%Faction%", fname);
		o = messageReplacer(o, "%TotemWin%", amount + "");
		return o;
	}
	
	/**
	 * Holds the characters accepted after "&" as a colour or format code.
	 */
	public static final ArrayList<Character> cList = new ArrayList<Character>(); 
	
	public static void putToArray() {
		
		cList.add('a');
		cList.add('b');
		cList.add('c');
		cList.add('d');
		cList.add('e');
		cList.add('f');
		
		cList.add('0');
		cList.add('1');
		cList.add('2');
		cList.add('3');
		cList.add('4');
		cList.add('5');
		cList.add('6');
		cList.add('7');
		cList.add('8');
		cList.add('9');
		
		cList.add('l');
		cList.add('m');
		cList.add('k');
		cList.add('o');
		cList.add('n');
		cList.add('r');
		
	}
	
	/**
	 * If target is absent, message is returned unchanged; otherwise every occurrence is replaced,
	 * so "%Faction% wins" with "Red" gives "Red wins".
	 */
	public static String messageReplacer(String message, String target, String newMessage) {
		String rmsg = "";
		if (message.contains(target)) {
			rmsg = message.replace(target, newMessage);
		} else {
			rmsg = message;
		}
		return rmsg;
	}
	
	// Turns "&x" colour codes into section-sign codes
	public static String messageConvertor(String message) {
		
		String rmsg = message;
		
		if (message.contains("&")) {
			
			for(int i = 0; i < message.length(); i++) {
				
				char current = message.charAt(i);
				int o = i + 1;
				
				// The last character has no following code letter, so it is skipped.
				if(message.length() > o) {
					
					char next = message.charAt(o);
					
					if(current == '&') {
						if(cList.contains(next)) {
							
							String schar = current + "" + next;
							// replaceAll converts every "&"+next at once, so "&aHi &aX" becomes
							// "§aHi §aX" at i = 0; both codes are two characters, so the length
							// and i stay aligned.
							rmsg = message.replaceAll(schar, "§" + next);
							message = rmsg;
						}
					}
					
				}
				
			}
			
		} else {
			
			rmsg = message;
		}
		
		return rmsg;
	}
	
}
