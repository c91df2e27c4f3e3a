// Stand-in for the FlycoTabLayout library (com.flyco.tablayout), written from its callers: one tab's title and
// its selected/unselected icon resource ids (0 = no icon).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
