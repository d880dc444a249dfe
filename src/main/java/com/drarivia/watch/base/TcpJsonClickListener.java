/*
 * On each click, wraps a new TestMessage in a TCP JSON message via MMessageUtil.getTcpJson and
 * sends it through MProxy.
 */
package com.drarivia.watch.base;

import android.view.View;

import com.drarivia.watch.transport.MMessageUtil;
import com.drarivia.watch.transport.MProxy;

final class TcpJsonClickListener implements View.OnClickListener {
	
	@Override
	public final void onClick(View view) {
		MProxy.sendMessage(MMessageUtil.getTcpJson(new TestMessage(activity)));
	}
	
	final MainActivity activity;
	TcpJsonClickListener(MainActivity activity) {
		this.activity = activity;
	}
}
