/*
 * Feeds one page's slice of stickers into a grid, one ImageView per cell. getView reuses recycled
 * cells through a ViewHolder kept in the view tag and asks Glide to load each sticker from the
 * asset URI built by StickerUtil.
 */
package com.velvaza.emojilibrary;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class StickerViewAdapter extends BaseAdapter {

    private List<StickerBean> mData;
    private Context mContext;

    public StickerViewAdapter(Context context, List<StickerBean> mData) {
        this.mContext = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty so the grid shows no cells.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public StickerBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since the list has no other stable key.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated and its ImageView stored in the tag only when there is nothing to
        // recycle; otherwise the stored holder avoids another lookup.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_face, null);
            holder.iv = (ImageView) convertView.findViewById(R.id.face_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null entry leaves the cell's ImageView untouched and loads nothing.
        if(mData.get(position)!=null){
            String url = StickerUtil.getStickerUri(mData.get(position).getCategory(),mData.get(position).getName());
            Log.e("xxx","----->url="+url);
            // Disk caching is turned off, so each image is read from the assets whenever it is not
            // already in memory.
            Glide.with(mContext).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.iv);

        }

        return convertView;
    }

    class ViewHolder {
        ImageView iv;

    }
}
