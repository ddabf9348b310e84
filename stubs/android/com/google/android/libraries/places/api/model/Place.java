// Stand-in for com.google.android.libraries.places:places (not the real library), written for
// this project: a place picked in the autocomplete screen. It holds only the
// fields that were asked for; it is Parcelable so it travels in a result Intent.
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public final class Place implements Parcelable {
  /** The fields the app can ask for. */
  public enum Field {
    ADDRESS,
    ID,
    LAT_LNG,
    NAME
  }

  public static final Parcelable.Creator<Place> CREATOR =
      new Parcelable.Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
          Builder builder = builder().setName(in.readString()).setAddress(in.readString());
          if (in.readInt() != 0) {
            builder.setLatLng(new LatLng(in.readDouble(), in.readDouble()));
          }
          return builder.build();
        }

        @Override
        public Place[] newArray(int size) {
          return new Place[size];
        }
      };

  private final String name;

  private final String address;

  private final LatLng latLng;

  private Place(Builder builder) {
    this.name = builder.name;
    this.address = builder.address;
    this.latLng = builder.latLng;
  }

  public static Builder builder() {
    return new Builder();
  }

  /** Null unless Field.NAME was asked for. */
  public String getName() {
    return name;
  }

  /** Null unless Field.ADDRESS was asked for. */
  public String getAddress() {
    return address;
  }

  /** Null unless Field.LAT_LNG was asked for. */
  public LatLng getLatLng() {
    return latLng;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(name);
    out.writeString(address);
    out.writeInt(latLng == null ? 0 : 1);
    if (latLng != null) {
      out.writeDouble(latLng.latitude);
      out.writeDouble(latLng.longitude);
    }
  }

  public static final class Builder {
    private String name;

    private String address;

    private LatLng latLng;

    private Builder() {
    }

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    public Builder setAddress(String address) {
      this.address = address;
      return this;
    }

    public Builder setLatLng(LatLng latLng) {
      this.latLng = latLng;
      return this;
    }

    public Place build() {
      return new Place(this);
    }
  }
}
