package com.miridor.folkprescription.ui.activity;

/**
 * The column a home card opens: its id, flag, name and the title shown on the next screen.
 */
class ColumnTag {
	final FolkActivity fragment;
	private final int id;
	private final int flag;
	private final String name;
	private final String title;

	ColumnTag(FolkActivity fragment, int id, int flag, String name, String title) {
		this.fragment = fragment;
		this.id = id;
		this.flag = flag;
		this.name = name;
		this.title = title;
	}

	public int getId() {
		return id;
	}

	public int getFlag() {
		return flag;
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}
}
