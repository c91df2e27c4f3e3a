/*
 * Central list of server endpoint templates. Each constant is the base URL plus a path and query
 * string. Numbered placeholders such as {0} hold per-call values, and token= parameters mostly use
 * a separate {TOKEN} placeholder. The base URL comes from the officeedu.baseUrl system property.
 */
package com.valsanor.officeedu.common.config;

@SuppressWarnings("ALL")
public class ApiUrls {

    /**
     * Reads the property on every call, but the constants below call this only during class
     * initialisation. A property set after ApiUrls is first used changes this method's result, not
     * the constants. Any override must end with a slash, as the default does, because paths are
     * appended without one.
     */
    public static final String getBaseUrl() {
        return System.getProperty("officeedu.baseUrl", "http://www.learnsite.example/index.php/");
    }

    /**
     * Numbered placeholders follow the order of the query parameters. For articleListUrl, {0} is
     * type, {1} page, {2} pageSize and {3} cates.
     */
    public final static String articleListUrl = getBaseUrl() + "api/article/getlist?type={0}&page={1}&pageSize={2}&cates={3}";
    public final static String homeListUrl = getBaseUrl() + "api/article/app_home_list?page={0}&pageSize={1}&cates={2}";
    /**
     * The number of recommended items is fixed at 4 in the template; only type and cates vary.
     */
    public final static String homeRecommendUrl = getBaseUrl() + "api/article/app_home_recommend?limit=4&type={0}&cates={1}";
    public final static String articleTipsUrl = getBaseUrl() + "api/article/jiqiao?cates={0}";
    public final static String categoryList = getBaseUrl() + "api/article/categorys?pid={0}";

    public final static String walletOrderUrl = getBaseUrl() + "api/wallet/getorder?orderid={0}";

    /**
     * Page templates carry disablePull=1, which WebBrowserActivity2.enablePull reads to turn off
     * the pull gestures and to silence load-more for these pages.
     */
    public final static String lesDetailPageUrl = getBaseUrl() + "portal/page/les_detail?isapp=1&id={0}&disablePull=1&app=9";

    public final static String sharePageUrl = getBaseUrl() + "portal/page/share_app?isapp=1&uid={0}&disablePull=1&app=9";
    public final static String fileDetailPageUrl = getBaseUrl() + "portal/page/file_detail?isapp=1&id={0}&disablePull=1&app=9";
    public final static String artDetailPageUrl = getBaseUrl() + "portal/page/art_detail?isapp=1&id={0}&disablePull=1&app=9";

    /**
     * {TOKEN} is not numbered, so it is a separate slot from the {0}-style values.
     */
    public final static String walletBuyUrl = getBaseUrl() + "api/wallet/buy?token={TOKEN}";

    public final static String articleAddHitUrl = getBaseUrl() + "api/article/addhit?id={0}";

    public final static String articleDetailUrl = getBaseUrl() + "api/article/detail?id={0}&version={1}&channel={2}&app=9";
    /**
     * This token variant keeps the same numbered slots as articleDetailUrl, so callers can switch
     * between the two without renumbering.
     */
    public final static String articleDetailWithTokenUrl = getBaseUrl() + "api/article/detail?id={0}&token={TOKEN}&version={1}&channel={2}&app=9";

    public final static String orderResourceUrl = getBaseUrl() + "api/order/resource?token={TOKEN}";

    public final static String slideItemsUrl = getBaseUrl() + "api/slide/items?id={0}";

    public final static String lessonDetailWithTokenUrl = getBaseUrl() + "api/lesson/detail?" +
            "token={TOKEN}&id={0}&app=1&version={1}&channel={2}&app=9";
    public final static String lessonDetailUrl = getBaseUrl() + "api/lesson/detail?id={0}&version={1}&channel={2}&app=9";

    public final static String userAuthUrl = getBaseUrl() + "api/user/auth?username={0}&password={1}&scope=APP&app={2}&channel={3}";
    /**
     * Unlike the {TOKEN} endpoints, getUserInfoUrl, refreshTokenUrl and validTokenUrl take the
     * token in numbered slot {0}.
     */
    public final static String getUserInfoUrl = getBaseUrl() + "api/user/getUserInfo?token={0}&third_party={1}";

    public final static String refreshTokenUrl = getBaseUrl() + "api/user/refreshToken?token={0}";
    public final static String validTokenUrl = getBaseUrl() + "api/user/validToken?token={0}";

    public final static String taskAllUrl = getBaseUrl() + "api/task/all?token={TOKEN}&ct={0}&app=9";
    public final static String taskDoThisUrl = getBaseUrl() + "api/task/dothis?token={TOKEN}&action={0}";

    public final static String coinRechargeTypeUrl = getBaseUrl() + "api/wallet/coinRechargeType?app=9";
    public final static String coinChangeUrl = getBaseUrl() + "api/wallet/coinChange?app=9";
    public final static String coinConsumeUrl = getBaseUrl() + "api/wallet/coinConsume?app=9";

    public final static String changeVipUrl = getBaseUrl() + "api/wallet/changeVip?token={TOKEN}";

    public final static String createCoinOrderUrl = getBaseUrl() + "api/wallet/createcoinorder?token={TOKEN}";
    public final static String changeDownloadCoinUrl = getBaseUrl() + "api/wallet/changeDownloadCoin?token={TOKEN}";

    public final static String collectionAddUrl = getBaseUrl() + "api/collection/add?token={TOKEN}";
    public final static String collectionExistUrl = getBaseUrl() + "api/collection/exist?token={TOKEN}&post_id={0}";
    public final static String collectionGetUrl = getBaseUrl() + "api/collection/get?token={TOKEN}&page={0}&pageSize={1}";

    public final static String userRegisterUrl = getBaseUrl() + "api/user/register?installtime={0}";
    public final static String userExistUrl = getBaseUrl() + "api/user/exist?username={0}&app={1}";

    public final static String collectionRemoveUrl = getBaseUrl() + "api/collection/remove?token={TOKEN}";

    /**
     * These two endpoints and alipayNotifyUrl have no query string.
     */
    public final static String unifiedCoinOrderDebugUrl = getBaseUrl() + "api/wallet/unfiedCoinOrderDebug";
    public final static String unifiedCoinOrderUrl = getBaseUrl() + "api/wallet/unfiedCoinOrder";

    public final static String alipayNotifyUrl = getBaseUrl() + "api/wallet/notifyAlipayCoinOrder";

    public final static String appConfigUrl =  getBaseUrl() + "plugin/app_config/api/getConfig?app=9&version={0}&channel={1}";
}
