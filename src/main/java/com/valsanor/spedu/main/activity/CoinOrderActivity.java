/*
 * Coin top-up screen for one order, whose id comes in through the intent extra set by open. onInit
 * loads the order and writes its description and id. Only after that load succeeds does it attach
 * the click handlers for copying the order id, paying with Alipay and contacting customer service,
 * all of which use the loaded OrderModel. A failed load shows the server message and closes the
 * screen.
 */
package com.valsanor.spedu.main.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.valsanor.spedu.R;
import com.valsanor.spedu.app.ApiServiceFactory;
import com.valsanor.spedu.app.result.CallResult;
import com.valsanor.spedu.app.result.callback.ResultCallback;
import com.valsanor.spedu.pay.alipay.AlipayPayment;
import com.valsanor.spedu.pay.alipay.PayResult;
import com.valsanor.spedu.main.ProElement;
import com.valsanor.spedu.model.response.OrderModel;

import m.query.annotation.MQBindElement;
import m.query.main.MQElement;

/**
 * 金币充值页面
 */
public class CoinOrderActivity extends BaseMainActivity {

    /**
     * 检测支付宝是否安装
     *
     * @param context 上下文
     * @return 是否安装
     */
    public static boolean checkAliPayInstalled(Context context) {
        // Asks the package manager whether any activity handles the alipays scheme. A null
        // component means none does, so the app is treated as not installed.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        boolean flag = componentName != null;
        return flag;
    }

    /**
     * 开启金币充值页面
     *
     * @param activity 上下文
     * @param orderId  订单号
     */
    public static void open(BaseActivity activity, String orderId) {
        Intent intent = new Intent(activity, CoinOrderActivity.class);
        // The order id travels under KEY_ORDER_ID and is read back by getOrderId.
        intent.putExtra(KEY_ORDER_ID, orderId);
        activity.startActivityAnimate(intent);
    }


    private static final String KEY_ORDER_ID = "KEY_ORDER_ID";

    @MQBindElement(R.id.tv_service_customer_qq)
    ProElement tvServiceCustomerQQ;

    @MQBindElement(R.id.tv_copy_orderid)
    ProElement tvCopyOrderid;

    @MQBindElement(R.id.tv_description)
    ProElement tvDescription;

    @MQBindElement(R.id.tv_pay_alipay)
    ProElement tvPayAlipay;

    @MQBindElement(R.id.tv_orderid)
    ProElement tvOrderid;

    /**
     * 获取订单号码
     *
     * @return 订单号码
     */
    public String getOrderId() {
        // Returns null if the screen was started without this extra.
        return getIntent().getStringExtra(KEY_ORDER_ID);
    }

    @Override
    protected void onInit() {
        showNavBar("金币充值", true);
        this.$.openLoading();
        ApiServiceFactory.create($).newChannelApi().loadOrder(getOrderId(), new ResultCallback() {

            @Override
            public void onResult(CallResult resultContent) {
                $.closeLoading();
                if (resultContent.isSuccess()) {
                    // Declared final so the click handlers below can capture it.
                    final OrderModel orderModel = resultContent.getData(OrderModel.class);

                    // Built from the order's title and price; for example, a price of 30 ends the
                    // text with 需要支付30元.
                    tvDescription.text("您正在" + orderModel.getTitle() + "，需要支付" + orderModel.getPrice() + "元");
                    tvOrderid.text(orderModel.getOrderid());

                    tvCopyOrderid.click(new MQElement.MQOnClickListener() {
                        @Override
                        public void onClick(MQElement e) {
                            // Logs click code 707 before copying.
                            ApiServiceFactory.create($).newOrderApi().recordClick("707", "点击复制充值凭证");

                            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            // Puts the order id on the clipboard as plain text so the user can
                            // paste it to customer service.
                            ClipData clipData = ClipData.newPlainText("Label", orderModel.getOrderid());
                            clipboardManager.setPrimaryClip(clipData);

                            $.toast("充值凭证复制成功，请尽快发送给客服处理！");
                        }
                    });

                    tvPayAlipay.click(new MQElement.MQOnClickListener() {
                        @Override
                        public void onClick(MQElement element) {
                            // Payment is attempted only when an Alipay handler exists; otherwise a
                            // toast explains why nothing happens.
                            boolean installed = checkAliPayInstalled($.getContext());

                            if (!installed) {
                                $.toast("检测到您没有安装支付宝，无法使用支付宝付款。");
                            } else {
                                AlipayPayment payment = new AlipayPayment($);
                                payment.setOrderId(orderModel.getOrderid());
                                payment.pay(new AlipayPayment.PayCallback() {
                                    @Override
                                    public void onFinish(int status, PayResult result) {
                                        // Status 1 fires the CoinRechargeActivityGoldInfoReload
                                        // event, shows a toast and closes the screen. Status -1 or
                                        // 0 only shows a toast and keeps the screen open, and any
                                        // other status does nothing.
                                        if (status == 1) {
                                            $.fireEvent("CoinRechargeActivityGoldInfoReload");
                                            $.toast("充值成功");
                                            finish();
                                        } else if (status == -1) {
                                            $.toast("取消支付");
                                        } else if (status == 0){
                                            $.toast("支付失败，请重试");
                                        }
                                    }
                                });

                            }
                        }
                    });

                    tvServiceCustomerQQ.click(new MQElement.MQOnClickListener() {
                        @Override
                        public void onClick(MQElement e) {
                            // Logs click code 708, then opens the customer service connection.
                            ApiServiceFactory.create($).newOrderApi().recordClick("708", "点击金币充值页面联系客服");
                            ApiServiceFactory.create($).newServiceC().connect();
                        }
                    });
                } else {
                    $.toast(resultContent.getMessage());
                    // Closes the screen after a failed load, since there is no order to show or
                    // pay.
                    CoinOrderActivity.this.finish();
                }
            }
        });


    }

    @Override
    protected int onLayout() {
        return R.layout.activity_coin_order;
    }
}
