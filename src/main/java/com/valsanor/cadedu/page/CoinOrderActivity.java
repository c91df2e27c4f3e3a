/*
 * Order page for a coin recharge. open() puts the order id into the KEY_ORDER_ID extra. onInit
 * opens a loading dialog and requests the order detail for that id, and OrderDetailCallback then
 * fills the views and wires their click handlers. checkAliPayInstalled is static so the Alipay
 * click handler can call it without a page instance.
 */
package com.valsanor.cadedu.page;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.valsanor.cadedu.R;
import com.valsanor.cadedu.app.GoldElement;
import com.valsanor.cadedu.net.ApiServiceFactory;

import m.query.annotation.MQBindElement;

public class CoinOrderActivity extends ReviewBaseActivity {

	@MQBindElement(value = R.id.tv_service_customer_qq)
	GoldElement serviceQqView;
	@MQBindElement(value = R.id.tv_copy_orderid)
	GoldElement copyOrderIdView;
	@MQBindElement(value = R.id.tv_description)
	GoldElement descriptionView;
	@MQBindElement(value = R.id.tv_pay_alipay)
	GoldElement alipayView;
	@MQBindElement(value = R.id.tv_orderid)
	GoldElement orderIdView;

	public static void open(BaseActivity2 activity, String id) {
		// prepare data
		Intent intent = new Intent(activity, CoinOrderActivity.class);
		intent.putExtra("KEY_ORDER_ID", id);
		// start
		activity.startActivityAnimate(intent);
	}

	public static boolean checkAliPayInstalled(Context context) {
		// Returns true when some installed activity resolves a VIEW intent for the alipays URI;
		// resolveActivity returns null when none does.
		Uri uri = Uri.parse("alipays://platformapi/startApp");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		ComponentName componentName = intent.resolveActivity(context.getPackageManager());
		boolean result = componentName != null;
		return result;
	}

	public String getOrderId() {
		// Null if the page was started without the extra, for example not through open().
		return getIntent().getStringExtra("KEY_ORDER_ID");
	}

	@Override
	protected void onInit() {
		showNavBar("金币充值", true);

		$.openLoading();

		ApiServiceFactory.create($).newLogService().onCreated(getOrderId(), new OrderDetailCallback(this));
	}

	@Override
	protected int onLayout() {
		return R.layout.activity_coin_order;
	}
}
