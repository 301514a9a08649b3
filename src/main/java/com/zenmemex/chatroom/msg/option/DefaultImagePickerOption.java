package com.zenmemex.chatroom.msg.option;

import com.zenmemex.chatroom.msg.share.Constant;

/**
 * Gives a fresh option set with the picker defaults: images, several at once (up to
 * PICK_IMAGE_COUNT), camera tile shown, no crop.
 */
public class DefaultImagePickerOption {

    public static ImagePickerOption getInstance() {
        return new ImagePickerOption()
                .setPickType(ImagePickerOption.PickType.Image)
                .setMultiMode(true)
                .setSelectMax(Constant.PICK_IMAGE_COUNT)
                .setShowCamera(true)
                .setCrop(false);
    }
}
