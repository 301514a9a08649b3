/*
 * Computes the MD5 of one file as hex text, or a map from path to MD5 for every file in a
 * directory. getDirMD5 calls getFileMD5 for each entry and, when listChild is true, recurses into
 * subdirectories, merging their maps.
 */
package com.zenmemex.chatroom.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class FileDigest {
	/**
	 * Reads in 1 KiB chunks; returns null for anything that isn't a regular file, or when reading
	 * fails.
	 */
	public static String getFileMD5(File cacheFile) {
		if (!cacheFile.isFile()) {  
            return null;  
        }  

        MessageDigest digest = null;  
        FileInputStream in = null;  
        byte buffer[] = new byte[1024];  
        int len;  
        try {  
                digest = MessageDigest.getInstance("MD5");  
                in = new FileInputStream(cacheFile);  
                while ((len = in.read(buffer, 0, 1024)) != -1) {  
                        digest.update(buffer, 0, len);  
                }  
                in.close();  
        } catch (Exception e) {
        	e.printStackTrace();
        	if (in != null) { try { in.close(); } catch (IOException ignored) { } }
                return null;  
        } 
        // Signum 1 treats the digest as positive, and %032x pads with leading zeros, so the result
        // always has 32 lowercase hex digits, even when the digest starts with a zero byte.
        BigInteger bigInt = new BigInteger(1, digest.digest());  
        return String.format("%032x", bigInt);  
	}

	public static Map<String, String> getDirMD5(File file, boolean listChild) {  
        if (!file.isDirectory()) {  
                return null;  
        }  
      
         // <filepath,md5>  
        Map<String, String> map = new HashMap<String, String>();  
        String md5;  
        File files[] = file.listFiles();  
        for (int i = 0; i < files.length; i++) {  
                file = files[i];  
                // When listChild is false, a subdirectory reaches getFileMD5, which returns null
                // for it, so it is left out of the map.
                if (file.isDirectory() && listChild ) {  
                        map.putAll(getDirMD5(file, listChild));  
                } else {  
                   md5 = getFileMD5(file);  
                   if(md5 != null){
                	   map.put(file.getPath(), md5);  
                   }
                }  
        }  
        return map;  
	}
}
