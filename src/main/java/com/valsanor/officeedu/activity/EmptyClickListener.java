/*
 * Click handler that does nothing when tapped.
 */
package com.valsanor.officeedu.activity;

import m.query.main.MQElement;

class EmptyClickListener implements MQElement.MQOnClickListener {

    /**
     * Held but never read.
     */
    final TaobaoDetailActivity activity;

    EmptyClickListener(TaobaoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MQElement element) {

    }
}
