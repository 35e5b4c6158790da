package app.ads;

public final class SocialLoginProviderMap {
    public static final int[] $SwitchMap$app$ads$SocialLoginProvider = new int[SocialLoginProvider.values().length];

    static {
        $SwitchMap$app$ads$SocialLoginProvider[SocialLoginProvider.GOOGLE.ordinal()] = 1;
        $SwitchMap$app$ads$SocialLoginProvider[SocialLoginProvider.FACEBOOK.ordinal()] = 2;
    }

    public SocialLoginProviderMap() {
    }
}
