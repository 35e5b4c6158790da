/*
 * Declares a provider that takes all its behavior from BaseInitializer.
 */
package app.components;

import app.ads.BaseInitializer;

public final class InitProvider extends BaseInitializer {
}
