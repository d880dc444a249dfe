/*
 * Plain serializable record for one mood entry. The constructors fill its fields, and each getter
 * and setter reads or writes a single field with no checks or conversions.
 */
package com.zenbeza.account.database.entity;

import java.io.Serializable;

public class FriendsMood implements Serializable {
    /** 数据库主键 **/
    private Long id;
    /**
     * Primitive, so a record built with the no-arg or id-only constructor reports 0 here rather
     * than null. The same holds for CrtTime, ChgTime and SourceId.
     */
    private long UsrId;
    /** 心情内容 **/
    private String Content;
    private String Url;
    /** 心情创建时间 **/
    private int CrtTime;
    /**
     * Boxed, like SzType, UpNum, CommentNum, RelayNum and Mark, so it stays null until a value is
     * given. Unboxing it into an int without a null check throws NullPointerException.
     */
    private Integer Flag;
    private Integer SzType;
    private int ChgTime;
    private int SourceId;
    /** 赞数量 **/
    private Integer UpNum;
    /** 留言数量 **/
    private Integer CommentNum;
    /** 转发数量 **/
    private Integer RelayNum;
    private Integer Mark;

    public FriendsMood() {
    }

    /**
     * Sets only the key. Every other field keeps its default: null for boxed fields and 0 for
     * primitive ones.
     */
    public FriendsMood(Long id) {
        this.id = id;
    }

    /**
     * Copies each argument straight into the field of the same name, in parameter order, with no
     * validation. A null passed for a boxed argument leaves that field null.
     */
    public FriendsMood(Long id, long UsrId, String Content, String Url,
            int CrtTime, Integer Flag, Integer SzType, int ChgTime,
            int SourceId, Integer UpNum, Integer CommentNum, Integer RelayNum,
            Integer Mark) {
        this.id = id;
        this.UsrId = UsrId;
        this.Content = Content;
        this.Url = Url;
        this.CrtTime = CrtTime;
        this.Flag = Flag;
        this.SzType = SzType;
        this.ChgTime = ChgTime;
        this.SourceId = SourceId;
        this.UpNum = UpNum;
        this.CommentNum = CommentNum;
        this.RelayNum = RelayNum;
        this.Mark = Mark;
    }

    public int getChgTime() {
        return ChgTime;
    }

    public Integer getCommentNum() {
        return CommentNum;
    }

    public String getContent() {
        return Content;
    }

    public int getCrtTime() {
        return CrtTime;
    }

    public Integer getFlag() {
        return Flag;
    }

    /**
     * Returns the boxed key, which is null for a record made with the no-arg constructor and never
     * given an id.
     */
    public Long getId() {
        return id;
    }

    public Integer getMark() {
        return Mark;
    }

    public Integer getRelayNum() {
        return RelayNum;
    }

    public int getSourceId() {
        return SourceId;
    }

    public Integer getSzType() {
        return SzType;
    }

    public Integer getUpNum() {
        return UpNum;
    }

    public String getUrl() {
        return Url;
    }

    /**
     * Returns the primitive value, so a record whose user id was never set yields 0.
     */
    public long getUsrId() {
        return UsrId;
    }

    public void setChgTime(int ChgTime) {
        this.ChgTime = ChgTime;
    }

    public void setCommentNum(Integer CommentNum) {
        this.CommentNum = CommentNum;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setCrtTime(int CrtTime) {
        this.CrtTime = CrtTime;
    }

    public void setFlag(Integer Flag) {
        this.Flag = Flag;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMark(Integer Mark) {
        this.Mark = Mark;
    }

    public void setRelayNum(Integer RelayNum) {
        this.RelayNum = RelayNum;
    }

    public void setSourceId(int SourceId) {
        this.SourceId = SourceId;
    }

    public void setSzType(Integer SzType) {
        this.SzType = SzType;
    }

    public void setUpNum(Integer UpNum) {
        this.UpNum = UpNum;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public void setUsrId(long UsrId) {
        this.UsrId = UsrId;
    }

}
