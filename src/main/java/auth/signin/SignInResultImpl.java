package auth.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import is.l_2;

public class SignInResultImpl implements l_2
{
	private Status		status;
	
	private GoogleSignInAccount		account;
	
	/**
	 * @return the account
	 */
	public GoogleSignInAccount getAccount()
	{
		return account;
	}
	
	/**
	 * @see is.l_2#c()
	 */
	@Override
	public Status c()
	{
		// The l_2 contract's accessor. It returns the stored Status unchanged.
		return status;
	}
}
