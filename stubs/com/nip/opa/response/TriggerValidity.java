// Stand-in for the push SDK's TriggerValidity (com.nip): the time ranges in which a pushed message is valid.
package com.nip.opa.response;

public class TriggerValidity {
    private TriggerSimple[] simples;
    private TriggerCartesian cartesian;

    public TriggerSimple[] getSimples() {
        return simples;
    }

    public TriggerCartesian getCartesian() {
        return cartesian;
    }
}
