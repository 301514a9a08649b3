package com.zenmemex.chatroom.base;

import java.io.Serializable;

/**
 * Base of all models: Serializable so models travel in Bundles and Intents.
 * No fields or getters, so fastjson and greenDAO see no extra properties.
 */
public class BaseModel implements Serializable {
}
