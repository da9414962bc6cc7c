// Stand-in for the base library's login flag: kept in SharedPreferences through SPUtils.
package com.and.yzy.frame.config;

import com.and.yzy.frame.util.SPUtils;

public class UserInfoManger {

    private static final String FILE_NAME = "userConfig";
    private static final String KEY_IS_LOGIN = "isLogin";

    public static boolean isLogin() {
        return (Boolean) new SPUtils(FILE_NAME).get(KEY_IS_LOGIN, false);
    }

    public static void setIsLogin(boolean isLogin) {
        new SPUtils(FILE_NAME).put(KEY_IS_LOGIN, isLogin);
    }
}
