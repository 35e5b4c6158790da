/*
 * Mutable holder for a label's title, subtitle and visibility; both texts start empty, visibility
 * starts true, and each text setter throws through Kotlin's null check when given null.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class LabelState {

    private CharSequence title = "";
    private CharSequence subtitle = "";
    private boolean visible = true;

    public final CharSequence getTitle() {
        return this.title;
    }

    public final void setTitle(CharSequence title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final CharSequence getSubtitle() {
        return this.subtitle;
    }

    public final void setSubtitle(CharSequence subtitle) {
        Intrinsics.checkNotNullParameter(subtitle, "<set-?>");
        this.subtitle = subtitle;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

}
