/*
 * Holder of an int id and a name, set through setters; only the name has a getter, and toString
 * prints both.
 */
package com.miridor.folkprescription.model;

public class WineParty {
	// ID
	private int id;
	// 名称
	private String name;

	public WineParty() {
	}

	public String getName() {
		return name;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "Wine_Party [name=" + name + ", id=" + id + "]";
	}

}
