// Stand-in for Google Fit (play-services-fitness) DataReadResult: the answer to a history read; the code only passes it on.
package com.google.android.gms.fitness.result;

public class DataReadResult {
}
