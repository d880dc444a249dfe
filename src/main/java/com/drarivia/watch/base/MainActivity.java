/*
 * Screen for exercising the push transport. Its buttons build tracker SMS commands and send them
 * through MProxy, start, stop or restart the endpoints via MPushService, or send a sample JSON
 * payload. In onCreate the activity registers itself with NewMessageReceiver for
 * LowBatteryWarring, SmsAS1 and ACK, and removes those registrations in onDestroy. handleMessage
 * reports received ACKs and SMS messages as toasts.
 */
package com.drarivia.watch.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.drarivia.watch.R;
import com.drarivia.watch.pushclient.MHandler;
import com.drarivia.watch.pushclient.NewMessageReceiver;
import com.drarivia.watch.pushclient.pojo.ACK;
import com.drarivia.watch.pushclient.pojo.LowBatteryWarring;
import com.drarivia.watch.pushclient.pojo.SmsAS1;
import com.drarivia.watch.transport.MMessageUtil;
import com.drarivia.watch.transport.MProxy;
import com.drarivia.watch.transport.endpoint.MEndPoint;
import com.drarivia.watch.transport.message.TrackerSmsAS1;

public class MainActivity extends Activity implements MHandler {

    private Button sendButton;
    private void showToast(final String msg) {
		// Posting to the main looper lets showToast be called from any thread; ToastRunnable then
		// shows the toast on the UI thread.
		new Handler(Looper.getMainLooper()).post(new ToastRunnable(this, msg));
    }

	@Override
	public int handleMessage(MEndPoint endpoint, final Object obj) {
		
        // obj.toString() throws if a null payload is delivered.
        Log.i("MainActivity", obj.toString());
	    
        // The ACK toast does not return, so an ACK still goes on to the SMS check below.
        if (obj instanceof ACK) {
        	showToast("收到一个ACK");
        }
        
        // The transport type is compared case-insensitively. Only an SMS endpoint with an SmsAS1
        // payload returns 0; everything else, including ACKs and LowBatteryWarring, returns -1.
        if (endpoint.getTransType().equalsIgnoreCase("sms")) {
        	if (obj instanceof SmsAS1) {
	        	SmsAS1 msg = (SmsAS1) obj;
	        	String params = "";
	        	String paramStr = "";
	        	// Params are joined with no separator, so ["1","2"] shows as "12".
	        	for (String param : msg.params) {
	        		params += param;
	        		paramStr = param + " | ";
	        	}
	        	showToast("收到一个短信信息, 类型为 : " + msg.cmd + "消息内容 : " + params);
	        	return 0;
        	}
        }
		return -1;
	}

	/**
	 * Maps each command button id to a TrackerSmsAS1 and sends it, with flag true, to a fixed
	 * number. An id not listed leaves msg null, and null is still passed to getSmsAs1.
	 */
	public void onButtonClick(View view) {
        TrackerSmsAS1 msg = null;
		switch (view.getId()) {
			case R.id.sos_btn :
				msg = TrackerSmsAS1.getSos(0, "10000000001");
				break;
			case R.id.transmode_btn :
				msg = TrackerSmsAS1.getTransMode(0);
				break;
			case R.id.queryStatus_btn :
				msg = TrackerSmsAS1.getQueryStatus(1);
				break;
			case R.id.locate_btn :
				msg = TrackerSmsAS1.getLocate();
				break;
			case R.id.battery_warn_btn:
				msg = TrackerSmsAS1.getBatteryWarn(60);
				break;
			case R.id.fence_alarm_btn :
				msg = TrackerSmsAS1.getFenceWarn(1, 'N',12.4566f,'E',465.46545f,50);
				break;
			case R.id.set_factory_btn :
				msg = TrackerSmsAS1.getFactory();				
				break;
			case R.id.configserver_btn :
				msg = TrackerSmsAS1.getConfigServer(1, "www.baidu.com",(short)123);		
				break;
			case R.id.configapn_btn :
				msg = TrackerSmsAS1.getConfigApn("cmnet", "demo_user","APN_PASSWORD");		
				break;
		}
		MProxy.sendMessage(MMessageUtil.getSmsAs1(msg, "10000000002", true));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
        this.sendButton = (Button) this.findViewById(R.id.empty_btn);
        this.sendButton.setOnClickListener(new EmptyClickListener(this));
        this.findViewById(R.id.stopendpoint_btn).setOnClickListener(new StopEndpointClickListener(this));
        this.findViewById(R.id.startendpoint_btn).setOnClickListener(new StartEndpointClickListener(this));
        this.findViewById(R.id.restartendpoint_btn).setOnClickListener(new RestartEndpointClickListener(this));
        this.findViewById(R.id.battery_low_btn).setOnClickListener(new BatteryWarnClickListener(this));
        this.findViewById(R.id.tcpJson_btn).setOnClickListener(new TcpJsonClickListener(this));
        
        // Registers for three message classes, each matched by a removeHandler call in onDestroy.
        NewMessageReceiver.addHandler(this,LowBatteryWarring.class,100);
        NewMessageReceiver.addHandler(this,SmsAS1.class,100);
        NewMessageReceiver.addHandler(this,ACK.class,100);
    }
    @Override
    protected void onDestroy() {
    	// Unregistering before super.onDestroy means NewMessageReceiver no longer calls back into
    	// this activity once it is destroyed.
    	NewMessageReceiver.removeHandler(this, LowBatteryWarring.class);
    	NewMessageReceiver.removeHandler(this, ACK.class);
    	NewMessageReceiver.removeHandler(this, SmsAS1.class);
    	super.onDestroy();
    }
}
