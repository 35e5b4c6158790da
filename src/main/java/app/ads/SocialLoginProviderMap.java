/*
 * Maps SocialPlatform ordinals to switch case numbers: GOOGLE to 1, FACEBOOK to 2, every other
 * constant stays 0.
 */
package app.ads;

public final class SocialLoginProviderMap {
    public static final int[] $SwitchMap$app$ads$SocialLoginProvider = new int[SocialPlatform.values().length];

    static {
        $SwitchMap$app$ads$SocialLoginProvider[SocialPlatform.GOOGLE.ordinal()] = 1;
        $SwitchMap$app$ads$SocialLoginProvider[SocialPlatform.FACEBOOK.ordinal()] = 2;
    }

    public SocialLoginProviderMap() {
    }
}
