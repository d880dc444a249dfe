/*
 * Constants naming the six file storage directory kinds.
 */
package com.zenbeza.account.controller;

/**
 * 文件存储目录类型
 */
public enum DIRTYPE {
    PORTRAIT, CHAT_IMAGE, CHAT_VOICE, CATCHER, UIL, CACHE
}
