/*
 * Describes an image folder by name, path, cover and image list. Equality and hashCode both ignore
 * case on name and path. merge appends another folder's images, and copyPath clones the folder
 * fields without its images.
 */
package com.zenmemex.chatroom.msg.module;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 文件夹
 */
public class ImageFolder implements Serializable {

    public String name;//文件夹的名字
    public String path;//文件夹的路径
    public GLImage cover;//封面图
    public ArrayList<GLImage> images = new ArrayList<>();//图片集合

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageFolder)) {
            return false;
        }
        ImageFolder other = (ImageFolder) o;
        // Calls equalsIgnoreCase on this object's path and name, so both must be non-null before
        // comparing.
        return this.path.equalsIgnoreCase(other.path) && this.name.equalsIgnoreCase(other.name);
    }

    @Override
    public int hashCode() {
        int result = caseInsensitiveHash(name);
        result = 31 * result + caseInsensitiveHash(path);
        return result;
    }

    private static int caseInsensitiveHash(String s) {
        if (s == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < s.length(); i++) {
            // Upper- then lower-casing each char matches how equalsIgnoreCase compares, so equal
            // folders hash alike: 'A' and 'a' both add 97, and "ab" gives 31*97+98 = 3105.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
        }
        return h;
    }

    /** 将其他的图片添加到自己的集合中 */
    public void merge(ImageFolder imageFolder) {
        if (imageFolder != null && imageFolder.images != null) {
            // Duplicates are kept; a null folder or null image list leaves this folder unchanged.
            images.addAll(imageFolder.images);
        }
    }

    /** 只复制文件夹的信息 */
    public ImageFolder copyPath() {
        // The new folder starts with its own empty image list, while cover refers to the same
        // GLImage object.
        ImageFolder newFolder = new ImageFolder();
        newFolder.name = name;
        newFolder.path = path;
        newFolder.cover = cover;
        return newFolder;
    }
}
