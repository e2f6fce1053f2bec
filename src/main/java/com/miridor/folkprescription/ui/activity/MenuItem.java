package com.miridor.folkprescription.ui.activity;

/**
 * One entry of the side menu: its title, icon and the class of the section it opens.
 */
class MenuItem {
	final FolkMainActivity activity;
	private final String title;
	private final int iconResId;
	private final Class<?> fragmentClass;

	MenuItem(FolkMainActivity activity, String title, int iconResId, Class<?> fragmentClass) {
		this.activity = activity;
		this.title = title;
		this.iconResId = iconResId;
		this.fragmentClass = fragmentClass;
	}

	public String getTitle() {
		return title;
	}

	public int getIconResId() {
		return iconResId;
	}

	public Class<?> getFragmentClass() {
		return fragmentClass;
	}
}
