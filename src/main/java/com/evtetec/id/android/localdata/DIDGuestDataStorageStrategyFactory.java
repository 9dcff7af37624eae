/*
 * Picks the guest data storage strategy for an SSO namespace and sends every call through the
 * invocation-count aspect. The public method wraps its context, namespace and a join point in
 * closure 1 and passes it to weaveJoinPoint. The closure then calls back into the body, which
 * makes the choice. The join point descriptor is assigned by the static initializer before any
 * call can happen.
 */
package com.evtetec.id.android.localdata;

import android.content.Context;

import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@DIDInternalElement
public class DIDGuestDataStorageStrategyFactory {
   /**
    * Execution join point of getGuestDataStorageStrategy. It is null until ajc$preClinit runs from
    * the static initializer.
    */
   private static JoinPoint.StaticPart ajc$tjp_0 = null;

   static {
      ajc$preClinit();
   }

   @DIDInternalElement
   public static DIDGuestDataStorageStrategy getGuestDataStorageStrategy(Context aContext, String ssoNamespace) {
      try {
         JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, null, aContext, ssoNamespace);
         DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
         Object[] args = {aContext, ssoNamespace, joinPoint};
         // The aspect's result is cast to the storage strategy type, so any other returned object
         // would fail here.
         return (DIDGuestDataStorageStrategy) aspect.weaveJoinPoint(new DIDGuestDataStorageStrategyFactory$AjcClosure1(args)
               .linkClosureAndJoinPoint(65536));
      } catch (Throwable undeclared$) {
         // Passes any throwable through unchanged, checked ones included, without widening the
         // public signature.
         throw rethrow$(undeclared$);
      }
   }

   static final DIDGuestDataStorageStrategy getGuestDataStorageStrategyBody(Context aContext, String ssoNamespace, JoinPoint joinPoint)
         throws Throwable {
      // A null or empty namespace gets the default storage strategy for this context. Otherwise
      // the SSO strategy wraps a default built from the same context. For example, "" yields the
      // default and "ns" yields SSO over default.
      if (DIDUtils.isNullOrEmpty(ssoNamespace)) {
         return DIDDefaultGuestDataStorageStrategy.getInstance(aContext);
      } else {
         return DIDSSOGuestDataStorageStrategy.getInstance(aContext, DIDDefaultGuestDataStorageStrategy.getInstance(aContext));
      }
   }


   private static /* synthetic */ void ajc$preClinit() {
      Factory factory = new Factory("DIDGuestDataStorageStrategyFactory.java", DIDGuestDataStorageStrategyFactory.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getGuestDataStorageStrategy", "com.evtetec.id.android.localdata.DIDGuestDataStorageStrategyFactory", "android.content.Context:java.lang.String", "context:ssoNamespace", "", "com.evtetec.id.android.localdata.DIDGuestDataStorageStrategy"), 24);
   }

   /**
    * The cast to the type parameter lets a checked throwable escape unchecked. The return type
    * only exists so callers can write throw.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
