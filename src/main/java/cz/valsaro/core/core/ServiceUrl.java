/*
 * Wraps a service URL string as a parcelable value whose equality, hash and string form all use
 * the lowercased URL, so two URLs that differ only in letter case are equal and share a hash.
 */
package cz.valsaro.core.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class ServiceUrl implements Parcelable {

  public static final Creator<ServiceUrl> CREATOR = new Creator<ServiceUrl>() {
    @Override
    public ServiceUrl createFromParcel(Parcel in) {
      return new ServiceUrl(in);
    }

    @Override
    public ServiceUrl[] newArray(int size) {
      return new ServiceUrl[size];
    }
  };
  private String serviceUrl;

  /**
   * Reads back the string that writeToParcel wrote, which was already lowercased, so no
   * lowercasing happens here.
   */
  protected ServiceUrl(Parcel in) {
    serviceUrl = in.readString();
  }

  public ServiceUrl(String serviceUrl) {
    if (serviceUrl == null) {
      throw new IllegalArgumentException("service cannot be ni");
    }
    // Locale.ROOT keeps lowercasing independent of the device language, so "ABC" always becomes
    // "abc" even under locales with special casing rules.
    this.serviceUrl = serviceUrl.toLowerCase(Locale.ROOT);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ServiceUrl that = (ServiceUrl) o;

    return serviceUrl.equals(that.serviceUrl);
  }

  public String getServiceUrl() {
    return serviceUrl;
  }

  @Override
  public int hashCode() {
    return serviceUrl.hashCode();
  }

  @Override
  public String toString() {
    return serviceUrl;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(serviceUrl);
  }
}
