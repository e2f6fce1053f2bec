/*
 * Mutable pair of an int id and an int type, filled by the SAX handlers.
 */
package com.miridor.folkprescription.storage;

public class RootEntry {
	private int id;
	private int type;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
