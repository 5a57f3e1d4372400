package com.valroro.api;

import com.valroro.api.manager.RetrofitHelper;

/**
 * Addresses and keys the app uses. Every address is built on one server setting: the System
 * property "valroro.server" (default this machine's loopback), changed at run time with setServer.
 * The address fields are not final so that setServer reaches every reader.
 */
public class Constants {

    /** Names the server; read once at start. */
    public static final String SERVER_PROPERTY = "valroro.server";

    /** The server, ending with "/". */
    public static String SERVER;
    /** Base of every RetrofitService path. */
    public static String BASE_URL;
    /** Web page link the WeChat mini-program card falls back to. */
    public static String BASE_TEST;
    /** Picture shown where a list of pictures is empty. */
    public static String DEFAULT_PHOTO;

    // Web pages; the callers add "?name=value..." to these.
    public static String ZX;                    //资讯详情
    public static String VIP_GM;                //会员购买
    public static String TG_URL;                //邀请朋友
    public static String TG_URL_FX;             //邀请朋友(分享)
    public static String TEAM_CODE_URL;         //发展团队
    public static String TEAM_CODE_URL_FX;      //发展团队(分享)
    public static String BYXP_URL;
    public static String CJQS_URL;
    // Detail pages to share; the callers add "name=value&..." to these.
    public static String SALE_DETAILS;
    public static String INVESTMENT_DETAILS;
    // Pages opened as they are; WebViewActivity may add "&move=android" to them.
    public static String ABOUT_ME;              //关于我们
    public static String H5_FIRST_YS;           //隐私政策
    public static String H5_FIRST_FW;           //服务协议
    public static String XY_BDYHK;              //绑定银行卡说明
    public static String XY_FBXSXY;             //发布协议
    public static String XY_SCSFZ;              //上传身份证说明
    public static String XY_SCYYZZ;             //上传营业执照说明
    public static String XY_TXGZ;               //提现规则

    // Picture storage (OSS): the endpoint is host and port, with no scheme.
    public static String AliOSS_ENDPOINT;
    public static final String AliOSS_ACCESSKEYID = "oss-access-key-id";
    public static final String AliOSS_ACCESSKEYSECRET = "oss-access-key-secret";
    public static final String AliOSS_BUCKETNAME = "valroro";
    public static final String AliOSS_FOLDER = "app/";

    // WeChat
    public static final String APP_ID = "wx-app-id";
    public static final String APP_XCX_ID = "wx-mini-program-id";
    public static final int WX_XCX_VERSION = 0;                 // 正式版 0，测试版 1，体验版 2

    static {
        setServer(System.getProperty(SERVER_PROPERTY, "http://127.0.0.1:8080/"));
    }

    /** Points the app at another server (e.g. "http://127.0.0.1:PORT/"); later requests go there. */
    public static void setServer(String server) {
        SERVER = server.endsWith("/") ? server : server + "/";
        BASE_URL = SERVER;
        BASE_TEST = SERVER;
        DEFAULT_PHOTO = SERVER + "img/default.png";
        String h5 = SERVER + "h5/";
        ZX = h5 + "information.html";
        VIP_GM = h5 + "vip.html";
        TG_URL = h5 + "invite.html";
        TG_URL_FX = h5 + "inviteShare.html";
        TEAM_CODE_URL = h5 + "team.html";
        TEAM_CODE_URL_FX = h5 + "teamShare.html";
        BYXP_URL = h5 + "byxp.html";
        CJQS_URL = h5 + "cjqs.html";
        SALE_DETAILS = h5 + "saleDetails.html?";
        INVESTMENT_DETAILS = h5 + "investmentDetails.html?";
        ABOUT_ME = h5 + "page.html?name=aboutMe";
        H5_FIRST_YS = h5 + "page.html?name=privacy";
        H5_FIRST_FW = h5 + "page.html?name=service";
        XY_BDYHK = h5 + "page.html?name=bdyhk";
        XY_FBXSXY = h5 + "page.html?name=fbxsxy";
        XY_SCSFZ = h5 + "page.html?name=scsfz";
        XY_SCYYZZ = h5 + "page.html?name=scyyzz";
        XY_TXGZ = h5 + "page.html?name=txgz";
        AliOSS_ENDPOINT = SERVER.substring(SERVER.indexOf("//") + 2, SERVER.length() - 1);
        RetrofitHelper.clearRetrofitHelper();
    }
}
