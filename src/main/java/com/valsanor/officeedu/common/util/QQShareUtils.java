package com.valsanor.officeedu.common.util;

import android.content.Context;
import android.content.Intent;

/**
 * Sends plain text to the QQ app.
 */
public class QQShareUtils {

    /** False when QQ is not installed. */
    public static boolean sendText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setPackage("com.tencent.mobileqq");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }
}
