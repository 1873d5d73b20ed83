/*
 * Reuses CollectionActivity's list page, passing its own layout, title string and five text
 * arguments to the superclass constructor.
 */
package com.sylaza.weipinhui.activity;

import com.sylaza.weipinhui.R;

/**
 * 我的众筹：用户参与的众筹项目，已筹金额和进度（与我的收藏同一个列表页）。
 */
public class MyCrowdfundingActivity extends CollectionActivity {
	public MyCrowdfundingActivity() {
		super(R.layout.activity_my_crowdfunding, R.string.mine_page_my_groupon, "GetCrowdfundingList", "crowdfunding",
				"title", "raisedAmount", "progress");
	}
}
