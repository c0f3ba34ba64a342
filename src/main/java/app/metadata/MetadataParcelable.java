/*
 * Parcelable metadata entry built either from a format and contents string or from a Parcel. The
 * two wrapped-metadata getters delegate to f0_2 helpers. The nested Creator rebuilds instances
 * through the Parcel constructor.
 */
package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import b3.b_2;

import s2.H_2;
import s2.f0_2;

public final class MetadataParcelable extends b_2 {

   /**
    * Android reads this static CREATOR field to recreate instances from a parcel.
    */
   public static final Parcelable.Creator<MetadataParcelable> CREATOR = new MetadataParcelable.Creator();

   public MetadataParcelable(String format, String contents) {
      super(format, contents);
   }

   @Override
   public byte[] getWrappedMetadataBytes() {
      return f0_2.a(this);
   }

   @Override
   public H_2 getWrappedMetadataFormat() {
      return f0_2.b(this);
   }

   MetadataParcelable(Parcel parcel) {
      super(parcel);
   }

   private static final class Creator implements Parcelable.Creator<MetadataParcelable> {
      @Override
      public MetadataParcelable createFromParcel(Parcel parcel) {
         return new MetadataParcelable(parcel);
      }

      @Override
      public MetadataParcelable[] newArray(int size) {
         // Allocates an array of the requested length with every slot null.
         return new MetadataParcelable[size];
      }
   }
}
