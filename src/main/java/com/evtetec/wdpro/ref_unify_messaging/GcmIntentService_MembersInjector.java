package com.evtetec.wdpro.ref_unify_messaging;

public final class GcmIntentService_MembersInjector {
  public static void injectRefUnifyMessagingConfig(
      GcmIntentService instance, RefUnifyMessagingConfig refUnifyMessagingConfig) {
    // Assigns the field directly. The field is protected so this class in the same package can
    // reach it.
    instance.refUnifyMessagingConfig = refUnifyMessagingConfig;
  }
}
