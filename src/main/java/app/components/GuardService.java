package app.components;

import app.ads.Component;

/** The keep-alive service's guard: bound (and so kept) by it, rebound when its process dies. */
public final class GuardService extends Component {
}
