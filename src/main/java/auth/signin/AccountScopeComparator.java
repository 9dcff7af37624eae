/*
 * Orders Scope objects by their URI strings through one shared instance; compare casts both
 * arguments to Scope.
 */
package auth.signin;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class AccountScopeComparator implements Comparator
{
	public static final AccountScopeComparator INSTANCE = new AccountScopeComparator();
	
	private AccountScopeComparator() {}
	
	@Override
	public final int compare(Object a, Object b)
	{
		Scope sa = (Scope)a;
		Scope sb = (Scope)b;
		Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
		// Plain String compareTo order: negative when the first URI sorts earlier, zero when both
		// are equal.
		return sa.getScopeUri().compareTo(sb.getScopeUri());
	}
}
