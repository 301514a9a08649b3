package com.zenmemex.chatroom.msg.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;

import com.zenmemex.chatroom.msg.base.ImageBaseActivity;
import com.zenmemex.chatroom.msg.module.GLImage;
import com.zenmemex.chatroom.msg.share.Constant;
import com.zenmemex.chatroom.msg.share.FileUtil;
import com.zenmemex.chatroom.msg.share.StorageType;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 拍照：has the camera app take a photo into the gallery, copies it into the message image folder
 * and finishes with RESULT_OK and an ArrayList<GLImage> of that one file in "extra_result_items".
 * Cancelled or failed: RESULT_CANCELED without data. Shows no views of its own.
 */
public class ImageTakeActivity extends ImageBaseActivity {

    private static final String KEY_PHOTO_URI = "photo_uri";
    private Uri photoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getParcelable(KEY_PHOTO_URI) != null) {
            // Recreated while the camera was open: its result is still to come.
            photoUri = savedInstanceState.getParcelable(KEY_PHOTO_URI);
            return;
        }
        if (checkPermission(Manifest.permission.CAMERA)) {
            takePhoto();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, Constant.REQUEST_PERMISSION_CAMERA);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_PHOTO_URI, photoUri);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Constant.REQUEST_PERMISSION_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                cancel("没有相机权限");
            }
        }
    }

    private void takePhoto() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
            photoUri = null;
        }
        if (photoUri == null) {
            cancel("无法保存照片");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, Constant.REQUEST_CODE_TAKE);
        } catch (ActivityNotFoundException e) {
            getContentResolver().delete(photoUri, null, null);
            photoUri = null;
            cancel("没有可用的相机");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != Constant.REQUEST_CODE_TAKE) {
            return;
        }
        String path = resultCode == RESULT_OK ? copyPhoto() : null;
        if (path == null) {
            if (photoUri != null) {
                getContentResolver().delete(photoUri, null, null);
            }
            cancel(null);
            return;
        }
        ArrayList<GLImage> result = new ArrayList<>();
        result.add(new GLImage(path));
        Intent intent = new Intent();
        intent.putExtra(Constant.EXTRA_RESULT_ITEMS, result);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Copies the taken photo to a readable file of the message image folder; null when there is
     * nothing to copy.
     */
    private String copyPhoto() {
        String path = FileUtil.getWritePath(this, "IMG_" + System.currentTimeMillis() + ".jpg", StorageType.TYPE_IMAGE);
        InputStream in = null;
        OutputStream out = null;
        long total = 0;
        try {
            in = getContentResolver().openInputStream(photoUri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(path);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                total += len;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return total > 0 ? path : null;
    }

    private void cancel(String reason) {
        if (reason != null) {
            showToast(reason);
        }
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void clearRequest() {
        // Nothing is loaded on this screen.
    }

    @Override
    public void clearMemoryCache() {
        // Nothing is cached by this screen.
    }
}
