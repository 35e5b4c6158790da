// Stand-in for Google Fit (play-services-fitness) DataReadRequest: a history read request; the code only passes it on.
package com.google.android.gms.fitness.request;

public class DataReadRequest {
}
