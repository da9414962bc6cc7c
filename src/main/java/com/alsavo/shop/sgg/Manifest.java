/*
 * Holds the permission name string constant in the nested permission class.
 */
package com.alsavo.shop.sgg;

/**
 * 权限，用于声明应用程序的权限。如果你希望允许其它应用程序调用你的组件，比如对于一些敏感的信息或功能，就需要使用权限来限制其它程序的访问了。
 *
 * */
public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.alsavo.shop.sgg.permission.JPUSH_MESSAGE";
    }
}
