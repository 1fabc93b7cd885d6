/*
 * Abstract client-info value holding SDK info and a client type. Instances are built through a
 * builder, and the static factory returns a concrete builder from ClientInfoImpl.
 */
package com.google.android.datatransport.cct.a;

import transport.model.ClientInfoImpl;
import transport.model.SdkInfo;

public abstract class zzp {
   public static zzp.a_2 a() {
      return new ClientInfoImpl.Builder();
   }

   public abstract SdkInfo b();

   public abstract zzp.zzb c();

   public abstract static class a_2 {
      public abstract zzp.a_2 a(zzp.zzb clientType);

      public abstract zzp.a_2 a(SdkInfo sdkInfo);

      public abstract zzp a();
   }

   public static enum zzb {
      UNKNOWN(0),
      ANDROID_FIREBASE(23);

      zzb(int value) {
      }
   }
}
