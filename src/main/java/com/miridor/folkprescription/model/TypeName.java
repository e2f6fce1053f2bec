/*
 * Pair of an int id and a name, both fixed by the constructor and read-only afterwards.
 */
package com.miridor.folkprescription.model;

public class TypeName {

	private int id;
	
	private String name;

	public TypeName(int id, String n) {
		this.id = id;
		this.name = n;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
