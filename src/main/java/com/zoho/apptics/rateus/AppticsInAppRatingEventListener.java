/*
 * Declares an empty final class with no fields or methods.
 */
package com.zoho.apptics.rateus;

public final class AppticsInAppRatingEventListener {
}
