package app.ads;

/**
 * Exposes the parameter types used by a mediation adapter.
 */
@Deprecated
public interface MediationAdapter<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS extends MediationServerParams> {

    Class<SERVER_PARAMETERS> getServerParametersType();

    Class<ADDITIONAL_PARAMETERS> getAdditionalParametersType();

    void destroy();
}
