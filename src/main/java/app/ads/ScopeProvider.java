package app.ads;

import com.google.android.gms.common.api.Scope;

import java.util.List;

/**
 * Something that names the OAuth scopes it needs (FitnessScopes collects them per data type and access).
 */
public interface ScopeProvider {
    List<Scope> getScopes();
}
