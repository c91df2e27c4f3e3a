// Stand-in for com.youth.banner.listener.OnBannerListener (youth5201314 banner 1.4.x).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
