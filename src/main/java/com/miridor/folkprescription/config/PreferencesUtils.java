/*
 * Opens the private SharedPreferences file named by path, either for reading or as an editor whose
 * changes need commit or apply to be saved.
 */
package com.miridor.folkprescription.config;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {
	
	public static SharedPreferences.Editor getEditor(String path,Context context){
		return context.getSharedPreferences(path,  Context.MODE_PRIVATE).edit();
	}
	
	public static SharedPreferences getPreferences(String path,Context context){
		return context.getSharedPreferences(path,  Context.MODE_PRIVATE);
	}
	
}
