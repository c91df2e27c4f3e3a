/*
 * Cancel button handler for the VIP confirm dialog shown by ResourceClickListener; its onClick is
 * empty, so nothing follows the click.
 */
package com.valsanor.officeedu.coin.task;

import m.query.module.alert.MQAlert;

class VipAlertCancelListener implements MQAlert.MQOnClickListener
{
    final ResourceClickListener outer;

    VipAlertCancelListener(ResourceClickListener outer)
    {
        this.outer = outer;
    }

    @Override
    public void onClick()
    {

    }
}
