/*
 * Keeps three small XML files, praise, collect and attention, at the paths in StoragePaths.
 * Loaders stream a file through a SAX parser into a list built by the matching handler. Writers
 * load the whole file as a DOM with parseDocument, change the tree, and rewrite the file with a
 * Transformer; when parseDocument yields null they write nothing. Praise and collect entries are
 * root elements holding an id and a second number, while attention ids sit directly under roots.
 */
package com.miridor.folkprescription.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XmlStore {
	/**
	 * 读点赞列表
	 * 
	 * @return
	 */
	public ArrayList loadPraises() {
		// Declared before the try so the finally block can close it; it stays null if the file
		// cannot be opened.
		FileInputStream inStream = null;
		try {
			inStream = new FileInputStream(StoragePaths.praiseFile);
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// The handlers match elements by localName, which only a namespace-aware parser fills in.
			factory.setNamespaceAware(true);
			SAXParser parser = factory.newSAXParser();
			PraiseHandler praiseHandler = new PraiseHandler(this);
			parser.parse(inStream, praiseHandler);
			// Each item is a RootEntry carrying the id and, in its type field, the recom value; a
			// file with no root elements gives an empty list.
			return praiseHandler.getItems();
		} catch (FileNotFoundException e) {
			// A missing file, a parser setup error, bad XML and a read error all give null rather
			// than an empty list, so callers must check for null.
			e.printStackTrace();
			return null;
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			return null;
		} catch (SAXException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			closeQuietly(inStream);
		}
	}

	/** Closes a stream that a parse opened, whether or not the parse succeeded. */
	private static void closeQuietly(FileInputStream inStream) {
		if (inStream != null) {
			try {
				inStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 解析Document
	 * 
	 * @return
	 */
	public Document parseDocument(String sourceFile) {
		// Returns null on any failure, such as a missing file or malformed XML, and each writer
		// below then writes nothing.
		Document dom = null;

		try {
			// 参数配置
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = dbf.newDocumentBuilder();

			// 读取文件并构造Document
			dom = builder.parse(new File(sourceFile));
			dom.getDocumentElement();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return dom;
	}

	/**
	 * 写关注。
	 */
	public void addAttention(int id) {
		// Appends an id element straight under the first roots element, with no root wrapper,
		// which is the layout loadAttentions reads; addAttention(5) adds <id>5</id>, and an id
		// already present is added again.
		try {
			// 创建dom节点
			Document document = parseDocument(StoragePaths.attentionFile);

			if (document != null) {
				NodeList nodes = document.getElementsByTagName("roots");
				Node id1 = document.createElement("id");

				id1.appendChild(document.createTextNode(id + ""));

				// Without a roots element the new node is dropped, yet the document is still
				// written back unchanged.
				if (nodes.item(0) != null) {// 保存关注
					(nodes.item(0)).appendChild(id1);
				}

				// 将整个document写回相应的xml文件里
				Transformer transformer = TransformerFactory.newInstance()
						.newTransformer();

				transformer.transform(new DOMSource(document), new StreamResult(
						new File(StoragePaths.attentionFile)));
			}
		} catch (TransformerConfigurationException e) {
			e.printStackTrace();
		} catch (TransformerException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 点赞。
	 */
	public void addPraise(int id, int recom) {
		// Appends a root holding id then recom under the first roots element; addPraise(12, 1)
		// adds <root><id>12</id><recom>1</recom></root>, and repeated ids add further entries.
		try {
			// 创建dom节点
			Document document = parseDocument(StoragePaths.praiseFile);

			if (document != null) {
				NodeList nodes = document.getElementsByTagName("roots");
				Node root = document.createElement("root");
				Node id1 = document.createElement("id");
				Node recom1 = document.createElement("recom");

				id1.appendChild(document.createTextNode(id + ""));
				recom1.appendChild(document.createTextNode(recom + ""));

				root.appendChild(id1);
				root.appendChild(recom1);
				if (nodes.item(0) != null) {// 保存点赞
					(nodes.item(0)).appendChild(root);
				}

				// 将整个document写回相应的xml文件里
				Transformer transformer = TransformerFactory.newInstance()
						.newTransformer();
				transformer.transform(new DOMSource(document), new StreamResult(
						new File(StoragePaths.praiseFile)));
			}
		} catch (TransformerConfigurationException e) {
			e.printStackTrace();
		} catch (TransformerException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 读取收藏
	 * 
	 * @return
	 */
	public ArrayList loadCollects() {
		// Same flow as loadPraises, but CollectHandler reads each root's id and type; failures
		// likewise give null.
		FileInputStream inStream = null;
		try {
			inStream = new FileInputStream(StoragePaths.collectFile);
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// The handlers match elements by localName, which only a namespace-aware parser fills in.
			factory.setNamespaceAware(true);
			SAXParser parser = factory.newSAXParser();
			CollectHandler collectHandler = new CollectHandler(this);
			parser.parse(inStream, collectHandler);
			return collectHandler.getItems();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			return null;
		} catch (SAXException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			closeQuietly(inStream);
		}
	}

	/**
	 * 删除节点
	 */
	public void removeCollect(int id) {

		// Removes every root whose id text equals the given number as a string, compared ignoring
		// case, then writes the whole file back.
		try {
			Document document = parseDocument(StoragePaths.collectFile);
			if (document != null) {

				// Matches are removed from the document element, so each root must be its direct
				// child, as addCollect places them.
				Element element = document.getDocumentElement();
				// 得到所有的id节点
				NodeList nodes = document.getElementsByTagName("id");
				// 遍历节点，根据id匹配来删除指定节点
				// The list is live and shrinks with each removal, so it is walked from its end.
				for (int i = nodes.getLength() - 1; i >= 0; i--) {
					Node node = nodes.item(i);

					// The text must match exactly: id 7 matches <id>7</id> but not <id> 7 </id>.
					if (node.getTextContent().equalsIgnoreCase(id + "")) {
						Node remove = node.getParentNode();
						System.out.println("----->" + remove);

						element.removeChild(remove);
					}
				}
				// 将整个document写回相应的xml文件里
				Transformer transformer = TransformerFactory.newInstance()
						.newTransformer();
				transformer.transform(new DOMSource(document), new StreamResult(
						new File(StoragePaths.collectFile)));
			}
		} catch (Exception e) {
			// Any exception, including one from a removal, is printed and the file is left as it
			// was.
			e.printStackTrace();
		}
	}

	/**
	 * 收藏
	 */
	public void addCollect(int id, int type) {
		// Appends a root holding id then type under the first roots element, the shape
		// CollectHandler reads; addCollect(3, 2) stores id 3 and type 2.
		try {
			// 创建dom节点
			Document document = parseDocument(StoragePaths.collectFile);

			if (document != null) {
				NodeList nodes = document.getElementsByTagName("roots");
				Node root = document.createElement("root");
				Node id1 = document.createElement("id");
				Node type1 = document.createElement("type");

				id1.appendChild(document.createTextNode(id + ""));
				type1.appendChild(document.createTextNode(type + ""));

				root.appendChild(id1);
				root.appendChild(type1);

				if (nodes.item(0) != null) {// 保存收藏
					(nodes.item(0)).appendChild(root);
				}

				// 将整个document写回相应的xml文件里
				Transformer transformer = TransformerFactory.newInstance()
						.newTransformer();

				transformer.transform(new DOMSource(document), new StreamResult(
						new File(StoragePaths.collectFile)));
			}
		} catch (TransformerConfigurationException e) {
			e.printStackTrace();
		} catch (TransformerException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据Document释放Node节点
	 * 
	 * @param collectPath
	 */
	public void clearRoots(String collectPath) {
		// Takes every root element out of the file at the given path, leaving the roots element in
		// place, then writes the tree back.
		Document document = parseDocument(collectPath);

		if (document != null) {
			// 得到所有的root节点
			NodeList nodes = document.getElementsByTagName("root");

			// 遍历节点，删除
			// The list is live and shrinks with each removal, so it is walked from its end.
			for (int i = nodes.getLength() - 1; i >= 0; i--) {
				// Each root must hold an id and a recom child, the shape addPraise writes, since
				// both are taken out by name before the root itself.
				Element idElement = (Element) nodes.item(i);
				idElement.removeChild(idElement.getElementsByTagName("id")
						.item(0));
				idElement.removeChild(idElement.getElementsByTagName("recom")
						.item(0));
				// The root is removed through the document's first child, so that node has to be
				// its parent.
				document.getFirstChild().removeChild(idElement);
			}
			// Only transformer errors are caught; an error in the removal loop reaches the caller
			// and nothing is written.
			try {
				Transformer transformer = TransformerFactory.newInstance()
						.newTransformer();
				transformer.transform(new DOMSource(document), new StreamResult(
						new File(collectPath)));
			} catch (TransformerConfigurationException e) {
				e.printStackTrace();
			} catch (TransformerException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 读取关注
	 * 
	 * @return
	 */
	public ArrayList loadAttentions() {
		FileInputStream inStream = null;
		try {
			inStream = new FileInputStream(StoragePaths.attentionFile);
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// The handlers match elements by localName, which only a namespace-aware parser fills in.
			factory.setNamespaceAware(true);
			SAXParser parser = factory.newSAXParser();
			IdHandler idHandler = new IdHandler(this);
			parser.parse(inStream, idHandler);
			return idHandler.getIds();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			return null;
		} catch (SAXException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			closeQuietly(inStream);
		}
	}

	/**
	 * 根据指定结点内容删除
	 * 
	 * @param attentionFile
	 */
	public void removeIdsMatching(String attentionFile) {
		// The one argument serves both as the file to edit and as the text each id is compared
		// with, ignoring case. For each match, the id's parent is taken off the document's first
		// child, and the tree is then written back even when nothing matched.
		Document document = parseDocument(attentionFile);
		if (document == null) {
			return;
		}

		// 得到所有id节点
		NodeList nodes = document.getElementsByTagName("id");

		// 遍历节点，根据路径匹配来删除指定节点
		for (int i = 0; i < nodes.getLength(); i++) {
			Node firstChild = nodes.item(i).getFirstChild();
			String path = firstChild.getTextContent();

			if (attentionFile != null
					&& attentionFile.equalsIgnoreCase(path)) {
				Node remove = nodes.item(i).getParentNode();
				// The parent is removed from this node, so it must be a direct child of it.
				Node location = document.getFirstChild();

				location.removeChild(remove);
			}
		}
		try {
			// 将整个document写回相应的xml文件里
			Transformer transformer = TransformerFactory.newInstance()
					.newTransformer();
			transformer.transform(new DOMSource(document), new StreamResult(
					new File(attentionFile)));

		} catch (TransformerConfigurationException e) {
			e.printStackTrace();
		} catch (TransformerException e) {
			e.printStackTrace();
		}
	}
}
