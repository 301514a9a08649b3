package com.zenmemex.chatroom.msg.share;

import com.zenmemex.chatroom.msg.option.DefaultImagePickerOption;
import com.zenmemex.chatroom.msg.option.ImagePickerOption;

/**
 * Holds the options of the next picker screen and the image loader the picker pages use.
 */
public class ImagePicker {
    private static ImagePicker instance;
    private ImagePickerOption option;
    private ImageLoader imageLoader = new GlideImageLoader();

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public void setOption(ImagePickerOption option) {
        this.option = option;
    }

    /**
     * The options last set, or the defaults when none were set.
     */
    public ImagePickerOption getOption() {
        if (option == null) {
            option = DefaultImagePickerOption.getInstance();
        }
        return option;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
