package com.zenbeza.business.http.pojo;

public class CheckVCodeGson
{
	private String	vcode;
	private String	token;
	private String	error;
	/**
	 * type has no getter or setter. The shown code reaches it only as a public field.
	 */
	public String type;

	/**
	 * @return the randno
	 */
	public String getRandno()
	{
		// The randno getter and setter read and write the vcode field. There is no separate randno
		// field.
		return vcode;
	}

	/**
	 * @return the token
	 */
	public String getToken()
	{
		return token;
	}

	/**
	 * @param randno
	 *            the randno to set
	 */
	public void setRandno(String randno)
	{
		this.vcode = randno;
	}

	/**
	 * @param token
	 *            the token to set
	 */
	public void setToken(String token)
	{
		this.token = token;
	}

	public String getError()
	{
		return error;
	}

	public void setError(String error)
	{
		this.error = error;
	}

}
