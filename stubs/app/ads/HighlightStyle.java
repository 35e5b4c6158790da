// Stands for the highlight options (HighlightOptions) of the bundled newbie-guide library, under the name the app gives it.
package app.ads;

import android.view.View;

/** What a highlight does when tapped and the tip shown beside it. */
public final class HighlightStyle {

    final View.OnClickListener onClickListener;
    final TipGuide tipGuide;

    private HighlightStyle(Builder builder) {
        this.onClickListener = builder.onClickListener;
        this.tipGuide = builder.tipGuide;
    }

    public static final class Builder {
        private View.OnClickListener onClickListener;
        private TipGuide tipGuide;

        public Builder setOnClickListener(View.OnClickListener listener) {
            this.onClickListener = listener;
            return this;
        }

        public Builder setTipGuide(TipGuide tipGuide) {
            this.tipGuide = tipGuide;
            return this;
        }

        public HighlightStyle build() {
            return new HighlightStyle(this);
        }
    }
}
