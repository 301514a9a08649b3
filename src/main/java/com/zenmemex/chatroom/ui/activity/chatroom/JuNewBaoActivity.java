/*
 * Screen for reporting another user: the user picks one of five fixed reasons in a three-column
 * grid, types a note, attaches up to four uploaded images, and submits. Image slots live in four
 * parallel lists indexed 0 to 3 (stored URL, preview, delete icon, container), and a slot counts
 * as filled when its delete icon is visible. Tapping a preview starts image selection with request
 * code 24577. onActivityResult uploads the first chosen image, and the upload callback stores the
 * returned URL in the first empty slot and reveals the next container. Submitting posts the
 * reason, the note and the URLs joined by "###". Removing an image, or tapping the back view, asks
 * the server to delete the uploaded files.
 */
package com.zenmemex.chatroom.ui.activity.chatroom;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseModel;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.chatroom.RoomNewThemeModel;
import com.zenmemex.chatroom.msg.module.GLImage;
import com.zenmemex.chatroom.parse.parse.ApiStringResponse;
import com.zenmemex.chatroom.ui.adapter.chatroom.JubaoItemAdapter;
import com.zenmemex.chatroom.utils.SpaceItemDecoration;
import com.zenmemex.chatroom.utils.UtilsHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JuNewBaoActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(com.zenmemex.chatroom.wwyy.R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.et_info)
    EditText etInfo;
    @Bind(R.id.iv_up_1)
    ImageView ivUp1;
    @Bind(R.id.iv_clean_1)
    ImageView ivClean1;
    @Bind(R.id.ll_up_1)
    LinearLayout llUp1;
    @Bind(R.id.iv_up_2)
    ImageView ivUp2;
    @Bind(R.id.iv_clean_2)
    ImageView ivClean2;
    @Bind(R.id.ll_up2)
    LinearLayout llUp2;
    @Bind(R.id.iv_up_3)
    ImageView ivUp3;
    @Bind(R.id.iv_clean_3)
    ImageView ivClean3;
    @Bind(R.id.ll_up3)
    LinearLayout llUp3;
    @Bind(R.id.iv_up_4)
    ImageView ivUp4;
    @Bind(R.id.iv_clean_4)
    ImageView ivClean4;
    @Bind(R.id.ll_up_4)
    LinearLayout llUp4;
    @Bind(R.id.tv_ok)
    TextView tvOk;
    @Bind(R.id.tv_text_num)
    TextView tvTextNum;
    /**
     * These are the report reasons shown by the adapter. goJubao reads them back through
     * jubaoItemAdapter.getData(), not through this field.
     */
    List<RoomNewThemeModel> list;
    JubaoItemAdapter jubaoItemAdapter;
    /**
     * Holds one entry per image slot, and an empty url marks a free slot. initView fills it with
     * four empty entries, and the other three slot lists must match it in size and order.
     */
    List<ImgUrlModel> imgUrlList = new ArrayList<>();
    List<ImageView> imageViewList;//图片
    List<ImageView> ivCleanList;//删除
    List<LinearLayout> llUpList;
    /**
     * These request codes go to the network helpers and are matched in the parse and success
     * callbacks to tell upload replies from report replies.
     */
    private static final int REQUEST_UPLOAD_ICON_CODE = 1002;
    private static final int REQUEST_GO_JUBAO = 1003;
    /**
     * Holds the id of the reported user, taken from the launching intent. If the extra is absent
     * the field becomes null, and goJubao's towowoid + "" then sends the text "null".
     */
    String towowoid = "";

    @Override
    public void initParam() {
        towowoid = getIntent().getStringExtra("towowoid");
        list = new ArrayList<>();
        // The first reason starts checked, so a report has a cause even if the user never taps the
        // grid, unless that reason is later unchecked.
        RoomNewThemeModel item1 = new RoomNewThemeModel("淫秽色情");
        item1.setIscheck(true);
        RoomNewThemeModel item2 = new RoomNewThemeModel("垃圾广告");
        RoomNewThemeModel item3 = new RoomNewThemeModel("骚扰谩骂");
        RoomNewThemeModel item4 = new RoomNewThemeModel("政治敏感");
        RoomNewThemeModel item5 = new RoomNewThemeModel("其他");
        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        list.add(item5);

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_jubao_page);
        ButterKnife.bind(this);
        // Index i of this list pairs with ivUp(i+1), ivClean(i+1) and llUp(i+1) in the three lists
        // built next. The upload and delete handlers depend on that pairing.
        imgUrlList.add(new ImgUrlModel(""));
        imgUrlList.add(new ImgUrlModel(""));
        imgUrlList.add(new ImgUrlModel(""));
        imgUrlList.add(new ImgUrlModel(""));
        imageViewList = new ArrayList<>();
        imageViewList.add(ivUp1);
        imageViewList.add(ivUp2);
        imageViewList.add(ivUp3);
        imageViewList.add(ivUp4);
        ivCleanList = new ArrayList<>();
        ivCleanList.add(ivClean1);
        ivCleanList.add(ivClean2);
        ivCleanList.add(ivClean3);
        ivCleanList.add(ivClean4);
        llUpList=new ArrayList<>();
        llUpList.add(llUp1);
        llUpList.add(llUp2);
        llUpList.add(llUp3);
        llUpList.add(llUp4);
    }

    @Override
    public void initValue() {

    }

    @Override
    public void initListener() {
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goJubao();
            }
        });

        for (int m = 0; m < ivCleanList.size(); m++) {
            // The loop index is copied into a final local so each listener keeps its own slot
            // number, because the loop variable itself cannot be captured.
            final int finalM = m;
            ivCleanList.get(m).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivCleanList.get(finalM).setVisibility(View.GONE);
                    ((View) ivCleanList.get(finalM).getParent()).setVisibility(View.GONE);
                    // delete on the server while the url is still known
                    DeleteImg(finalM);
                    // Clearing the url drops this image from goJubao's list and from the back-view
                    // cleanup. The next line restores the add-image placeholder.
                    imgUrlList.get(finalM).setUrl("");
                    imageViewList.get(finalM).setImageResource(R.drawable.ic_chatroom_pop_homepage_more_report_addimage);
                }
            });
        }

        for (int i = 0; i < imageViewList.size(); i++) {
            imageViewList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every preview starts the same selection whichever slot was tapped. The
                    // uploaded image goes to the first free slot, which is not necessarily the one
                    // tapped.
                    UtilsHelper.selectImageFromAlbum(mContext, 24577);
                }
            });
        }

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 999 tells DeleteImg to delete the URLs of all filled slots before the screen
                // closes without submitting.
                DeleteImg(999);
                finish();
            }
        });

        etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 300; for example, 12 characters gives "12/300".
                // The count is only displayed here, not enforced.
                tvTextNum.setText(s.length() + "/" + 300);
            }
        });

    }

    @Override
    public void initAdapter() {
        jubaoItemAdapter = new JubaoItemAdapter(mContext, list);
        // With three columns, the five reasons lay out as one row of three and one row of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvList.setLayoutManager(gridLayoutManager);
        rvList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, SizeUtils.dp2px(12)));
        rvList.setAdapter(jubaoItemAdapter);
    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int which, String result) throws IOException {
                // Both known codes parse to the same ApiStringResponse type. Any other code, such
                // as the 9999 delete request, yields null.
                switch (which) {
                    case REQUEST_UPLOAD_ICON_CODE:
                        ApiStringResponse uploadIconResult = JSON.parseObject(result, ApiStringResponse.class);
                        return uploadIconResult;
                    case REQUEST_GO_JUBAO:
                        ApiStringResponse goJubaoResult = JSON.parseObject(result, ApiStringResponse.class);
                        return goJubaoResult;
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int which, Object result) {
                // The loading dialog is closed for every reply, including the delete request,
                // which matches no case below.
                closeLoadingDialog();
                switch (which) {
                    case REQUEST_UPLOAD_ICON_CODE:
                        ApiStringResponse uploadIconResult = (ApiStringResponse) result;
                        if (uploadIconResult != null) {
                            if (uploadIconResult.isSuccessed()) {
                                if (!TextUtils.isEmpty(uploadIconResult.getResult())) {
                                    // Fills the first slot whose delete icon is not visible. For
                                    // example, with slots 0 and 1 filled, the URL goes to slot 2
                                    // and slot 3's container is shown; break stops after one slot.
                                    // If all four slots are filled, the URL is stored nowhere.
                                    for (int i = 0; i < imageViewList.size(); i++) {
                                        if (ivCleanList.get(i).getVisibility() != View.VISIBLE) {
                                            imgUrlList.get(i).setUrl(uploadIconResult.getResult());
                                            loadImage(uploadIconResult.getResult(), imageViewList.get(i));
                                            ivCleanList.get(i).setVisibility(View.VISIBLE);
                                            ((View) ivCleanList.get(i).getParent()).setVisibility(View.VISIBLE);
                                            if (i != imageViewList.size() - 1) {
                                                llUpList.get(i + 1).setVisibility(View.VISIBLE);
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                            // The server message is shown whenever a reply object exists, whether
                            // the upload succeeded or failed.
                            showToast(uploadIconResult.getMsg());
                        }
                        break;
                    case REQUEST_GO_JUBAO:
                        ApiStringResponse goJubaoResult = (ApiStringResponse) result;
                        if (goJubaoResult != null) {
                            if (goJubaoResult.isSuccessed()) {
                                showToast("举报成功！");
                                // Finishing after a successful report does not call DeleteImg, so
                                // the submitted images stay on the server.
                                finish();
                            } else {
                                showToast("举报失败：" + goJubaoResult.getMsg());
                            }
                        } else {
                            showToast("举报失败：服务端返回有误，请稍后重试");
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int which, int action, Exception e) {
                // Any failure, whether for the upload, the report or the delete, ends in the same
                // toast.
                closeLoadingDialog();
                showToast("服务端返回失败，请稍后再试");
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A 24577 result is used only when resultCode is RESULT_OK, while a 24578 result is used
        // whenever data is present, whatever the result code. In both cases only the first
        // selected image is uploaded.
        if (requestCode == 24577) {
            if (resultCode == RESULT_OK && data != null) {
                // The extra holds the selection as a serialized list of GLImage. A missing or
                // empty list returns here with nothing uploaded.
                ArrayList<GLImage> images = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                if (images == null || images.isEmpty()) {
                    return;
                }
                uploadIcon(images.get(0).getPath());
            }
        }else if (requestCode == 24578) {
            if (data != null) {
                ArrayList<GLImage> images = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                if (images == null || images.isEmpty()) {
                    return;
                }
                uploadIcon(images.get(0).getPath());
            }
        }
    }

    private Uri mSelectedOutImageUri;

    /**
     * Shows the loading dialog and sends the file at imgPath to the upload address under
     * REQUEST_UPLOAD_ICON_CODE, so the reply reaches that case in the callbacks.
     */
    private void uploadIcon(String imgPath) {
        showLoadingDialog(false);
        HashMap<String, String> baseParams = getBaseParams();
        File mPicFile = new File(imgPath);
        startUploadPic(InterfaceAddress.URL_USER_UPLOAD_IMG, baseParams, mPicFile, REQUEST_UPLOAD_ICON_CODE);
    }

    private void goJubao() {
        showLoadingDialog(false);
        HashMap<String, String> map = getBaseParams();
        map.put("wowo_id", mUser.getWowo_id());
        map.put("r_wowo_id", towowoid + "");
        String cause = "";
        // The cause is the name of the first checked reason. If none is checked, it stays an empty
        // string.
        for (int i = 0; i < jubaoItemAdapter.getData().size(); i++) {
            if (jubaoItemAdapter.getData().get(i).isIscheck()) {
                cause = jubaoItemAdapter.getData().get(i).getName();
                break;
            }
        }
        map.put("cause", cause);
        map.put("info", etInfo.getText().toString());
        String imgs = "";
        List<ImgUrlModel> list = new ArrayList<>();
        // Filled slots are collected first so the separators follow the number of images. For
        // example, URLs a and c in slots 0 and 2 give "a###c", with no empty pieces and no
        // trailing separator.
        for (int i = 0; i < imgUrlList.size(); i++) {
            if (!StringUtils.isEmpty(imgUrlList.get(i).getUrl())) {
                list.add(imgUrlList.get(i));
            }
        }
        for (int i = 0; i < list.size(); i++) {
            if (!StringUtils.isEmpty(list.get(i).getUrl())) {
                imgs += list.get(i).getUrl();
                if (i != list.size() - 1) {
                    imgs += "###";
                }
            }
        }
        map.put("imgs", imgs);
        startHttp("POST", InterfaceAddress.URL_GO_JUBAO, map, REQUEST_GO_JUBAO);
    }

    //删除没提交的图片
    private void DeleteImg(int pos) {
        // pos is either a slot index from 0 to 3 or 999 for all filled slots. For 999 the URLs are
        // joined with "###" exactly as goJubao joins them. For a single slot the stored url is
        // sent as it is, even when it is empty.
        HashMap<String, String> map = getBaseParams();
        String imgs = "";
        if (pos == 999) {
            List<ImgUrlModel> list = new ArrayList<>();
            for (int i = 0; i < imgUrlList.size(); i++) {
                if (!StringUtils.isEmpty(imgUrlList.get(i).getUrl())) {
                    list.add(imgUrlList.get(i));
                }
            }
            for (int i = 0; i < list.size(); i++) {
                if (!StringUtils.isEmpty(list.get(i).getUrl())) {
                    imgs += list.get(i).getUrl();
                    if (i != list.size() - 1) {
                        imgs += "###";
                    }
                }
            }
        } else {
            imgs = imgUrlList.get(pos).getUrl();
        }

        map.put("file_name", imgs);
        // Request code 9999 has no case in the callbacks, so this reply is not inspected beyond
        // closing the loading dialog.
        startHttp("POST", InterfaceAddress.URL_USER_DELETE_IMG, map, 9999);
    }

    /**
     * Holds one slot's uploaded image URL, where an empty string means the slot has no image.
     */
    public static class ImgUrlModel extends BaseModel {
        public ImgUrlModel(String url) {
            this.url = url;
        }

        String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }


}
