/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.zenbeza.business.http.pojo;

public class CarRegisterUsrGson
{

}
