// Stand-in for Google Fit's obfuscated zzad (play-services-fitness): holds zzoz, the Fit history API that history clients bind to.
package com.google.android.gms.internal.fitness;

import app.ads.ApiDefinition;

public final class zzad {
    public static final ApiDefinition<ApiDefinition.Options.NoOptions> zzoz = new ApiDefinition<>("Fitness.HISTORY_API");

    private zzad() {
    }
}
