/*
 * Holds one shared string constant, LOGIN_ACTION, whose value is login_action.
 */
package com.alsavo.shop.sgg.config;

public class AppConfig {
    public static final String LOGIN_ACTION = "login_action";
}
