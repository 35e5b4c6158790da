// Stand-in for Google Fit's DataReadResponse (play-services-fitness), under the name the app's Fit history client copy gives it: the Task answer wrapping a DataReadResult.
package app.ads;

import com.google.android.gms.common.api.Response;
import com.google.android.gms.fitness.result.DataReadResult;

public class DataReadResponse extends Response<DataReadResult> {
}
