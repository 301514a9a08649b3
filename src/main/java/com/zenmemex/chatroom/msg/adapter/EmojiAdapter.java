/*
 * Shows each sticker in a list item, loading its image from the URI that StickerUtil builds from
 * the sticker's category and name.
 */
package com.zenmemex.chatroom.msg.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velvaza.emojilibrary.StickerBean;
import com.velvaza.emojilibrary.StickerUtil;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseMyQuickAdapter;

import java.util.List;

public class EmojiAdapter extends BaseMyQuickAdapter<StickerBean, com.chad.library.adapter.base.BaseViewHolder> {

    public EmojiAdapter(BaseActivity context, int layoutId, @Nullable List<StickerBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, final StickerBean item) {
        ImageView emojiIconIv = (ImageView) helper.getView(R.id.emoji_icon_id);
        String uri = StickerUtil.getStickerUri(item.getCategory(), item.getName());
        // DiskCacheStrategy.NONE keeps Glide from writing these images to its disk cache, so each
        // load reads from the URI again.
        Glide.with(mContext).load(uri).diskCacheStrategy(DiskCacheStrategy.NONE).into(emojiIconIv);
    }
}
