/*
 * Keeps one shared StickerManager and a static list of stickers read from the asset folder. The
 * first loadStickerData call lists the files and caches the result; every later call returns that
 * same list whatever folder name it is given.
 */
package com.velvaza.emojilibrary;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StickerManager {

    public static StickerManager mChartletManager;

    private static List<StickerBean> mList;

    public static StickerManager getInstance() {
        if (mChartletManager == null) {
            mChartletManager = new StickerManager();
        }
        return mChartletManager;
    }

    public List<StickerBean> loadStickerData(Context context,String folderName) {
        if (mList == null) {
            mList = new ArrayList<>();
            AssetManager assets = context.getResources().getAssets();
            try {
                // Each file name in the folder becomes one StickerBean tagged with the folder
                // name; on an IOException the list stays as filled so far, and it is still cached.
                for (String str : assets.list(EmojiConstant.FOLDER_NAME+"/"+folderName)) {
                    StickerBean sticker = new StickerBean(folderName,str);
                    mList.add(sticker);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mList;
    }
}
