/*
 * A BaseModel subclass holding one age_group string; the no-argument constructor leaves it null
 * until setAge_group assigns it.
 */
package com.zenmemex.chatroom.model;

import com.zenmemex.chatroom.base.BaseModel;

public class AgeGroupModel extends BaseModel {
    String age_group;

    public AgeGroupModel(String age_group) {
        this.age_group = age_group;
    }

    public AgeGroupModel() {
    }

    public String getAge_group() {
        return age_group;
    }

    public void setAge_group(String age_group) {
        this.age_group = age_group;
    }
}
