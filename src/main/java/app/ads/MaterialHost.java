/*
 * Contract handing out splash counter, resume and enter materials, activation tracker and
 * settings, plus release, an ad-enabled flag and a per-Activity show check.
 */
package app.ads;

import android.app.Activity;

import com.dorvitec.business.func.material.enterskip.SplashCounterMaterial;
import com.dorvitec.business.func.material.resume.ResumeMaterial;

public interface MaterialHost {

    SplashCounterMaterial getSplashCounter();

    ResumeMaterial getResumeMaterial();

    ActivationTracker getActivationTracker();

    EnterMaterial getEnterMaterial();

    AppSettings3 getAppSettings();

    void release();

    void setAdEnabled(boolean isEnable);

    boolean isAdEnabled();

    public boolean canShow(Activity activity);
}
