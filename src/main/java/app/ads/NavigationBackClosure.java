package app.ads;

import android.view.View;

import app.components.NavigationBackAspect;

/** The click closure of the web page's back arrow (NavigationBackAspect). */
public class NavigationBackClosure extends BaseTask {
    public NavigationBackClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        NavigationBackAspect.handleClick((NavigationBackAspect) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
