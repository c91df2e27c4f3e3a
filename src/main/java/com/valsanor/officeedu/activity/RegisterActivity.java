/*
 * Registration screen. It binds the username, nickname, password and repeat-password inputs. Its
 * register button goes to RegisterSubmitListener, and the nav-bar "登录" text goes to
 * LoginRedirectListener. The rule text opens the bundled privacy page in the app. registerService
 * is set in onInit and is read by RegisterSubmitListener and ExchangeRequestCallback for both
 * register and the login that follows it.
 */
package com.valsanor.officeedu.activity;

import com.valsanor.officeedu.R;

import m.query.annotation.MQBindElement;
import m.query.main.MQManager;

import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.net.api.CourseApi;
import com.valsanor.officeedu.app.GoldInfoElement;

public class RegisterActivity extends AppRatingActivity {

    // 注册按钮
    @MQBindElement(R.id.btn_register)
    GoldInfoElement registerButton;

    //  用户名
    @MQBindElement(R.id.et_username)
    GoldInfoElement usernameInput;
    //  用户昵称
    @MQBindElement(R.id.et_nickname)
    GoldInfoElement nicknameInput;
    // 用户密码
    @MQBindElement(R.id.et_password)
    GoldInfoElement passwordInput;
    // 用户重复密码
    @MQBindElement(R.id.et_repassword)
    GoldInfoElement repasswordInput;

    @MQBindElement(R.id.rule)
    GoldInfoElement ruleText;


    /**
     * This must be set in onInit before any submit click reads it.
     */
    CourseApi registerService;

    // 注册跳转
    public static void open(MQManager $) {

        // The activity that hosts $ is used to start the register screen.
        BaseActivity2 activity = $.getActivity(BaseActivity2.class);

        activity.startActivityAnimate(RegisterActivity.class);
    }


    @Override
    protected void onInit() {

        registerService = ServiceFactory.createFactory($).courseApi();
        // The nav bar has an empty title.
        showNavBar("", true);

        getNavBar().setRightText("登录");
        getNavBar().setRightTextClickListener(new LoginRedirectListener(this));

        registerButton.click(new RegisterSubmitListener(this));

        ruleText.click(element -> {
            // Opens the privacy page bundled in the app's assets, passing query parameters for its
            // loading and pull behaviour.
            ServiceFactory.createFactory($).accountStore().openInApp("file:///android_asset/privacy.html?enableloadmore=0&disablePull=1");
        });
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_register;
    }

}
