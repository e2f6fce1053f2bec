/*
 * SAX handler that gathers the text of every id element, at any depth, as Integers in document
 * order. startDocument starts a fresh list and getIds returns it.
 */
package com.miridor.folkprescription.storage;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 读入关注的SAX解析
 */
class IdHandler extends DefaultHandler {
	private ArrayList ids;
	private String currentTag;
	final XmlStore owner;
	
	private RootEntry current = null;

	IdHandler(XmlStore owner) {
		this.owner = owner;
	}

	public ArrayList getIds() {
		return ids;
	}

	/**
	 * 读入文本
	 */
	@Override
	public void characters(char[] ch, int start, int length) {
		if (this.currentTag != null) {
			String str = new String(ch, start, length);
			if ("id".equals(this.currentTag)) {
				this.ids.add(Integer.valueOf(Integer.parseInt(str)));
			}
		}
	}

	// 客户端SAX解析到结束标签时返回到客户端
	@Override
	public void endElement(String uri, String localName,
			String qName) {
		// Resetting the tag stops text after a closing tag from being read as an id.
		this.currentTag = null;

	}

	/**
	 * 客户端SAX开始解析时做相应的初始化
	 */
	@Override
	public void startDocument() {
		this.ids = new ArrayList();
	}

	@Override
	public void startElement(String uri, String localName,
			String qName, Attributes attributes) {
		this.currentTag = localName;
	}
}
