/*
 * Reuses one static Toast: the first call fixes its context and duration, and later calls only
 * swap the text. Rapid calls therefore update one toast instead of queueing several.
 */
package com.miridor.folkprescription.config;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {  
	  
	    private static Toast toast = null;  
	    public static int duration = 1;  
	    private static int count = 0;
	      
	    public static void show(Context context, CharSequence text, int duration) 
	    {  
	    	if (toast == null) {  
	            toast = Toast.makeText(context, text, duration);  
	        } else {  
	            toast.setText(text);  
	        }  
	        toast.show();  
	    }  
	      
	}
