/*
 * Carries an error string and an eqBluetoothMAC string, both public and also behind a getter and
 * setter.
 */
package com.zenbeza.business.http.pojo;

public class GeneralReturnGson
{

	public String	eqBluetoothMAC;

	public String	error;

	public String getEqBluetoothMAC()
	{
		return eqBluetoothMAC;
	}

	public String getError()
	{
		return error;
	}

	public void setEqBluetoothMAC(String eqBluetoothMAC)
	{
		this.eqBluetoothMAC = eqBluetoothMAC;
	}

	public void setError(String error)
	{
		this.error = error;
	}

}
