// Stands for the entry point (NewbieGuide.with ... Builder) of the bundled newbie-guide library, under the name the app gives it.
package app.ads;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/** Builds a guide shown over a fragment's activity. */
public final class GuideLayer {

    private GuideLayer() {
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

    public static final class Builder {
        final Fragment fragment;
        String label = "";
        boolean alwaysShow;
        final List<HighlightPage> pages = new ArrayList<>();

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        /** The guide's name; unless alwaysShow, a guide with this label is shown only once. */
        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setAlwaysShow(boolean alwaysShow) {
            this.alwaysShow = alwaysShow;
            return this;
        }

        public Builder addPage(HighlightPage page) {
            pages.add(page);
            return this;
        }

        public GuideController build() {
            return new GuideController(this);
        }
    }
}
