/*
 * Bean for one goods category. FaBuFgt shows its name, keeps the id of the chosen one, and uses
 * that id to load and add goods.
 */
package com.alsavo.shop.sgg.domain;

/**
 * A goods category.
 */
public class SortInfo {
    /**
     *分类id
     */
    private String g_t_id;
    /**
     *分类名称
     */
    private String g_t_name;

    public String getG_t_id() {
        return g_t_id;
    }

    public void setG_t_id(String g_t_id) {
        this.g_t_id = g_t_id;
    }

    public String getG_t_name() {
        return g_t_name;
    }

    public void setG_t_name(String g_t_name) {
        this.g_t_name = g_t_name;
    }
}
