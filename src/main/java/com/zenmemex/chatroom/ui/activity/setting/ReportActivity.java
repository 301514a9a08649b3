/*
 * Screen where the user writes feedback text and an optional contact, attaches up to four images,
 * and submits them. Four parallel lists index slots 0 to 3: image views, clear buttons, upload
 * rows and uploaded URL models. Tapping an image records its slot in click_index and opens the
 * album, and onActivityResult uploads the picked file. The upload reply writes the returned URL
 * into that slot, shows its clear button and reveals the next row. Clearing a slot asks the server
 * to delete that file, and submitting posts the text with the filled URLs joined by ###.
 */
package com.zenmemex.chatroom.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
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
import com.blankj.utilcode.util.StringUtils;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.msg.module.GLImage;
import com.zenmemex.chatroom.parse.parse.ApiStringResponse;
import com.zenmemex.chatroom.ui.activity.chatroom.JuNewBaoActivity;
import com.zenmemex.chatroom.utils.UtilsHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReportActivity extends BaseActivity {


    /**
     * Request codes passed to startUploadPic and startHttp. mCallback switches on them to choose
     * how each reply is parsed and handled.
     */
    private static final int REQUEST_UPLOAD_ICON_CODE = 1002;
    private static final int REQUEST_GO_JUBAO = 1003;
    /**
     * Slot index 0 to 3 of the image being picked or uploaded. It is set on tap, read when the
     * upload reply arrives, and put back to 999 once the pick is cancelled or the upload ends.
     */
    int click_index = 999;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_ok)
    TextView tvOk;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.tv_text_num)
    TextView tvTextNum;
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
    /**
     * Filled in initView in slot order, so index i in every list refers to the same image slot,
     * and each listener captures that index.
     */
    List<ImageView> imageViewList;
    List<ImageView> ivCleanList;
    List<LinearLayout> llUpList;

    @Bind(R.id.et_id)
    EditText etId;
    /**
     * One URL model per slot, where an empty URL marks a free slot. initView adds four entries, so
     * get(click_index) and get(finalI) stay in range for slots 0 to 3.
     */
    List<JuNewBaoActivity.ImgUrlModel> imgUrlList=new ArrayList<>();

    @Override
    public void initParam() {

    }

    @Override
    public void initView() {
        // setContentView must come before ButterKnife.bind so the annotated ids resolve against
        // this layout. The lists built below read those bound fields.
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        // Four empty placeholders, one per slot, keep imgUrlList the same length as the view
        // lists.
        imgUrlList.add(new JuNewBaoActivity.ImgUrlModel(""));
        imgUrlList.add(new JuNewBaoActivity.ImgUrlModel(""));
        imgUrlList.add(new JuNewBaoActivity.ImgUrlModel(""));
        imgUrlList.add(new JuNewBaoActivity.ImgUrlModel(""));
        imageViewList=new ArrayList<>();
        imageViewList.add(ivUp1);
        imageViewList.add(ivUp2);
        imageViewList.add(ivUp3);
        imageViewList.add(ivUp4);
        ivCleanList=new ArrayList<>();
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
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String response) throws IOException {
                // Both known request codes parse to ApiStringResponse. Any other code, such as the
                // 9999 that DeleteImg uses, parses to null.
                switch (requestCode) {
                    case REQUEST_UPLOAD_ICON_CODE:
                        return JSON.parseObject(response, ApiStringResponse.class);
                    case REQUEST_GO_JUBAO:
                        return JSON.parseObject(response, ApiStringResponse.class);
                    default:
                        return null;
                }
            }

            @Override
            public void onSuccessCallback(int requestCode, Object result) {
                // The loading dialog is closed before any branch, so it also closes for replies
                // that no case handles.
                closeLoadingDialog();
                switch (requestCode) {
                    case REQUEST_UPLOAD_ICON_CODE:
                        if (result != null) {
                            ApiStringResponse response = (ApiStringResponse) result;
                            if (response != null) {
                                // Only a successful reply with a non-empty URL fills the slot. For
                                // example, with click_index 1, slot 1 gets the URL and image, and
                                // llUpList index 2 (llUp3) becomes visible. With click_index 3
                                // there is no next row.
                                if (response.isSuccessed()&&!TextUtils.isEmpty(response.getResult())) {
                                    imgUrlList.get(click_index).setUrl(response.getResult());
                                    loadImage(response.getResult(),imageViewList.get(click_index));
                                    ivCleanList.get(click_index).setVisibility(View.VISIBLE);
                                    ((View) ivCleanList.get(click_index).getParent()).setVisibility(View.VISIBLE);
                                    // reveal the next upload slot
                                    if (click_index!=imageViewList.size()-1){
                                        llUpList.get(click_index+1).setVisibility(View.VISIBLE);
                                    }
                                    click_index=999;
                                }
                                // The server message is shown whatever the outcome, and
                                // click_index returns to 999 so another slot can be tapped.
                                showToast(response.getMsg());
                                click_index=999;
                            }
                        }
                        break;
                    case REQUEST_GO_JUBAO:
                        {
                            ApiStringResponse response = (ApiStringResponse) result;
                            if (response != null) {
                                // On success the activity closes. On failure it stays open, so the
                                // text and images are still there for another try.
                                if (response.isSuccessed()) {
                                    showToast("提交成功！");
                                    finish();
                                } else {
                                    showToast("提交失败：" + response.getMsg());
                                }
                            } else {
                                showToast("提交失败：" + "服务端返回有误，请稍后重试");
                            }
                        }
                        break;
                }
            }

            @Override
            public void onFailureCallback(int requestCode, int resultCode, Exception e) {
                closeLoadingDialog();
                // Only an upload failure frees the pending slot. A failed submit leaves
                // click_index unchanged.
                if (requestCode==REQUEST_UPLOAD_ICON_CODE){
                    click_index=999;
                }
                showToast("服务端返回失败，请稍后再试");
            }
        };
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initListener() {
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the feedback text is required; the contact and images may be empty.
                if (!StringUtils.isEmpty(etInfo.getText().toString())){
                    goJubao();
                }else {
                    showToast("反馈内容不得为空");
                }

            }
        });
        for (int i=0;i<ivCleanList.size();i++){
            // The listener needs an effectively final copy of the loop index, so each clear button
            // acts on its own slot.
            final int finalI = i;
            ivCleanList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // DeleteImg reads this slot's URL, so it must run before setUrl clears it;
                    // otherwise the delete request would carry an empty name. The slot then shows
                    // the add-image drawable again.
                    DeleteImg(finalI);
                    ivCleanList.get(finalI).setVisibility(View.GONE);
                    ((View) ivCleanList.get(finalI).getParent()).setVisibility(View.GONE);
                    imgUrlList.get(finalI).setUrl("");
                    imageViewList.get(finalI).setImageResource(R.drawable.ic_chatroom_pop_homepage_more_report_addimage);
                }
            });
        }
        for (int i=0;i<imageViewList.size();i++){
            final int finalI = i;
            imageViewList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 999 means no image selection is pending
                    if (click_index==999){
                        // The slot is recorded before the album opens so the later result and
                        // upload reply land in it. 24577 is the same code that onActivityResult
                        // checks.
                        click_index= finalI;
                        UtilsHelper.selectImageFromAlbum(mContext, 24577);
                    }
                }
            });
        }
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing 999 asks the server to delete every uploaded image before the screen
                // closes without submitting.
                DeleteImg(999);
                finish();
            }
        });
        etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, after 12 characters the counter reads 12/300.
                tvTextNum.setText(editable.length()+"/300");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with a non-empty image list goes on to upload the first picked image.
        // Every other path through this branch frees the slot.
        if (requestCode == 24577) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    final ArrayList<GLImage> images = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                    if (images == null || images.isEmpty()) {
                        click_index = 999;
                        return;
                    }
                    uploadIcon(images.get(0).getPath());
                    return;
                }
            }
            // nothing was picked, allow choosing again
            click_index = 999;
        }else if (requestCode == 24578){
            // A 24578 result uploads the first image without checking resultCode and leaves
            // click_index unchanged.
            if (data != null) {
                final ArrayList<GLImage> images = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
                if (images == null || images.isEmpty()) return;
                uploadIcon(images.get(0).getPath());
            }
        }
    }

    private void uploadIcon(String path) {
        // Posts the file at path with the base params under REQUEST_UPLOAD_ICON_CODE. Either
        // callback closes the dialog shown here.
        showLoadingDialog(false);
        final HashMap params = getBaseParams();
        File file = new File(path);
        String url = InterfaceAddress.URL_USER_UPLOAD_IMG;
        startUploadPic(url, params, file, REQUEST_UPLOAD_ICON_CODE);
    }

    /**
     * 反馈举报
     */
    private void goJubao() {
        showLoadingDialog(false);
        HashMap params = getBaseParams();
        // The body carries the user's wowo_id, the feedback text, the contact field and the joined
        // image URLs.
        params.put("wowo_id",mUser.getWowo_id());
        params.put("info",etInfo.getText().toString());
        params.put("contact",etId.getText().toString());
        String imgs="";
        // Empty slots are dropped first so the separator count matches the image count. For
        // example, slots [a, "", b, ""] give list [a, b] and imgs "a###b", and with no images imgs
        // stays "".
        List<JuNewBaoActivity.ImgUrlModel> list=new ArrayList<>();
        for (int i=0;i<imgUrlList.size();i++){
            if (!StringUtils.isEmpty(imgUrlList.get(i).getUrl())){
                list.add(imgUrlList.get(i));
            }
        }
        // join the uploaded image urls with "###"
        for (int i=0;i<list.size();i++){
            if (!StringUtils.isEmpty(list.get(i).getUrl())){
                imgs+=list.get(i).getUrl();
                if (i!=list.size()-1){
                    imgs+="###";
                }
            }
        }
        params.put("imgs",imgs);
        String url = InterfaceAddress.URL_GO_REPORT;
        // The reply comes back to the REQUEST_GO_JUBAO case in onSuccessCallback, which closes the
        // screen on success.
        startHttp("POST", url, params,REQUEST_GO_JUBAO);
    }

    private void DeleteImg(int index) {
        // Builds file_name and posts it with code 9999. The parse callback maps that code to null
        // and no success case matches it, so a reply only closes the loading dialog. A failure
        // still shows the generic toast.
        HashMap params = getBaseParams();
        String url = InterfaceAddress.URL_USER_DELETE_IMG;
        String fileName="";
        // 999 deletes every uploaded image, otherwise only the one at index
        if (index==999){
            List<JuNewBaoActivity.ImgUrlModel> list=new ArrayList<>();
            for (int i=0;i<imgUrlList.size();i++){
                if (!StringUtils.isEmpty(imgUrlList.get(i).getUrl())){
                    list.add(imgUrlList.get(i));
                }
            }
            // Same skip-then-join as goJubao: slots [a, "", b, ""] give file_name "a###b".
            for (int i=0;i<list.size();i++){
                if (!StringUtils.isEmpty(list.get(i).getUrl())){
                    fileName+=list.get(i).getUrl();
                    if (i!=list.size()-1){
                        fileName+="###";
                    }
                }
            }
        }else {
            // For a single slot, that index's stored URL is sent unchanged.
            fileName=imgUrlList.get(index).getUrl();
        }
        params.put("file_name",fileName);
        startHttp("POST", url, params,9999);
    }
}
