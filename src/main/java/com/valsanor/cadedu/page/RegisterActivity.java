/*
 * Registration page. onInit gets the request service used by the register listeners, sets a nav
 * bar whose right text leads to login, and wires the register button and the rule link.
 * Registration then runs in two steps through RegisterClickListener2, RegisterSubmitCallback and
 * RegisterResultCallback, which all read registerService from this page.
 */
package com.valsanor.cadedu.page;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.callback.PageCallback;

import m.query.annotation.MQBindElement;
import m.query.main.MQManager;

public class RegisterActivity extends ReviewBaseActivity {

	PageCallback registerService;
	@MQBindElement(R.id.btn_register)
	GoldElement registerButton;
	@MQBindElement(R.id.et_username)
	GoldElement usernameView;
	@MQBindElement(R.id.et_nickname)
	GoldElement nicknameView;
	@MQBindElement(R.id.et_password)
	GoldElement passwordView;
	@MQBindElement(R.id.et_repassword)
	GoldElement repasswordView;
	@MQBindElement(R.id.rule)
	GoldElement ruleView;

	public static void open(MQManager $) {
		// Requires the manager's activity to be a BaseActivity2 in order to start this page.
		$.getActivity(BaseActivity2.class).startActivityAnimate(RegisterActivity.class);
	}

	@Override
	protected void onInit() {
		registerService = ApiServiceFactory.create($).newRequestService();
		
		showNavBar("", true);
		
		getNavBar().setRightText("登录");
		getNavBar().setRightTextClickListener(new RegisterLoginClickListener(this));

		// register button click
		registerButton.click(new RegisterClickListener2(this));
		
		// Opens the privacy page bundled in the app assets through the cache helper.
		ruleView.click(element -> ApiServiceFactory.create($).newCacheHelper().openUrl("file:///android_asset/privacy.html?enableloadmore=0&disablePull=1"));
	}

	@Override
	protected int onLayout() {
		return R.layout.activity_register;
	}
}
