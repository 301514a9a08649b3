/*
 * Maps three bracketed text tokens to drawable resource IDs, so text containing a token can be
 * shown with the matching icon. The static block fills the shared map once, when the class loads.
 */
package com.zenmemex.chatroom.utils;

import com.zenmemex.chatroom.R;

import java.util.HashMap;
import java.util.Map;

public class FaceData {

	/**砖石*/
	public final static String zuanshi = "[:钻石]";
	/**金币*/
	public final static String jinbi = "[:金币]";
	/**积分*/
	public final static String jifen = "[:水晶]";


	public static Map<String, Integer> gifFaceInfo = new HashMap<String, Integer>();

	static {

		addString(gifFaceInfo, zuanshi,R.drawable.zuanshi_icon);
		addString(gifFaceInfo, jinbi,R.drawable.jinbi_icon);
		addString(gifFaceInfo, jifen,R.drawable.jifen_icon);

	}

	private static void addString(Map<String, Integer> gifFaceInfo2,
			String string, int shshend_error) {
		// Puts the token as key and the resource ID as value; a repeated token replaces the
		// earlier ID.
		gifFaceInfo2.put(string, shshend_error);
	}

}
