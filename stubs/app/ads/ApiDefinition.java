// Stand-in for Google Play services' Api, under the name the app's Fit history client copy gives it: names one service API and the options type its clients pass.
package app.ads;

public final class ApiDefinition<O extends ApiDefinition.Options> {
    private final String name;

    public ApiDefinition(String name) {
        this.name = name;
    }

    /** What a client passes when it binds to the API. */
    public interface Options {
        /** For APIs that take no options. */
        final class NoOptions implements Options {
        }
    }
}
