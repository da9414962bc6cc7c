/*
 * Plain bean for one message, holding its title, content and creation time as strings. No parsing
 * or checks are done, and each getter returns null until its setter has run.
 */
package com.alsavo.shop.sgg.domain;

/**
 * An order or activity message.
 */
public class MessageInfo {
    /**
     *标题
     */
    private String title;
    /**
     *内容
     */
    private String content;
    /**
     *创建时间
     */
    private String create_time;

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

    /**
     * Returns the creation time exactly as stored; no date parsing or formatting is done here.
     */
    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
