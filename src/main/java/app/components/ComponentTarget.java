/*
 * Declares a final subclass that adds nothing to ComponentTargetBase.
 */
package app.components;

import app.ads.ComponentTargetBase;

public final class ComponentTarget extends ComponentTargetBase {

}
