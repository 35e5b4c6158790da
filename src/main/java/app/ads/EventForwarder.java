/*
 * A DelayedTask whose execute only calls handleDelayedTask on the ServiceClient it was built with.
 */
package app.ads;

final class EventForwarder extends DelayedTask {
    private final ServiceClient delegate;

    EventForwarder(ServiceClient delegate, TaskHost callback) {
        super(callback);
        this.delegate = delegate;
    }

    @Override
    public final void execute() {
        this.delegate.handleDelayedTask();
    }
}
