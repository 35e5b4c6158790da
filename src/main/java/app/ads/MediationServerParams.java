package app.ads;

/** The server-side parameters a legacy mediation adapter (MediationAdapter) is configured with. */
public abstract class MediationServerParams {
}
