/*
 * Coin top-up order screen that is opened with an order id in the intent extra "KEY_ORDER_ID".
 * onInit opens loading and asks the user API for that order. CoinOrderCallback then renders the
 * order and attaches the copy, Alipay and customer-service click handlers to the bound views, so
 * they do nothing until the order has loaded.
 */
package com.valsanor.officeedu.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.valsanor.officeedu.R;

import m.query.annotation.MQBindElement;

import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.app.GoldInfoElement;

/**
 * 金币充值订单，使用支付宝充值
 */
public class CoinOrderActivity extends AppRatingActivity {

    // 联系QQ客服窗口
    @MQBindElement(R.id.tv_service_customer_qq)
    GoldInfoElement customerQqText;

    // 复制充值凭证
    @MQBindElement(R.id.tv_copy_orderid)
    GoldInfoElement copyOrderIdText;

    // 充值金额描述
    @MQBindElement(R.id.tv_description)
    GoldInfoElement descriptionText;

    // 点击支付宝支付
    @MQBindElement(R.id.tv_pay_alipay)
    GoldInfoElement payAlipayText;

    // 充值凭证
    @MQBindElement(R.id.tv_orderid)
    GoldInfoElement orderIdText;

    /**
     * The id goes in under "KEY_ORDER_ID", which getOrderId reads back.
     */
    public static void start(BaseActivity2 activity, String orderId) {

        Intent intent = new Intent(activity, CoinOrderActivity.class);
        intent.putExtra("KEY_ORDER_ID", orderId);

        activity.startActivityAnimate(intent);
    }

    // 判断是否安装支付宝
    public static boolean checkAliPayInstalled(Context context) {

        // Checks whether any installed app handles the Alipay URI scheme: resolveActivity returns
        // null when no activity can take this VIEW intent, so the result is false.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = it.resolveActivity(context.getPackageManager());

        return componentName != null;
    }

    public String getOrderId() {
        // Returns null if the screen was started without the extra.
        return getIntent().getStringExtra("KEY_ORDER_ID");
    }

    @Override
    protected void onInit() {

        showNavBar("金币充值", true);

        $.openLoading();

        // The callback closes the loading indicator opened just above.
        ServiceFactory.createFactory($).userApi().loadOrder(getOrderId(), new CoinOrderCallback(this));
    }

    @Override
    protected int onLayout() {
        return R.layout.activity_coin_order;
    }
}
