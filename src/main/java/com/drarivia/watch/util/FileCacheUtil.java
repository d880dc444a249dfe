/*
 * Creates the image cache and log folders under an app folder on external storage. It also saves
 * and loads one serialized object per file name in the app's private files directory, using Java
 * object streams. Read and write failures are printed, not thrown.
 */
package com.drarivia.watch.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class FileCacheUtil {

    public static final String appDir = "LaCar" + File.separator;
    /**
     * External storage root plus "LaCar/", fixed when the class loads.
     */
    private static final String rootDir = Environment.getExternalStorageDirectory() + File.separator + appDir;

    public static File getCacheDir() {
        // Resolves to <external>/LaCar/LaCar/cache; mkdirs also creates any missing parent
        // folders.
        File cacheDir = new File(rootDir + "LaCar" + File.separator + "cache"); // rootDir 定义为一个静态全局变量
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    /**
     * 以对象流的方式读取对象
     */
    public static Object readObject(Context context, String fileName){     
        Object obj = null;
        File filesDir = context.getFilesDir();
        File objFile = new File(filesDir.getAbsolutePath() + File.separator + fileName);
       try {
           // A missing file, or any read or deserialization error, gives null.
           if (objFile.exists()) {
               //建立对象输入流
               FileInputStream fis = context.openFileInput(fileName);
               ObjectInputStream oin = new ObjectInputStream(fis);
               //读出存储的对象
               obj = oin.readObject();
               oin.close();
           }
       } catch (Exception e) {
           e.printStackTrace();    
       }
       return obj;
    }     
        
//以对象流的方式存储对象
    public static void writeObject(Context context, Object obj , String fileName){
        File filesDir = context.getFilesDir();
        File objFile = new File(filesDir.getAbsolutePath() + File.separator + fileName);
       try {
          if (!objFile.exists()) {
             objFile.createNewFile();
          }
          // MODE_PRIVATE overwrites any existing contents, so each file holds only the last object
          // written.
          FileOutputStream fos = context.openFileOutput(fileName,Context.MODE_PRIVATE);
          ObjectOutputStream oos =  new ObjectOutputStream(fos);
          oos.writeObject(obj);
          oos.flush();
          oos.close();
      } catch (Exception e) {
          e.printStackTrace();
      }
    }
    public static String getLogDir(){
        // Resolves to <external>/LaCar/LaCar, the parent of the cache folder.
        String log = rootDir + "LaCar";
        File logDir = new File(log); 
        if (!logDir.exists()) { 
        	logDir.mkdirs(); 
        } 
        return log;
    }
    
}
