/*
 * Supplies Apache MINA's keep-alive filter with heartbeat messages. Outgoing pings and replies are
 * fixed JSON lines held in two shared buffers. An incoming buffer counts as a ping or a pong only
 * when its full text matches one of those lines exactly, including the trailing CRLF. The static
 * helpers convert between IoBuffer, byte arrays and strings; they back these checks and are public
 * for other code.
 */
package com.drarivia.watch.transport.endpoint.tcp;

import android.util.Log;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.keepalive.KeepAliveMessageFactory;

public class VecKeepAliveFactory implements KeepAliveMessageFactory {  
  
    static final String PING_STRING = "{\"type\":\"ping\"}\r\n";  
    static final String PONG_STRING = "{\"type\":\"pong\"}\r\n";  
    /**
     * Shared templates for every session, so they must never be written to or have their position
     * moved directly.
     */
    static final IoBuffer PING = IoBuffer.wrap(PING_STRING.getBytes());  
    static final IoBuffer PONG = IoBuffer.wrap(PONG_STRING.getBytes());  
  
    /**
     * Each call hands out a duplicate, which has its own position and limit over the same bytes,
     * so sending one ping leaves the shared PING ready for the next call.
     */
    @Override  
    public Object getRequest(IoSession session) {  
        return PING.duplicate();  
    }  
  
    @Override  
    public Object getResponse(IoSession session, Object request) {  
        return PONG.duplicate();  
    }  
  
    /**
     * Non-buffer messages, such as decoded objects, are never treated as heartbeats.
     */
    @Override  
    public boolean isRequest(IoSession session, Object message) {  
        if (message instanceof IoBuffer) {  
        	return checkRequest((IoBuffer) message);  
        }  
        return false;  
    }  
  
    @Override  
    public boolean isResponse(IoSession session, Object message) {  
        if (message instanceof IoBuffer) {  
        	return checkResponse((IoBuffer) message);  
        }  
        return false;
    }  
  
    /**
     * Whole-content equality means a ping that arrives merged with other data in one buffer is not
     * recognised as a heartbeat.
     */
    static boolean checkRequest(IoBuffer buffer) {
    	String buffer_string = ioBufferToString(buffer);
    	Log.i("VecKeepAliveFactory", "checkRequest check heart beat ：\u3000"+buffer_string);
    	return buffer_string.contentEquals(PING_STRING);
    }  
  
    static boolean checkResponse(IoBuffer buffer) {
    	String buffer_string = ioBufferToString(buffer);
    	boolean isresponse = buffer_string.contentEquals(PONG_STRING);
    	Log.i("VecKeepAliveFactory", "checkResponse check heart beat ：\u3000"+buffer_string+" isresponse : "+isresponse);
		return isresponse;
    }
    
    /**
     * Reads limit() bytes from the current position and leaves the position advanced. A non-buffer
     * argument yields null.
     */
    public static byte[] ioBufferToByte(Object buffer){  
    	  
        byte[]bytes = null;  
        if(buffer instanceof IoBuffer){  
            IoBuffer temp = (IoBuffer)buffer;  
            bytes = new byte[temp.limit()];  
            temp.get(bytes);  
        }  
          
        return bytes;  
    }  
    
    
    /**
     * Returns an empty string for non-buffer input, so the checks above simply return false.
     */
    public static String ioBufferToString(Object buffer){  
    	  
    	String temp_string ="";
        if(buffer instanceof IoBuffer){  
            IoBuffer tempIoBuffer = (IoBuffer)buffer;  
            byte[] bytes = new byte[tempIoBuffer.limit()];
            tempIoBuffer.get(bytes); 
            // Rewinding restores position 0, so the same buffer can still be read by later filters
            // or the handler after the heartbeat check.
            tempIoBuffer.rewind();
            StringBuffer buffer_sb = new StringBuffer();//构建容器:
    		for (int i = 0; i < bytes.length; i++) {

    			// Each byte becomes one char, so only single-byte (ASCII) content reproduces the
    			// original text, which is enough for the ASCII ping and pong lines.
    			buffer_sb.append((char)bytes[i]);
    		}
    		temp_string = buffer_sb.toString();
        }  
          
        
        return temp_string;  
    }  
    
    
    public static String byteToString(byte[]bytes){  
  	  
    	String temp_string ="";
      StringBuffer buffer_sb = new StringBuffer();//构建容器:
		for (int i = 0; i < bytes.length; i++) {

			buffer_sb.append((char)bytes[i]);
		}
		temp_string = buffer_sb.toString();
        
        return temp_string;  
    }  
    
    
    /**
     * Copies the first tempLen bytes of the array into a new buffer of exactly that size.
     */
    public static IoBuffer byteToIoBuffer(byte[]bytes,int tempLen){  
        IoBuffer buffer_temp = IoBuffer.allocate(tempLen);
        buffer_temp.put(bytes, 0, tempLen);
        // Flipping sets limit to the bytes written and position to 0; for tempLen 4 the result
        // reads bytes 0 to 3.
        buffer_temp.flip(); 
        return buffer_temp;
    }  
    
    
    
    /**
     * Uses the platform default charset for encoding, then flips the buffer so it is ready to
     * read.
     */
    public static IoBuffer stringToIoBuffer(String tempString){  
    	byte[] bytes = tempString.getBytes();
    	IoBuffer buffer_temp = IoBuffer.allocate(bytes.length);
        buffer_temp.put(bytes, 0, bytes.length);
        buffer_temp.flip(); 
        
        return buffer_temp;

    }  
}
