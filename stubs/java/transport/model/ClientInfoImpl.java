package transport.model;

import com.google.android.datatransport.cct.a.zzp;

/**
 * Stand-in for the data-transport library's client info value behind the stray
 * com.google.android.datatransport.cct.a.zzp (no served version holds that class): holds the
 * client type and SDK info that the builder was given.
 */
public final class ClientInfoImpl extends zzp {

    public final zzp.zzb clientType;
    public final SdkInfo sdkInfo;

    public ClientInfoImpl(zzp.zzb clientType, SdkInfo sdkInfo) {
        this.clientType = clientType;
        this.sdkInfo = sdkInfo;
    }

    @Override
    public SdkInfo b() {
        return sdkInfo;
    }

    @Override
    public zzp.zzb c() {
        return clientType;
    }

    public static final class Builder extends zzp.a_2 {
        public zzp.zzb clientType;
        public SdkInfo sdkInfo;

        @Override
        public zzp.a_2 a(zzp.zzb clientType) {
            this.clientType = clientType;
            return this;
        }

        @Override
        public zzp.a_2 a(SdkInfo sdkInfo) {
            this.sdkInfo = sdkInfo;
            return this;
        }

        @Override
        public zzp a() {
            return new ClientInfoImpl(clientType, sdkInfo);
        }
    }
}
