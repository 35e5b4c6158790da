package app.ads;

/** The step service's base: BaseService's intent handling (handleIntent / startMode) under the name the step service extends. */
public abstract class ReceiverService extends BaseService {
}
