/*
 * Plain stand-in for AdMob's AdRequest: an ad service is not rebuilt here, and a request asks for
 * nothing.
 */
package com.google.ads;

public class AdRequest {
}
