/*
 * Describes one face entry with a name, a file name, a local image resource id and a number.
 */
package com.zenmemex.chatroom.model.chatroom;

import com.zenmemex.chatroom.base.BaseModel;

public class MicNewFaceModel extends BaseModel{

    String face_name;
    String file_name;

    public int getFace_img_resid() {
        return face_img_resid;
    }

    public void setFace_img_resid(int face_img_resid) {
        this.face_img_resid = face_img_resid;
    }

    int face_img_resid;
    /**
     * Leaves both names null and the resource id and number at 0.
     */
    public MicNewFaceModel() {
    }
    /**
     * number is not a parameter, so it stays 0 until setNumber is called.
     */
    public MicNewFaceModel(String face_name, String file_name,int face_img_resid) {
        this.face_name = face_name;
        this.file_name = file_name;
        this.face_img_resid=face_img_resid;
    }

    public String getFace_name() {
        return face_name;
    }
    private int number;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setFace_name(String face_name) {
        this.face_name = face_name;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }
}
