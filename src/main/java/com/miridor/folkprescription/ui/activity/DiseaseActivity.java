package com.miridor.folkprescription.ui.activity;

/**
 * Holds the group selected in the disease lists; -1 means none. The main menu clears it when it
 * switches section.
 */
class DiseaseActivity {
	static int selectedGroupPos = -1;
}
