/*
 * Connects each annotated view field of PerfectNewUserInfoActivity to the view in its layout that
 * has the matching resource id, and clears those fields again. For each of the 21 fields, bind
 * does a lookup and then a cast into the field's declared type, so it must run after the layout is
 * set on the source. unbind sets the same 21 fields back to null so the target no longer refers to
 * the views.
 */
package com.zenmemex.chatroom.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

/**
 * Generic over T so the same code can bind subclasses of the activity; it writes the activity's
 * package-visible fields directly, so it has to stay in that activity's package.
 */
public class PerfectNewUserInfoActivity$$ViewBinder<T extends PerfectNewUserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for every lookup; each value is held only until it is cast and
    // stored in its field.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is not found, so a
    // layout lacking any of these ids stops binding at that field, and the fields assigned before
    // it stay set.
    view = finder.findRequiredView(source, R.id.view_title_tv, "field 'viewTitleTv'");
    // castView converts the view to the field's declared type, here a TextView; a view of another
    // class in the layout fails at this step, with the same description in the error.
    target.viewTitleTv = finder.castView(view, R.id.view_title_tv, "field 'viewTitleTv'");
    view = finder.findRequiredView(source, R.id.view_title_back, "field 'viewTitleBack'");
    target.viewTitleBack = finder.castView(view, R.id.view_title_back, "field 'viewTitleBack'");
    view = finder.findRequiredView(source, R.id.view_title_right_btn, "field 'viewTitleRightBtn'");
    target.viewTitleRightBtn = finder.castView(view, R.id.view_title_right_btn, "field 'viewTitleRightBtn'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_nickname_loop, "field 'tvNicknameLoop'");
    target.tvNicknameLoop = finder.castView(view, R.id.tv_nickname_loop, "field 'tvNicknameLoop'");
    view = finder.findRequiredView(source, R.id.tv_sex_loop, "field 'tvSexLoop'");
    target.tvSexLoop = finder.castView(view, R.id.tv_sex_loop, "field 'tvSexLoop'");
    // radio0 and radio1 are bound separately from their group rgSex because the activity reads and
    // sets each button's checked state directly.
    view = finder.findRequiredView(source, R.id.radio0, "field 'radio0'");
    target.radio0 = finder.castView(view, R.id.radio0, "field 'radio0'");
    view = finder.findRequiredView(source, R.id.radio1, "field 'radio1'");
    target.radio1 = finder.castView(view, R.id.radio1, "field 'radio1'");
    view = finder.findRequiredView(source, R.id.rg_sex, "field 'rgSex'");
    target.rgSex = finder.castView(view, R.id.rg_sex, "field 'rgSex'");
    view = finder.findRequiredView(source, R.id.ll_sex, "field 'llSex'");
    target.llSex = finder.castView(view, R.id.ll_sex, "field 'llSex'");
    view = finder.findRequiredView(source, R.id.tv_birthday_loop, "field 'tvBirthdayLoop'");
    target.tvBirthdayLoop = finder.castView(view, R.id.tv_birthday_loop, "field 'tvBirthdayLoop'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.iv_select_birthday, "field 'ivSelectBirthday'");
    target.ivSelectBirthday = finder.castView(view, R.id.iv_select_birthday, "field 'ivSelectBirthday'");
    view = finder.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday'");
    target.llBirthday = finder.castView(view, R.id.ll_birthday, "field 'llBirthday'");
    view = finder.findRequiredView(source, R.id.tv_sfcode_loop, "field 'tvSfcodeLoop'");
    target.tvSfcodeLoop = finder.castView(view, R.id.tv_sfcode_loop, "field 'tvSfcodeLoop'");
    // etSfcode and etNickname are both edit fields, but the activity reads text only from
    // etNickname.
    view = finder.findRequiredView(source, R.id.et_sfcode, "field 'etSfcode'");
    target.etSfcode = finder.castView(view, R.id.et_sfcode, "field 'etSfcode'");
    view = finder.findRequiredView(source, R.id.ll_sfcode, "field 'llSfcode'");
    target.llSfcode = finder.castView(view, R.id.ll_sfcode, "field 'llSfcode'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname'");
    target.etNickname = finder.castView(view, R.id.et_nickname, "field 'etNickname'");
    view = finder.findRequiredView(source, R.id.iv_clear_username, "field 'ivClearUsername'");
    target.ivClearUsername = finder.castView(view, R.id.iv_clear_username, "field 'ivClearUsername'");
    view = finder.findRequiredView(source, R.id.ll_nickname, "field 'llNickname'");
    target.llNickname = finder.castView(view, R.id.ll_nickname, "field 'llNickname'");
  }

  /**
   * Must clear every field that bind assigns; a field added to bind but not here would keep its
   * view after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.viewTitleTv = null;
    target.viewTitleBack = null;
    target.viewTitleRightBtn = null;
    target.ivHead = null;
    target.tvNicknameLoop = null;
    target.tvSexLoop = null;
    target.radio0 = null;
    target.radio1 = null;
    target.rgSex = null;
    target.llSex = null;
    target.tvBirthdayLoop = null;
    target.tvBirthday = null;
    target.ivSelectBirthday = null;
    target.llBirthday = null;
    target.tvSfcodeLoop = null;
    target.etSfcode = null;
    target.llSfcode = null;
    target.tvOk = null;
    target.etNickname = null;
    target.ivClearUsername = null;
    target.llNickname = null;
  }
}
