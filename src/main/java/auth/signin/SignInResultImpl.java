package auth.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.Result;

public class SignInResultImpl implements Result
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
	 * @see com.google.android.gms.common.api.Result#getStatus()
	 */
	@Override
	public Status getStatus()
	{
		// The Result contract's accessor. It returns the stored Status unchanged.
		return status;
	}
}
