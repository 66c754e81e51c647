/*
 * Declares a class with no fields or methods.
 */
package com.evnorix.tmcz.kaktus.api.selfcare.request;

public class OcpBundleStatusRequest2 {
}
