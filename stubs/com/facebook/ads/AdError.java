/* Stand-in for the ad network's SDK: no ad server is reachable here, so no ad ever loads. */
package com.facebook.ads;

public class AdError {
}
