/*
 * Fixed sample payload for the JSON send button. The activity field is transient, so serializers
 * that honor transient send only the four public fields.
 */
package com.drarivia.watch.base;

final class TestMessage {
    public String greeting ;
    public String name;
    public String email;
    public int age;
    
    TestMessage(MainActivity activity){
    	this.activity = activity;
    	this.greeting = "hello";
    	this.name = "demo_user";
    	this.email = "mail";
    	this.age = 28;
    } 
    
    final transient MainActivity activity;
}
