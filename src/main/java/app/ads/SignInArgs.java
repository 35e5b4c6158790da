/*
 * Carries the source label and an optional automatic-login platform, plus settable sub-source and
 * title text, as one Serializable value.
 */
package app.ads;

import java.io.Serializable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SignInArgs implements Serializable {
    private final SocialPlatform autoLoginPlatform;
    private final String source;
    private String subSource;
    private String titleText;

    public final String getSource() {
        return source;
    }

    public SignInArgs(String source, SocialPlatform autoLoginPlatform) {
        this.source = source;
        this.autoLoginPlatform = autoLoginPlatform;
    }

    public final SocialPlatform getAutoLoginPlatform() {
        return autoLoginPlatform;
    }

    /**
     * Default-argument constructor: when bit 2 of mask is set, the given platform is ignored and
     * autoLoginPlatform becomes null. For example, mask 2 gives null and mask 0 keeps
     * socialPlatform.
     */
    public SignInArgs(String source, SocialPlatform socialPlatform, int mask, DefaultConstructorMarker marker) {
        this(source, (mask & 2) != 0 ? null : socialPlatform);
    }

    public final String getTitleText() {
        return titleText;
    }

    public final void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public final String getSubSource() {
        return subSource;
    }

    public final void setSubSource(String subSource) {
        this.subSource = subSource;
    }
}
