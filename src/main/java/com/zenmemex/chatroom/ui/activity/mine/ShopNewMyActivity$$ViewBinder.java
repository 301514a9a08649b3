/*
 * Assigns ShopNewMyActivity's annotated view fields and clears them again; the field set matches
 * ShopNewActivity's, since both screens inflate activity_shop. bind finds each view by id through
 * the Finder and casts it to the field type. unbind nulls the same fields, so both lists must
 * change together.
 */
package com.zenmemex.chatroom.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmemex.chatroom.R;

public class ShopNewMyActivity$$ViewBinder<T extends com.zenmemex.chatroom.ui.activity.mine.ShopNewMyActivity>
		implements ButterKnife.ViewBinder<T> {
	/**
	 * All lookups are required, so a missing id or a view of the wrong type raises an error naming
	 * the quoted field.
	 */
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.btnBack = finder.castView((View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"),
				R.id.btn_back, "field 'btnBack'");
		target.rlBack = finder.castView((View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"),
				R.id.rl_back, "field 'rlBack'");
		target.tvMy = finder.castView((View) finder.findRequiredView(source, R.id.tv_my, "field 'tvMy'"), R.id.tv_my,
				"field 'tvMy'");
		target.rlTop = finder.castView((View) finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top,
				"field 'rlTop'");
		target.svgaHead = finder.castView((View) finder.findRequiredView(source, R.id.svga_head, "field 'svgaHead'"),
				R.id.svga_head, "field 'svgaHead'");
		target.imageHead = finder.castView((View) finder.findRequiredView(source, R.id.image_head, "field 'imageHead'"),
				R.id.image_head, "field 'imageHead'");
		// ivIcon's id is taken from the com.zenmemex.chatroom.wwyy R class, as in the field's
		// annotation.
		target.ivIcon = finder.castView((View) finder.findRequiredView(source,
				com.zenmemex.chatroom.wwyy.R.id.iv_icon, "field 'ivIcon'"),
				com.zenmemex.chatroom.wwyy.R.id.iv_icon, "field 'ivIcon'");
		target.magicIndicator = finder.castView(
				(View) finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'"),
				R.id.magic_indicator, "field 'magicIndicator'");
		target.idStickynavlayoutViewpager = finder.castView(
				(View) finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager,
						"field 'idStickynavlayoutViewpager'"),
				R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
		target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"),
				R.id.tv_title, "field 'tvTitle'");
	}

	/**
	 * After this, every view field of the target is null.
	 */
	public void unbind(T target) {
		target.btnBack = null;
		target.rlBack = null;
		target.tvMy = null;
		target.rlTop = null;
		target.svgaHead = null;
		target.imageHead = null;
		target.ivIcon = null;
		target.magicIndicator = null;
		target.idStickynavlayoutViewpager = null;
		target.tvTitle = null;
	}
}
