/* Stand-in for the Facebook ads SDK. */
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
