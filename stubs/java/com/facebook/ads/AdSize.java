/* Stand-in for the Facebook Audience Network SDK: no ad can be had here. */
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
