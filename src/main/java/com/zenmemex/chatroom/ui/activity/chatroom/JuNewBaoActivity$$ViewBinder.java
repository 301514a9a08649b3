/*
 * Copies the activity's eighteen layout views into its fields by resource id, and sets them back
 * to null on unbind. bind looks each id up in source through the finder, then casts the view to
 * the field's declared type. unbind clears the same fields in the same order, so adding a bound
 * field means adding a line to each method.
 */
package com.zenmemex.chatroom.ui.activity.chatroom;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

/**
 * The type parameter T lets one binder serve the activity or any subclass, because every field is
 * written through target.
 */
public class JuNewBaoActivity$$ViewBinder<T extends JuNewBaoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The quoted field description is passed to findRequiredView so that a missing view is
        // reported by field name. castView gets the id and description again so that a failed cast
        // can be reported the same way.
        target.rlBack = finder.castView((View) finder.findRequiredView(source,R.id.rl_back , "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
        target.rlTitle = finder.castView((View) finder.findRequiredView(source, R.id.rl_title , "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
        // The list id comes from a different R class than the other ids. It matches the @Bind
        // annotation on rvList, and both places must name the same id.
        target.rvList = finder.castView((View) finder.findRequiredView(source,com.zenmemex.chatroom.wwyy.R.id.rv_list , "field 'rvList'"), com.zenmemex.chatroom.wwyy.R.id.rv_list, "field 'rvList'");
        target.etInfo = finder.castView((View) finder.findRequiredView(source, R.id.et_info , "field 'etInfo'"), R.id.et_info, "field 'etInfo'");
        target.ivUp1 = finder.castView((View) finder.findRequiredView(source, R.id.iv_up_1 , "field 'ivUp1'"), R.id.iv_up_1, "field 'ivUp1'");
        target.ivClean1 = finder.castView((View) finder.findRequiredView(source, R.id.iv_clean_1 , "field 'ivClean1'"), R.id.iv_clean_1, "field 'ivClean1'");
        target.llUp1 = finder.castView((View) finder.findRequiredView(source,R.id.ll_up_1 , "field 'llUp1'"), R.id.ll_up_1, "field 'llUp1'");
        target.ivUp2 = finder.castView((View) finder.findRequiredView(source, R.id.iv_up_2 , "field 'ivUp2'"), R.id.iv_up_2, "field 'ivUp2'");
        target.ivClean2 = finder.castView((View) finder.findRequiredView(source,R.id.iv_clean_2 , "field 'ivClean2'"), R.id.iv_clean_2, "field 'ivClean2'");
        target.llUp2 = finder.castView((View) finder.findRequiredView(source, R.id.ll_up2 , "field 'llUp2'"), R.id.ll_up2, "field 'llUp2'");
        target.ivUp3 = finder.castView((View) finder.findRequiredView(source,R.id.iv_up_3 , "field 'ivUp3'"), R.id.iv_up_3, "field 'ivUp3'");
        target.ivClean3 = finder.castView((View) finder.findRequiredView(source,R.id.iv_clean_3 , "field 'ivClean3'"), R.id.iv_clean_3, "field 'ivClean3'");
        target.llUp3 = finder.castView((View) finder.findRequiredView(source, R.id.ll_up3 , "field 'llUp3'"), R.id.ll_up3, "field 'llUp3'");
        target.ivUp4 = finder.castView((View) finder.findRequiredView(source, R.id.iv_up_4 , "field 'ivUp4'"), R.id.iv_up_4, "field 'ivUp4'");
        target.ivClean4 = finder.castView((View) finder.findRequiredView(source,R.id.iv_clean_4 , "field 'ivClean4'"), R.id.iv_clean_4, "field 'ivClean4'");
        target.llUp4 = finder.castView((View) finder.findRequiredView(source,R.id. ll_up_4 , "field 'llUp4'"), R.id.ll_up_4, "field 'llUp4'");
        target.tvOk = finder.castView((View) finder.findRequiredView(source, R.id.tv_ok , "field 'tvOk'"), R.id.tv_ok, "field 'tvOk'");
        target.tvTextNum = finder.castView((View) finder.findRequiredView(source,R.id.tv_text_num , "field 'tvTextNum'"), R.id.tv_text_num, "field 'tvTextNum'");
    }

    @Override
    public void unbind(T target) {
        // Each bound field is nulled here so the activity stops holding its views after unbinding.
        // A field left out of this list would keep its view referenced.
        target.rlBack  = null;
        target.rlTitle  = null;
        target.rvList  = null;
        target.etInfo  = null;
        target.ivUp1  = null;
        target.ivClean1  = null;
        target.llUp1  = null;
        target.ivUp2  = null;
        target.ivClean2  = null;
        target.llUp2  = null;
        target.ivUp3  = null;
        target.ivClean3  = null;
        target.llUp3  = null;
        target.ivUp4  = null;
        target.ivClean4  = null;
        target.llUp4  = null;
        target.tvOk  = null;
        target.tvTextNum  = null;
    }
}
