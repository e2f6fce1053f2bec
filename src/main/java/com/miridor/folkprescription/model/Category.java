/*
 * Serializable holder of an int id and a name, filled through setters after the no-argument
 * constructor, with a getter for each.
 */
package com.miridor.folkprescription.model;

import java.io.Serializable;

public class Category implements Serializable {
	// ID
	private int id;
	// 名称
	private String name;
	public Category() {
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
	public int getId() {
		return id;
	}
	
}
