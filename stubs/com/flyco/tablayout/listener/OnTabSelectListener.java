// Stand-in for the FlycoTabLayout library (com.flyco.tablayout), written from its callers: told when a tab is
// tapped, with its index.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
