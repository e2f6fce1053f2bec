/*
 * SAX handler that turns a file of root elements, each with id and type children, into a list of
 * RootEntry objects. startDocument makes a fresh list, startElement opens a new entry at each root
 * and records the current tag, characters parses id or type text into that entry, and endElement
 * adds the entry when its root closes.
 */
package com.miridor.folkprescription.storage;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 读入收藏的SAX解析
 */
class CollectHandler extends DefaultHandler {
	private ArrayList items;
	private String currentTag;
	final XmlStore owner;
	
	private RootEntry current = null;
	
	CollectHandler(XmlStore owner) {
		this.owner = owner;
	}

	public ArrayList getItems() {
		return items;
	}
	
	/**
	 * 读入文本
	 */
	@Override
	public void characters(char[] ch, int start, int length) {
		if (this.currentTag != null) {
			String str = new String(ch, start, length);
			if ("id".equals(this.currentTag)) {
				this.current.setId(Integer.parseInt(str));
			} else if ("type".equals(this.currentTag)) {
				this.current.setType(Integer.parseInt(str));
			}
		}
	}

	// 客户端SAX解析到结束标签时返回到客户端
	@Override
	public void endElement(String uri, String localName,
			String qName) {
		if (localName.equals("root")) {
			this.items.add(this.current);
		}
		// Clearing the tag keeps text after a closing tag, such as whitespace between elements,
		// from being parsed as a number.
		this.currentTag = null;

	}

	/**
	 * 客户端SAX开始解析时做相应的初始化
	 */
	@Override
	public void startDocument() {
		this.items = new ArrayList();
	}

	@Override
	public void startElement(String uri, String localName,
			String qName, Attributes attributes) {
		if (localName.equals("root")) {
			this.current = new RootEntry();
		}
		this.currentTag = localName;
	}
}
