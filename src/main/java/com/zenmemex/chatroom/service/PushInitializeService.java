/*
 * Empty subclass of the Getui SDK PushService; all of its behavior comes from the SDK.
 */
package com.zenmemex.chatroom.service;

import com.igexin.sdk.PushService;

public class PushInitializeService extends PushService {

}
