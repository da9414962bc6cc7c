/*
 * Plain bean for one income or expense record, with every value, amount included, kept as text.
 * Whether the record is income or expense is carried by a separate flag, not by the amount's sign.
 */
package com.alsavo.shop.sgg.domain;

/**
 * An income or expense record.
 */
public class ShouZhiInfo {
    /**
     *标题
     */
    private String title;
    /**
     *内容
     */
    private String content;
    /**
     *时间
     */
    private String create_time;
    /**
     *金额
     */
    private String money;
    /**
     *0 收入, 1 支出
     */
    private String symbol;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * The amount is returned as stored text, without parsing or rounding.
     */
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Returns the raw flag; per the field comment 0 means income and 1 expense, but nothing here
     * checks that it holds either one.
     */
    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
