// Stand-in for the base library's input checks: mainland mobile numbers.
package com.and.yzy.frame.util;

public class MatchStingUtil {

    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }
}
