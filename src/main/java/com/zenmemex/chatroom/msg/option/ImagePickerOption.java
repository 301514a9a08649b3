package com.zenmemex.chatroom.msg.option;

/**
 * Options of the image picker (ImageGridActivity / ImageTakeActivity); setters return this so
 * calls can be chained.
 */
public class ImagePickerOption {

    public enum PickType {
        Image
    }

    private PickType pickType = PickType.Image;
    private boolean multiMode = true;
    private int selectMax = 1;
    private boolean showCamera;
    private boolean crop;

    public ImagePickerOption setPickType(PickType pickType) {
        this.pickType = pickType;
        return this;
    }

    public ImagePickerOption setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
        return this;
    }

    public ImagePickerOption setSelectMax(int selectMax) {
        this.selectMax = selectMax;
        return this;
    }

    public ImagePickerOption setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public ImagePickerOption setCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public int getSelectMax() {
        return selectMax;
    }

    public boolean isShowCamera() {
        return showCamera;
    }
}
