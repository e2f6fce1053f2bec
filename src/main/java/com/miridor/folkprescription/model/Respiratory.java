package com.miridor.folkprescription.model;

import java.io.Serializable;

/**
 * Serializable list entry. type has no setter or getter, so it stays 0 and only shows up in
 * toString; praise is set but is read only by toString.
 */
public class Respiratory implements Serializable {
	//类别
	private int type;
	// ID
	private int id;
	// 标题
	private String title;
	// 内容
	private String content;
	// 参与人数
	private int numPeople;
	// 是否推荐
	private boolean praise;
	//酒 
	private String wineName;
	
	public Respiratory() {
		
	}
	
	public String getWineName() {
		return wineName;
	}

	public void setNumPeople(int numPeople) {
		this.numPeople = numPeople;
	}

	/**
	 * @param wineName the wineName to set
	 */
	public void setWineName(String wineName) {
		this.wineName = wineName;
	}
	/**
	 * @param praise the praise to set
	 */
	public void setPraise(boolean praise) {
		this.praise = praise;
	}
	public String getTitle() {
		return title;
	}
	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}
	/**
	 * @param content the content to set
	 */
	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * @return the num_people
	 */
	public int getNumPeople() {
		return numPeople;
	}
	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}
	
	@Override
	public String toString() {
		// Prints every field, including type and praise, which have no getter.
		return "Respiratory [type=" + type + ", id=" + id + ", title="
				+ title + ", content=" + content + ", num_people=" + numPeople
				+ ", praise=" + praise + ", wineName=" + wineName + "]";
	}
	
}
