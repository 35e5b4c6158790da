package app.components;

import app.shared.sdk.util.BaseInitializer;

public final class InitProvider extends BaseInitializer {
}
