/*
 * Serializable holder for one received message record. The constructors fill the fields, and each
 * getter and setter reads or writes one field directly, without checks. Every field is boxed or a
 * String, so any field not given a value stays null.
 */
package com.zenbeza.account.database.entity;

import java.io.Serializable;

public class RecvServiceMsg implements Serializable {
    /** 唯一id标识 **/
    private Long id;
    /** 消息内容 **/
    private String Content;
    /** 圈子号 **/
    private Long CrowdId;
    /** 创建时间 **/
    private Integer CrtTime;
    /**
     * Lower-case unlike the other fields, but getFlag and setFlag still expose it under the Flag
     * name.
     */
    private Integer flag;
    private Integer MsgType;
    /** 消息链接 **/
    private String MsgUrl;
    private String HandlerContent;
    private Integer OwerId;
    /** 服务端消息标示 **/
    private Integer ServerFlag;
    /**
     * UserId, OwerId and FriendId are Integer while id and CrowdId are Long, so values stored in
     * these three must fit in int range.
     */
    private Integer UserId;
    private Integer FriendId;

    public RecvServiceMsg() {
    }

    /**
     * Sets only the key, and every other field stays null.
     */
    public RecvServiceMsg(Long id) {
        this.id = id;
    }

    /**
     * Assigns each argument to its field in the order of the parameter list, with no validation. A
     * null argument leaves that field null.
     */
    public RecvServiceMsg(Long id, String Content, Long CrowdId,
            Integer CrtTime, Integer flag, Integer MsgType, String MsgUrl,
            String HandlerContent, Integer OwerId, Integer ServerFlag,
            Integer UserId, Integer FriendId) {
        this.id = id;
        this.Content = Content;
        this.CrowdId = CrowdId;
        this.CrtTime = CrtTime;
        this.flag = flag;
        this.MsgType = MsgType;
        this.MsgUrl = MsgUrl;
        this.HandlerContent = HandlerContent;
        this.OwerId = OwerId;
        this.ServerFlag = ServerFlag;
        this.UserId = UserId;
        this.FriendId = FriendId;
    }

    public String getContent() {
        return Content;
    }

    public Long getCrowdId() {
        return CrowdId;
    }

    public Integer getCrtTime() {
        return CrtTime;
    }

    public Integer getFlag() {
        return flag;
    }

    public Integer getFriendId() {
        return FriendId;
    }

    public String getHandlerContent() {
        return HandlerContent;
    }

    /**
     * Returns the boxed key, which is null when neither a constructor nor setId supplied one.
     */
    public Long getId() {
        return id;
    }

    public Integer getMsgType() {
        return MsgType;
    }

    public String getMsgUrl() {
        return MsgUrl;
    }

    public Integer getOwerId() {
        return OwerId;
    }

    public Integer getServerFlag() {
        return ServerFlag;
    }

    public Integer getUserId() {
        return UserId;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setCrowdId(Long CrowdId) {
        this.CrowdId = CrowdId;
    }

    public void setCrtTime(Integer CrtTime) {
        this.CrtTime = CrtTime;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public void setFriendId(Integer FriendId) {
        this.FriendId = FriendId;
    }

    public void setHandlerContent(String HandlerContent) {
        this.HandlerContent = HandlerContent;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMsgType(Integer MsgType) {
        this.MsgType = MsgType;
    }

    public void setMsgUrl(String MsgUrl) {
        this.MsgUrl = MsgUrl;
    }

    public void setOwerId(Integer OwerId) {
        this.OwerId = OwerId;
    }

    public void setServerFlag(Integer ServerFlag) {
        this.ServerFlag = ServerFlag;
    }

    public void setUserId(Integer UserId) {
        this.UserId = UserId;
    }

}
