package com.evtetec.wdpro.httpclient.authentication;

/**
 * The stored record of the signed-in guest: swid, email and the app's user data object.
 */
public class UserData {

	private String swid;
	private String email;
	private Object data;

	public UserData(String swid, String email, Object data) {
		this.swid = swid;
		this.email = email;
		this.data = data;
	}

	public String getSwid() {
		return swid;
	}

	public String getEmail() {
		return email;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}
