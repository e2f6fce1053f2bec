/*
 * Fixed paths under external storage: one XML directory and the praise, collect and attention
 * files inside it, built once when the class loads.
 */
package com.miridor.folkprescription.storage;

import android.os.Environment;

public class StoragePaths { 
    public static final String xmlDir =  Environment.getExternalStorageDirectory().getPath() + "/FYPianFang" + "/xml";
    public static final String praiseFile = xmlDir + "/praise.xml";
    public static final String collectFile = xmlDir + "/collect.xml";
    public static final String attentionFile = xmlDir + "/attention.xml";
}
