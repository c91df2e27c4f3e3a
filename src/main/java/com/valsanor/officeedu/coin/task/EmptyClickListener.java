/*
 * Click listener tied to a CoinTaskAdapter2. Its onClick is empty, so clicks do nothing.
 */
package com.valsanor.officeedu.coin.task;

import m.query.main.MQElement;

class EmptyClickListener implements MQElement.MQOnClickListener {
    final CoinTaskAdapter2 outer;

    EmptyClickListener(CoinTaskAdapter2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(MQElement e) {

    }
}
