package app.components;

import app.ads.Component;

public final class ComponentImpl extends Component {
}
