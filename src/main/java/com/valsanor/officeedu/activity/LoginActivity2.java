/*
 * Two-step login and sign-up screen. The next button (NextButtonListener) checks whether the
 * account exists, and AccountCheckCallback then shows the password step and sets registered. The
 * auth button (AuthButtonListener) either calls login or registers the account, and
 * RegisterCallback logs in with the same credentials on success. LoginCallback finishes the screen
 * after a successful login.
 */
package com.valsanor.officeedu.activity;

import com.valsanor.officeedu.R;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.app.GoldInfoElement;
import com.valsanor.officeedu.net.api.CourseApi;

import m.query.annotation.MQBindElement;

/**
 * 登录
 */
public class LoginActivity2 extends AppRatingActivity{

    public static void launch(BaseActivity2 activity) {
        //开启Activity
        activity.startActivityAnimate(LoginActivity3.class);
    }

    @MQBindElement(R.id.ll_next)
    GoldInfoElement nextLayout;

    @MQBindElement(R.id.et_user_account)
    GoldInfoElement accountInput;

    @MQBindElement(R.id.et_user_password)
    GoldInfoElement passwordInput;

    @MQBindElement(R.id.et_user_nickname)
    GoldInfoElement nicknameInput;

    @MQBindElement(R.id.et_user_repassword)
    GoldInfoElement repasswordInput;

    @MQBindElement(R.id.ll_nickname)
    GoldInfoElement nicknameLayout;

    @MQBindElement(R.id.ll_repassword)
    GoldInfoElement repasswordLayout;

    @MQBindElement(R.id.rl_next_button)
    GoldInfoElement nextButton;

    @MQBindElement(R.id.tv_next_button)
    GoldInfoElement nextButtonText;

    @MQBindElement(R.id.tv_auth)
    GoldInfoElement authButton;

    /**
     * Written by AccountCheckCallback. It defaults to false, so pressing the auth button before a
     * successful check takes the register path.
     */
    boolean registered;
    CourseApi accountService;
    @Override
    public int onLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void onInit() {
        accountService = ServiceFactory.createFactory($).courseApi();
        showNavBar("", true);
        nextButtonText.click(new NextButtonListener(this));
        authButton.click(new AuthButtonListener(this));
    }

    /**
     * Shared by direct login and by the login that follows registration. It calls openLoading, and
     * LoginCallback calls closeLoading.
     */
    void login(String account,String password){
        $.openLoading();
        accountService.login(account,password, new LoginCallback(this));
    }
}
