package com.evtetec.id.android.localdata;

import android.content.Context;

import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import i.b.a.a;
import i.b.b.b.c_2;

/**
 * Picks the guest data storage strategy from the SSO namespace. The public method only passes
 * through the invocation-count aspect.
 */
@DIDInternalElement
public class DIDGuestDataStorageStrategyFactory {
   /**
    * Keep this above the static block. A "= null" initialiser placed after it would run later and
    * erase the value ajc$preClinit sets.
    */
   private static a.a_2 ajc$tjp_0 = null;

   static {
      ajc$preClinit();
   }

   @DIDInternalElement
   public static DIDGuestDataStorageStrategy getGuestDataStorageStrategy(Context aContext, String ssoNamespace) {
      try {
         a joinPoint = c_2.f(ajc$tjp_0, null, null, aContext, ssoNamespace);
         DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
         Object[] args = {aContext, ssoNamespace, joinPoint};
         return (DIDGuestDataStorageStrategy) aspect.weaveJoinPoint(new DIDGuestDataStorageStrategyFactory$AjcClosure1(args)
               .linkClosureAndJoinPoint(65536));
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   static final DIDGuestDataStorageStrategy getGuestDataStorageStrategyBody(Context aContext, String ssoNamespace, a joinPoint)
         throws Throwable {
      // A null or empty namespace returns the default storage. Otherwise the SSO storage wraps a
      // default storage built from the same context.
      if (DIDUtils.isNullOrEmpty(ssoNamespace)) {
         return DIDDefaultGuestDataStorageStrategy.getInstance(aContext);
      } else {
         return DIDSSOGuestDataStorageStrategy.getInstance(aContext, DIDDefaultGuestDataStorageStrategy.getInstance(aContext));
      }
   }


   private static /* synthetic */ void ajc$preClinit() {
      c_2 factory = new c_2("DIDGuestDataStorageStrategyFactory.java", DIDGuestDataStorageStrategyFactory.class);
      ajc$tjp_0 = factory.i("method-execution", factory.h("9", "getGuestDataStorageStrategy", "com.evtetec.id.android.localdata.DIDGuestDataStorageStrategyFactory", "android.content.Context:java.lang.String", "context:ssoNamespace", "", "com.evtetec.id.android.localdata.DIDGuestDataStorageStrategy"), 24);
   }

   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
