/*
 * Login screen. onInit shows a nav bar with an empty title, a back icon and a "注册" right text,
 * then wires the login and register buttons. A login click goes through LoginClickListener to
 * CourseApi.login, and the result is handled by LoadingFinishCallback. accountService is set here,
 * before any click can arrive, because LoginClickListener reads it.
 */
package com.valsanor.officeedu.activity;

import com.valsanor.officeedu.R;
import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.net.api.CourseApi;
import com.valsanor.officeedu.app.GoldInfoElement;

import m.query.annotation.MQBindElement;

public class LoginActivity3 extends AppRatingActivity {

    @MQBindElement(R.id.btn_regist)
    GoldInfoElement registerButton;

    @MQBindElement(R.id.et_username)
    GoldInfoElement usernameInput;

    @MQBindElement(R.id.et_password)
    GoldInfoElement passwordInput;

    @MQBindElement(R.id.btn_login)
    GoldInfoElement loginButton;

    CourseApi accountService;


    @Override
    protected void onInit() {
        showNavBar("", true);

        getNavBar().setRightText("注册");
        // The right text is wired to FinishAndOpenListener, separate from the register button
        // below.
        getNavBar().setRightTextClickListener(new FinishAndOpenListener(this));

        this.accountService = ServiceFactory.createFactory($).courseApi();

        this.loginButton.click(new LoginClickListener(this));
        this.registerButton.click(new RegisterClickListener(this));

    }

    @Override
    protected int onLayout() {
        return R.layout.activity_login_v1;
    }


}
