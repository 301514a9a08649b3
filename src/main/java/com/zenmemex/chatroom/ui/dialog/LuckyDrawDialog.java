/*
 * A room dialog where the user picks a draw count, spends diamonds on a draw request, watches an
 * SVGA animation and then sees the last gift returned. The constructor inflates and binds the
 * layout and wires the buttons: the minus and plus buttons and the text watcher keep draw_number
 * in step with evNumber. The start button calls draw(), which posts the request with code
 * URL_DRAW. The callback built in initNetCallback parses the reply, stores giftModelList, updates
 * the balance and calls start(). When the animation finishes, the start button is enabled again,
 * the last gift is shown and DrawCompleteEvent is posted.
 */
package com.zenmemex.chatroom.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.base.BaseActivity;
import com.zenmemex.chatroom.base.BaseDialog;
import com.zenmemex.chatroom.constant.InterfaceAddress;
import com.zenmemex.chatroom.event.chatroom.DrawCompleteEvent;
import com.zenmemex.chatroom.event.chatroom.DrawLuckyEvent;
import com.zenmemex.chatroom.interfaces.DialogOKCallBack;
import com.zenmemex.chatroom.interfaces.NetAndParseCallback;
import com.zenmemex.chatroom.model.chatroom.DrawGiftModel;
import com.zenmemex.chatroom.model.chatroom.DrawNewModel;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.parse.parse.ApiObjResponse;
import com.zenmemex.chatroom.ui.activity.ToNewWebActivity;
import com.zenmemex.chatroom.ui.activity.pay.PayCoinActivity;
import com.zenmemex.chatroom.utils.EventUtil;
import com.zenmemex.chatroom.utils.InputFilterMinMax;
import com.zenmemex.chatroom.utils.UmengEventUtils;
import com.zenmemex.chatroom.utils.UtilsHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LuckyDrawDialog extends BaseDialog {
    /**
     * Inflated once in the constructor and only installed as content in onCreate, so the bound
     * fields exist before the dialog is first shown.
     */
    private final View mView;
    /**
     * Sent as the room_id parameter with every draw request.
     */
    private  String room_id;

    /**
     * These fields are filled by the ViewBinder when ButterKnife.bind runs in the constructor.
     */
    @Bind(R.id.ev_number)
    EditText evNumber;
    @Bind(R.id.iv_reduction)
    ImageView ivReduction;
    @Bind(R.id.iv_add)
    ImageView ivAdd;
    @Bind(R.id.bv_start)
    Button bvStart;
    @Bind(R.id.rl_close)
    RelativeLayout rlClose;
    @Bind(R.id.tv_diamond_num)
    TextView tv_diamond_num;
    @Bind(R.id.iv_paihan)
    ImageView iv_paihan;
    @Bind(R.id.im_1_hezi)
    ImageView im_1_hezi;
    @Bind(R.id.im_1_hezi_liwu)
    ImageView im_1_hezi_liwu;
    @Bind(R.id.tv_guizeng)
    TextView tv_guizeng;
    @Bind(R.id.lv_number)
    LinearLayout lvNumber;
    @Bind(R.id.svga_head)
    SVGAImageView svgaHead;

    /**
     * The count of draws requested. It starts at 1 and is changed by the minus and plus buttons
     * and by typing, and draw() sends it as "number".
     */
    private int draw_number = 1;
    /**
     * Request code that links the startHttp call in draw() to the parse and result branches in
     * mCallback.
     */
    private static final int URL_DRAW = 2020;

    /**
     * Created at the end of the constructor and used by start() to decode the animation asset.
     */
    private SVGAParser parserHead;
    /**
     * Gifts from the last successful draw. When it is non-null, a previous result is on screen and
     * the start button first hides it.
     */
    private List<DrawGiftModel> giftModelList;

    public LuckyDrawDialog(@NonNull final BaseActivity context, String room_id) {
        super(context);
        this.room_id = room_id;
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_lucky_draw, null);
        // Must run before the listeners below are attached; until it does, every bound field is
        // still null.
        ButterKnife.bind(this, mView);

        // Steps down by 10 but never below 1: 25 becomes 15, 7 becomes 1, and at 1 the tap is
        // ignored.
        ivReduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (draw_number == 1) {
                    return;
                }
                if(draw_number>10){
                    draw_number = draw_number - 10;
                    evNumber.setText("" + draw_number);
                } else {
                    draw_number = 1;
                    evNumber.setText("" + draw_number);
                }
            }
        });
        // Steps up by 10. The check comes before the addition, so 190 becomes 200, and once the
        // count is 200 or more further taps do nothing.
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (draw_number >= 200) {
                    return;
                }
                draw_number = draw_number + 10;
                evNumber.setText("" + draw_number);
            }
        });

        bvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the previous reveal and closes the keyboard; any exception here is
                // printed so that the draw check below still runs.
                try {
                    if (giftModelList != null) {
                        im_1_hezi_liwu.setVisibility(View.INVISIBLE);
                        im_1_hezi.setBackgroundResource(R.mipmap.paopao);
                    }
                    lvNumber.setFocusable(true);
                    lvNumber.setFocusableInTouchMode(true);
                    boolean inputStatus = UtilsHelper.isInputMethodShowing(mContext);
                    if (inputStatus) {
                        UtilsHelper.hideIMM(mContext, evNumber);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The comparison is strict, so a balance of 10 with a count of 10 opens the
                // recharge prompt instead of drawing.
                if(mContext.getUser_2().getDiamond_num() > draw_number){
                    draw();
                    // Disabled after the request is sent; it is re-enabled by a rejected response,
                    // a reply with no gifts, a request failure, or the end of the animation in start().
                    bvStart.setClickable(false);
                    bvStart.setBackgroundResource(R.mipmap.a3k_false);
                } else {
                    // The OK choice opens PayCoinActivity and closes this dialog; cancel only
                    // closes the prompt.
                    new OkAndCancelDialog(mContext, "你的钻石余额不足", "去充值", new DialogOKCallBack() {
                        @Override
                        public void onClickOK() {
                            mContext.launchActivity(PayCoinActivity.class);
                            dismiss();
                        }

                        @Override
                        public void onClickCancel() {
                        }
                    }).show();
                }
            }
        });

        evNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Reparses the whole field after each edit. Empty or unparsable text resets the count
            // to 1, so draw_number is never left holding a stale value.
            @Override
            public void afterTextChanged(Editable s) {
                String strNum = evNumber.getText().toString();
                if (!TextUtils.isEmpty(strNum)) {
                    try {
                        draw_number = Integer.parseInt(UtilsHelper.replaceBlank(strNum));
                    } catch (Exception e) {
                        e.printStackTrace();
                        draw_number = 1;
                    }
                } else {
                    draw_number = 1;
                }
            }
        });

        // Despite the field's name, this opens the instructions page in ToNewWebActivity without a
        // title bar and does not dismiss the dialog.
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ToNewWebActivity.class);
                intent.putExtra("title", "开魔盒说明");
                intent.putExtra("url", InterfaceAddress.URL_LUCKY_DRAW_INSTRUCTIONS);
                intent.putExtra("need_title", false);
                mContext.launchActivity(intent);
            }
        });

        //排行榜
        iv_paihan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ToNewWebActivity.class);
                intent.putExtra("title", "排行榜");
                intent.putExtra("url", InterfaceAddress.URL_BUBBLE_CONSUMPTION);
                intent.putExtra("need_title", false);
                mContext.launchActivity(intent);
            }
        });
        //规则
        tv_guizeng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ToNewWebActivity.class);
                intent.putExtra("title", "打泡泡说明");
                intent.putExtra("url", InterfaceAddress.URL_LUCKY_DRAW_INSTRUCTIONS);
                intent.putExtra("need_title", false);
                mContext.launchActivity(intent);
            }
        });

        setListener();
        // Shows the starting count of 1; this also fires the text watcher, which parses it back
        // into draw_number.
        evNumber.setText("" + draw_number);
        tv_diamond_num.setText("" + mContext.getUser_2().getDiamond_num());
        try {
            // Limits typed input with InputFilterMinMax, using bounds 1 and 200, and brings up the
            // phone-style numeric keypad.
            evNumber.setFilters(new InputFilter[]{new InputFilterMinMax("1", "200")});
            evNumber.setInputType(InputType.TYPE_CLASS_PHONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        parserHead = new SVGAParser(mContext);
    }

    /**
     * Writes the count back to evNumber before sending it, so the field shows exactly what is
     * requested. The reply arrives in mCallback under URL_DRAW.
     */
    private void draw() {
        evNumber.setText("" + draw_number);
        HashMap<String, String> params = getBaseParams();
        params.put("wowo_id", mContext.getUser_2().getWowo_id());
        params.put("expend", "1");
        params.put("number", "" + draw_number);
        params.put("room_id",room_id);
        startHttp("POST", InterfaceAddress.URL_DRAW, params, URL_DRAW);
    }

    /**
     * Strips every tab, carriage return, newline and whitespace run, so " 1 2\n" becomes "12". A
     * null input gives "".
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\t|\r|\n|\\s*");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * If the host activity has no window, it returns before setting content, and the dialog stays
     * empty.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mContext.getWindow() == null) {
            return;
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(mView);

    }

    @Override
    public void initNetCallback() {
        mCallback = new NetAndParseCallback() {
            @Override
            public Object onParseCallback(int requestCode, String content) throws IOException {
                // Only draw replies are parsed, into ApiObjResponse<DrawNewModel>; any other code
                // yields null.
                if (requestCode == URL_DRAW) {
                    return JSON.parseObject(content, new TypeReference<ApiObjResponse<DrawNewModel>>() {});
                }
                return null;
            }

            @Override
            public void onSuccessCallback(int requestCode, Object obj) {
                // A successful reply with gifts posts DrawLuckyEvent and starts the animation. The
                // button then stays disabled until onFinished, whereas an empty gift list
                // re-enables it at once.
                if (requestCode == URL_DRAW) {
                    ApiObjResponse response = (ApiObjResponse) obj;
                    if (response != null && response.isSuccessed()) {
                        DrawNewModel drawNewModel = (DrawNewModel) response.getResult();
                        giftModelList = drawNewModel.getGiftData();
                        UserModel userinfo = drawNewModel.getUserinfo();
                        if (giftModelList != null && giftModelList.size() > 0) {
                            EventUtil.post(new DrawLuckyEvent(giftModelList));
                            start();
                        } else if (bvStart != null) {
                            bvStart.setClickable(true);
                            bvStart.setBackgroundResource(R.mipmap.a3k);
                        }
                        // The server's balances overwrite the cached user, and the label is
                        // refreshed from that cache.
                        if (userinfo != null) {
                            mContext.getUser_2().setDiamond_num(userinfo.getDiamond_num());
                            mContext.getUser_2().setCoin_num(userinfo.getCoin_num());
                            tv_diamond_num.setText("" + mContext.getUser_2().getDiamond_num());
                        }
                    } else {
                        if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                            showToast(response.getMsg());
                        }
                        if(bvStart != null){
                            bvStart.setClickable(true);
                        }
                    }
                }
            }

            // On transport or parse failure, it shows a toast, re-enables the button and reports
            // the request code, result code and exception text to Umeng under "luckDrawDialog".
            @Override
            public void onFailureCallback(int requestCode, int resultCode, Exception e) {
                showToast("抽奖失败，请稍候重试");
                if(bvStart != null){
                    bvStart.setClickable(true);
                }
                try {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("requestCode", requestCode + "");
                    map.put("responseCode", resultCode + "");
                    map.put("Exception", e.toString() + "");
                    UmengEventUtils.onEvent(mContext, "luckDrawDialog", map);
                } catch (Exception e2) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Decoding runs through a callback, so the view may already be unbound when it completes;
     * onComplete returns early if svgaHead is null.
     */
    public void start() {
        try {
            svgaHead.setVisibility(View.VISIBLE);
            parserHead.decodeFromAssets("bubble_pack.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    if (svgaHead == null){
                        return;
                    }
                    tryCatchSVGA(videoItem, svgaHead);
                    svgaHead.setCallback(new SVGACallback() {
                        @Override
                        public void onStep(int i, double v) {

                        }

                        @Override
                        public void onRepeat() {

                        }

                        @Override
                        public void onPause() {

                        }

                        // Ends the cycle that the start button began. It restores the button,
                        // removes the animation and shows the image of the last gift; with three
                        // gifts, index 2 is loaded.
                        @Override
                        public void onFinished() {
                            try {
                                if(bvStart != null){
                                    bvStart.setClickable(true);
                                }
                                bvStart.setBackgroundResource(R.mipmap.a3k);
                                svgaHead.destroyDrawingCache();
                                svgaHead.stopAnimation(true);
                                svgaHead.setVisibility(View.GONE);

                                if (giftModelList != null) {
                                    im_1_hezi_liwu.setVisibility(View.VISIBLE);
                                    im_1_hezi.setBackgroundResource(R.mipmap.paopao_kaihezi);
                                    mContext.loadImage(giftModelList.get(giftModelList.size() - 1).getImg(), im_1_hezi_liwu, R.color.main_touming_color);
                                }
                                // Posted only after the reveal, so listeners see the draw as
                                // finished once the gift is displayed.
                                EventUtil.post(new DrawCompleteEvent());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

                @Override
                public void onError() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the decoded entity in a drawable and starts playback; any failure is printed and not
     * passed on.
     */
    private void tryCatchSVGA(SVGAVideoEntity svgaVideoEntity, SVGAImageView view) {
        try {
            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
            view.setImageDrawable(drawable);
            view.startAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the keyboard, if it is showing, before the dialog's window goes away.
     */
    @Override
    public void dismiss() {
        if (UtilsHelper.getIMMStatus(mContext)) {
            if (evNumber != null) {
                UtilsHelper.hideIMM(mContext, evNumber);
            }
        }
        super.dismiss();
    }


    private void setListener() {

    }

}
