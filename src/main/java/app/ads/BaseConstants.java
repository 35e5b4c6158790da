package app.ads;

/**
 * Base of app.components.AppConstants, which names it as its superclass and uses none of its members.
 */
public abstract class BaseConstants {
}
