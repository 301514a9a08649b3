/*
 * Builds and manages file paths under the module's message storage root. getDirectoryByDirType
 * joins that root with a StorageType folder, and pathForName appends a name, optionally checking
 * that the result exists on disk. getWritePath wraps this and also makes the parent folders.
 * create, delete and copy then work on those plain path strings: copy relies on create to prepare
 * the destination, and delete renames the file before removing it.
 */
package com.zenmemex.chatroom.msg.share;

import android.content.Context;
import android.text.TextUtils;

import com.zenmemex.chatroom.msg.manager.AppStorege;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.UUID;

/**
 * 文件工具类
 */
public class FileUtil {
    /**
     * Creates the path one level at a time. For "/data/a/b" the split gives "", "data", "a" and
     * "b", so the loop calls mkdir on "/data", then "/data/a", then "/data/a/b", skipping any
     * level that already exists.
     */
    public static void mkDir(String path){
        String[] filename=path.split("/");
        String dir="";
        for(int i=1;i<filename.length;i++){
            dir=dir+"/"+filename[i];
            File file=new File(filename[0]+dir);
            if(file.exists()){

            }else {
                file.mkdir();
            }
        }
    }

    /*获取36位UUID编码*/
    public static String get36UUID(){
        return UUID.randomUUID().toString();
    }

    public static String getWritePath(Context context, String bucketName, StorageType dirType) {
        return getWritePath(context, bucketName, dirType, true);
    }
    /** 根据文件路径获取文件扩展名 */
    public static String getExtensionName(String filePath) {
        if ((filePath != null) && (filePath.length() > 0)) {
            int dot = filePath.lastIndexOf('.');
            if ((dot >-1) && (dot < (filePath.length() - 1))) {
                return filePath.substring(dot + 1);
            }
        }
        return "";
    }
    /*判断传入参数是不是为gif*/
    public static boolean isGif(String name){
        if(!TextUtils.isEmpty(name)){
            if(name.toLowerCase().equals("gif")){
                return true;
            }
        }
        return false;
    }
    /**
     * Passes create and existtest as false, so the result is the directory plus the name with no
     * disk check. The name is appended with no separator, so the storage path or the name itself
     * must supply the slash.
     */
    public static String getWriteAllPath(Context context, String bucketName, StorageType dirType){
        return pathForName(context, bucketName, dirType, false, false);
    }
    /** 将要删除的文件重命名
     * 名称规则：删除时间戳_tmp
     * @param [file]
     * @return java.io.File
     **/
    private static File renameOnDelete(File file){
        String fileName = file.getParent() + "/" + System.
                currentTimeMillis() + "_tmp";
        File fileNew = new File(fileName);
        boolean rename = file.renameTo(fileNew);
        if(rename){
            return fileNew;
        }
        return file;
    }
    //删除文件
    public static boolean delete(String filePath){
        if(TextUtils.isEmpty(filePath)){
            return false;
        }
        File file = new File(filePath);
        if(file.exists()){
            file = renameOnDelete(file);
            return file.delete();
        }
        return false;
    }

    //创建文件
    public static File create(String filePath){
        if(TextUtils.isEmpty(filePath)){
            return null;
        }
        File file = new File(filePath);
        if(!file.getParentFile().exists()){
            file.getParentFile().mkdirs();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            if(file != null && file.exists()){
                file.delete();
            }
            file = null;
        }
        return file;
    }

    public static String getDirectoryByDirType(Context context, StorageType type) {
        return AppStorege.getMsgRootPath(context) + "/" + type.getStoragePath();
    }

    /**
     * When existtest is true, the path is returned only if it exists and is a directory (create
     * true, where the name is not appended) or a regular file (create false). In every other case
     * it returns "".
     */
    private static String pathForName(Context context, String name,
                                      StorageType type, boolean create, boolean existtest) {
        String path = getDirectoryByDirType(context, type);

        StringBuilder pathsb = new StringBuilder(path);
        if (!create) {
            pathsb.append(name);
        }

        String storepath = pathsb.toString();
        File f = new File(storepath);
        if (!existtest) {
            return storepath;

        }
        if (f.exists()) {
            if ((create && f.isDirectory()) ||
                    (!create && !f.isDirectory())) {
                return storepath;

            }

        }
        return "";

    }
    /**
     * Makes the parent folders of the full path so a later write can open the file there. Returns
     * null only when the built path is empty.
     */
    private static String getWritePath(Context context, String bucketName,
                                       StorageType dirType, boolean autoCreate) {
        String path = getWriteAllPath(context, bucketName, dirType);
        if (TextUtils.isEmpty(path)) {
            return null;

        }
        File f = new File(path);
        File dir = f.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();

        }
        return path;
    }
    /**
     * On success, returns the source file's length. Returns -1 for an empty argument, a missing
     * source, a failed create or an I/O error. When both paths are equal, it returns the length
     * without copying anything.
     */
    public static long copy(String pSrc, String pDst) {
        if (TextUtils.isEmpty(pSrc) || TextUtils.isEmpty(pDst)) {
            return -1;

        }
        File file = new File(pSrc);
        if (!file.exists()) {
            return -1;

        }
        if (pSrc.equals(pDst)) {
            return file.length();

        }
        FileChannel in = null;
        FileChannel out = null;
        try {
            in = new FileInputStream(file).getChannel();
            File dst = create(pDst);
            if (dst == null) {
                return -1;
            }
            out = new FileOutputStream(dst).getChannel();
            // flip before write lets the channel read the bytes just filled, and clear afterwards
            // makes room for the next read.
            ByteBuffer buffer = ByteBuffer.allocateDirect(4096);
            while (in.read(buffer) != -1) {
                buffer.flip();
                out.write(buffer);
                buffer.clear();
            }
            // This is the source's length, not a count of the bytes written. The finally block
            // still closes both channels after this return.
            return file.length();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return -1;

    }



}
