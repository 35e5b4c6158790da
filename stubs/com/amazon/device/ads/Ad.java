// Stand-in for Amazon Mobile Ads' Ad (what AdListener calls report on).
package com.amazon.device.ads;

public interface Ad {
}
