/*
 * Carries an integer event type through EventBus, with optional payload and time fields.
 */
package com.zenbeza.account.event;

/**
 * 用于EventBus.post()的账号事件，type 标识事件类型
 */
public final class AccountEvent {

	public int type = 0;
	public Object payload = null;
	public long timestamp = 0;
	public long expireTime = 0;
    public AccountEvent(int type) {
        this.type = type;
    }
}
