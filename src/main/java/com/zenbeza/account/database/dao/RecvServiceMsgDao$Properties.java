package com.zenbeza.account.database.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity RecvServiceMsg.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class RecvServiceMsgDao$Properties {
    /**
     * The first constructor argument is the column position and must match createTable and
     * readEntity. Only Id is marked as the primary key, and it maps to the column '_id', not 'ID'.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Content = new Property(1, String.class, "Content", false, "CONTENT");
    public final static Property CrowdId = new Property(2, Long.class, "CrowdId", false, "CROWD_ID");
    public final static Property CrtTime = new Property(3, Integer.class, "CrtTime", false, "CRT_TIME");
    /**
     * The property name here is "flag" in lower case while the field is called Flag; queries go by
     * the column name FLAG.
     */
    public final static Property Flag = new Property(4, Integer.class, "flag", false, "FLAG");
    public final static Property MsgType = new Property(5, Integer.class, "MsgType", false, "MSG_TYPE");
    public final static Property MsgUrl = new Property(6, String.class, "MsgUrl", false, "MSG_URL");
    public final static Property HandlerContent = new Property(7, String.class, "HandlerContent", false, "HANDLER_CONTENT");
    public final static Property OwerId = new Property(8, Integer.class, "OwerId", false, "OWER_ID");
    public final static Property ServerFlag = new Property(9, Integer.class, "ServerFlag", false, "SERVER_FLAG");
    public final static Property UserId = new Property(10, Integer.class, "UserId", false, "USER_ID");
    public final static Property FriendId = new Property(11, Integer.class, "FriendId", false, "FRIEND_ID");
}
