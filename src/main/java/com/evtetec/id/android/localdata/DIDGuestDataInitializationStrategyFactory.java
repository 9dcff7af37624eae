/*
 * Picks the guest data initialization strategy for an SSO namespace and sends every call through
 * the invocation-count aspect. The public method packs its two arguments and a join point into
 * closure 1 and passes it to the aspect's weaveJoinPoint. The closure then calls back into the
 * package-private body, which makes the choice. The static join point descriptor is set by the
 * class initializer, so it exists before the first call.
 */
package com.evtetec.id.android.localdata;

import android.content.Context;

import com.evtetec.id.android.DIDUtils;
import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@DIDInternalElement
public class DIDGuestDataInitializationStrategyFactory {
   /**
    * Describes the execution join point of getInitializationStrategy. It stays null until the
    * static initializer runs ajc$preClinit.
    */
   private static JoinPoint.StaticPart ajc$tjp_0 = null;

   static {
      ajc$preClinit();
   }

   @DIDInternalElement
   public static DIDGuestDataInitializationStrategy getInitializationStrategy(Context aContext, String ssoNamespace) {
      try {
         JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, null, aContext, ssoNamespace);
         DIDInvocationCountAspect aspect = DIDInvocationCountAspect.aspectOf();
         Object[] args = {aContext, ssoNamespace, joinPoint};
         // Whatever the aspect returns is cast to the strategy type, so any other object would
         // fail the cast here.
         return (DIDGuestDataInitializationStrategy) aspect.weaveJoinPoint(new DIDGuestDataInitializationStrategyFactory$AjcClosure1(args)
               .linkClosureAndJoinPoint(65536));
      } catch (Throwable undeclared$) {
         // Rethrows any throwable unchanged, checked ones included, without declaring it on the
         // public signature.
         throw rethrow$(undeclared$);
      }
   }

   static final DIDGuestDataInitializationStrategy getInitializationStrategyBody(Context aContext, String ssoNamespace,
         JoinPoint joinPoint) throws Throwable {
      // A null or empty namespace gets the default strategy alone. Any other value gets the SSO
      // strategy wrapped around the default one. For example, "" yields the default and "abc"
      // yields SSO over default.
      if (DIDUtils.isNullOrEmpty(ssoNamespace)) {
         return DIDDefaultGuestDataInitializationStrategy.getInstance();
      } else {
         return DIDSSOGuestDataInitializationStrategy.getInstance(aContext, DIDDefaultGuestDataInitializationStrategy
               .getInstance());
      }
   }


   private static /* synthetic */ void ajc$preClinit() {
      Factory factory = new Factory("DIDGuestDataInitializationStrategyFactory.java", DIDGuestDataInitializationStrategyFactory.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getInitializationStrategy", "com.evtetec.id.android.localdata.DIDGuestDataInitializationStrategyFactory", "android.content.Context:java.lang.String", "context:ssoNamespace", "", "com.evtetec.id.android.localdata.DIDGuestDataInitializationStrategy"), 24);
   }

   /**
    * Casting to the inferred type parameter lets a checked throwable escape as if it were
    * unchecked. The RuntimeException return type only lets callers write throw rethrow$(...).
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
