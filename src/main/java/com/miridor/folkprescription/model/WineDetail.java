/*
 * Serializable record of one wine entry: an int id, text fields for title, wine name, source,
 * formula, method and cure, and an int recom. Fields are filled one by one through setters. Title
 * has a setter but no getter, so outside code reads it only through toString.
 */
package com.miridor.folkprescription.model;

import java.io.Serializable;

public class WineDetail  implements Serializable{
	/**
	 * id          ID
	 * title       标题
	 * wineName    酒的名字
	 * source      出处
	 * formula     配方
	 * method      制法
	 * cure        治疗
	 * recom       是否推荐
	 */
	private int id;
	private String title;
	private String wineName;
	private String source;
	private String formula;
	private String method;
	private String cure;
	/**
	 * Held as a plain int with no range check; any value is stored and printed as given.
	 */
	private int recom;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	public String getWineName() {
		return wineName;
	}
	public void setWineName(String wineName) {
		this.wineName = wineName;
	}
	public void setRecom(int recom) {
		this.recom = recom;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public String getFormula() {
		return formula;
	}
	public void setFormula(String formula) {
		this.formula = formula;
	}
	public String getMethod() {
		return method;
	}
	public void setMethod(String method) {
		this.method = method;
	}
	public String getCure() {
		return cure;
	}
	public void setCure(String cure) {
		this.cure = cure;
	}
	public int getRecom() {
		return recom;
	}
	
	@Override
	public String toString() {
		// Builds one line listing every field in declaration order; null strings print as "null".
		return "WineDetail [id=" + id + ", title=" + title + ", wineName="
				+ wineName + ", source=" + source + ", formula=" + formula
				+ ", method=" + method + ", cure=" + cure + ", recom=" + recom
				+ "]";
	}
}
