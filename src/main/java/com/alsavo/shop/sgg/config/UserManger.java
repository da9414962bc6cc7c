/*
 * Saves and reads the merchant profile and login-related values in the preference file named
 * userConfig, through SPUtils. Each static method opens its own SPUtils on that name, so reads and
 * writes share one store. The profile is kept as a single JSON string under the key userInfo,
 * written by fastjson in setUserInfo and parsed back in getUserInfo, while the save flag, mac, pwd
 * and acount each have their own key.
 */
package com.alsavo.shop.sgg.config;

import com.alibaba.fastjson.JSON;
import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.SPUtils;
import com.alsavo.shop.sgg.domain.UserInfo;

public class UserManger extends UserInfoManger {


    public static void setUserInfo(UserInfo userInfo) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("userInfo", JSON.toJSONString(userInfo));
    }

    public static UserInfo getUserInfo() {
        SPUtils spUtils = new SPUtils("userConfig");
        // When no profile was ever saved, the default "{}" parses to a UserInfo whose fields are
        // all null, so callers get an empty object rather than null.
        String userdata = (String) spUtils.get("userInfo", "{}");
        return JSON.parseObject(userdata, UserInfo.class);
    }




    public static String getMerchant_id() {
        // Calls getUserInfo twice, so the stored JSON is read and parsed twice; the null check
        // guards against a parse that yields null.
        return getUserInfo() == null ? null : getUserInfo().getMerchant_id();
    }

    public static void setIsSave(boolean save) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("save", save);
    }

    public static boolean getIsSave() {
        SPUtils spUtils = new SPUtils("userConfig");
        return (Boolean) spUtils.get("save", false);
    }


    public static void setMac(String mac) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("mac", mac);
    }

    public static String getMac() {
        SPUtils spUtils = new SPUtils("userConfig");
        // Unset values fall back to defaults: mac and pwd return "-1", acount returns an empty
        // string and the save flag returns false.
        return (String) spUtils.get("mac", "-1");
    }

    public static void setPwd(String pwd) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("pwd", pwd);
    }


    public static void setAcount(String acount) {
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("acount", acount);
    }


    public static String getPwd() {
        SPUtils spUtils = new SPUtils("userConfig");
        return (String) spUtils.get("pwd", "-1");
    }

    public static String getAcount() {
        SPUtils spUtils = new SPUtils("userConfig");
        return (String) spUtils.get("acount", "");
    }


}
