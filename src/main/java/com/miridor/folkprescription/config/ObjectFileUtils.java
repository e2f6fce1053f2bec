/*
 * Saves and loads one object per file with Java serialization, so the object graph must be
 * Serializable for writeObject to store it. Both methods print and swallow every exception. A
 * caller learns of a failed read only from a null result, and of a failed write not at all.
 */
package com.miridor.folkprescription.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectFileUtils {
	
	 /** 
     * 从objFileName中 读取 object 
     *  
     * @param objFileName 
     * @return 读取到的对象，文件不存在或读取失败时为 null
     */  
    public static Object readObject(String objFileName) {  
    	Object userObject = null;  
    	ObjectInputStream oin = null;
    	FileInputStream in=null;
        try {   
            if(new File(objFileName).exists()){  
                in = new FileInputStream(objFileName);  
                oin = new ObjectInputStream(in);
                userObject = oin.readObject();  
            }  
        } catch (Exception e) {  
            e.printStackTrace();  
        } finally{
        	// Closes the outer ObjectInputStream first and ignores close errors, so they cannot
        	// replace a value already read.
        	try{
        		
        		if (oin != null)  
		            oin.close();  
		        if (in != null)  
		            in.close(); 
        	}catch(Exception e){
        		
        	}
        	
        }  
         
        return userObject;  
    }  
 

    /** 
     * 将 object 写入 objFileName文件  
     * @param user 
     * @param objFileName 
     */  
    public static void writeObject(Object user, String objFileName) {  
    	FileOutputStream out=null;
        try { 
        	// Creates missing parent directories so that a first save into a new directory
        	// succeeds. The path must include a directory part, because getParentFile gives null
        	// for a bare file name.
        	ensureParentDir(objFileName);  
        	out = new FileOutputStream(objFileName);  
            ObjectOutputStream oos = new ObjectOutputStream(out);  
            oos.writeObject(user);  
            oos.flush();  
        } catch (Exception e) {  
            e.printStackTrace();   
        } finally{
            if (out != null)  
	           try {
				out.close();
	           } catch (IOException e) {
				e.printStackTrace();
	           } 
        }
    }  
    
	private static void ensureParentDir(String file) {
		File f = new File(file);
		File parent = f.getParentFile();
		if (!parent.exists()) {
			parent.mkdirs();
		}
	}
}
