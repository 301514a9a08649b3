/*
 * fastjson PropertyFilter that keeps a property only when its name is source, type or action, and
 * drops all others.
 */
package com.zenmemex.chatroom.event.ad;

import com.alibaba.fastjson.serializer.PropertyFilter;

public class AdEventPropertyFilter implements PropertyFilter {

    @Override
    public boolean apply(Object object, String name, Object value) {
        switch (name) {
            case "source":
            case "type":
            case "action":
                return true;
            default:
                return false;
        }
    }
}
