package com.zenbeza.account.controller;

public enum OBJTYPE {
    /**
     * Kind of object a record belongs to: a single user, a crowd or a group.
     */
    USER, CROWD, GROUP
    // 用户，群组， 组
}
