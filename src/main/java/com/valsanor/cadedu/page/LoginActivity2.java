/*
 * Hosts a two-step login and registration form. The next button runs an account check whose reply
 * sets registerMode and reveals the password step. The auth button then either calls login or,
 * through LoginButtonClickListener, registers and logs in on success. login opens the loading
 * dialog, and LoginResultCallback finishes the page when the reply succeeds.
 */
package com.valsanor.cadedu.page;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.net.ApiServiceFactory;
import com.valsanor.cadedu.callback.PageCallback;

import m.query.annotation.MQBindElement;

/**
 * 登录界面
 *
 */
public class LoginActivity2 extends ReviewBaseActivity {

    /**
     * 跳转页面
     */
    public static void start(BaseActivity2 activity) {
        // Opens LoginActivity3 with the animated transition.
        activity.startActivityAnimate(LoginActivity3.class);
    }

    /**
     * 界面元素
     */
    @MQBindElement(R.id.et_user_account)
    GoldElement accountInput;
    @MQBindElement(R.id.et_user_password)
    GoldElement passwordInput;
    /**
     * The repeat password and nickname are read only when registering.
     */
    @MQBindElement(R.id.et_user_repassword)
    GoldElement repasswordInput;
    @MQBindElement(R.id.et_user_nickname)
    GoldElement nicknameInput;
    @MQBindElement(R.id.tv_auth)
    GoldElement authView;
    @MQBindElement(R.id.ll_next)
    GoldElement nextBox;
    @MQBindElement(R.id.ll_nickname)
    GoldElement nicknameBox;
    @MQBindElement(R.id.ll_repassword)
    GoldElement repasswordBox;
    @MQBindElement(R.id.tv_next_button)
    GoldElement nextButtonText;
    /**
     * After a successful account check this row is hidden and nextBox is shown.
     */
    @MQBindElement(R.id.rl_next_button)
    GoldElement nextButtonLayout;

    /**
     * 模式标识
     */
    boolean registerMode;

    /**
     * 登录服务接口
     */
    PageCallback loginService;

    /**
     * 登录系统
     */
    void login(String account, String password) {
        //加载对话框
        $.openLoading();

        //执行登录操作
        loginService.onOpenByTwoIds(
                account,
                password,
                new LoginResultCallback(this)
        );
    }

    /**
     * 初始化界面
     */
    @Override
    protected void onInit() {
        /**
         * 登录服务接口
         */
        loginService = ApiServiceFactory.create($)
                .newRequestService();

        /**
         * 加载导航栏
         */
        showNavBar("", true);

        /**
         * 检查账号按钮点击
         */
        nextButtonText.click(new AccountCheckClickListener(this));

        /**
         * 登录按钮点击
         */
        authView.click(new LoginButtonClickListener(this));
    }

    /**
     * 加载布局文件
     */
    @Override
    public int onLayout() {
        return R.layout.activity_login;
    }
}
