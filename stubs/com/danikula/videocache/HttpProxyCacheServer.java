// Stand-in for com.danikula.videocache.HttpProxyCacheServer (AndroidVideoCache): the real one
// serves videos through a local caching proxy on the device; this one has no cache and hands
// the player the source url itself.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
