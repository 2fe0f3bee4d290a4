/*
 * Maps each message type to the config key that YAMLDecrypter reads its template from.
 */
package com.garsaro.totem.yaml;

public enum YAMLField {

	APPEAR("AppearMsg"),
	START_BREAK("StartBreakMsg"),
	BLOCK_BREAK("BlockBreakMsg"),
	ADD_BREAK("AddBreakMsg"),
	WIN_BREAK("WinBreakMsg"),
	WIN_TOTEM("WinTotemMsg");

	private String field;
	
	private YAMLField(String field) {
		this.field = field;
	}
	
	public String getField() {
		return this.field;
	}
}
